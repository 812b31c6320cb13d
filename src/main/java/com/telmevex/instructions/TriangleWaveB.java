package com.telmevex.instructions;

final class TriangleWaveB extends Instruction {
    TriangleWaveB(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() {
        int period = Engine.state.cursor.next();
        int shape = Engine.state.cursor.next();
        // Same as TriangleWaveA, except shape is offset by 49152 instead of 16384.
        int output = ((shape + 49152) * Engine.state.cursor.next()) << 1;
        // A zero period throws ArithmeticException; negative products keep their sign.
        output %= (period << 1);
        // fold the second half of the double period back down
        return (output >= period) ? ((period << 1) - output) : output;
    }
}
