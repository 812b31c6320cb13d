package com.telmevex.instructions;

final class ModWave extends Instruction {
    ModWave(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() {
        int period = Engine.state.cursor.next();
        int output = (Engine.state.cursor.next() * Engine.state.cursor.next()) << 1;
        // Example: period 100 with operands 5 and 14 gives 70, doubled to 140, folded to 60.
        output %= (period << 1);
        // fold the second half of the double period back down
        return (output >= period) ? ((period << 1) - output) : output;
    }
}
