package com.telmevex.instructions;

final class TriangleWaveA extends Instruction {
    TriangleWaveA(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() {
        int period = Engine.state.cursor.next();
        int shape = Engine.state.cursor.next();
        // Example: period 100 and product 70 double to 140, which folds to 60.
        int output = ((shape + 16384) * Engine.state.cursor.next()) << 1;
        // A zero period throws ArithmeticException; negative products keep their sign.
        output %= (period << 1);
        // fold the second half of the double period back down
        return (output >= period) ? ((period << 1) - output) : output;
    }
}
