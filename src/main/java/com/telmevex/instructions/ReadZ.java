package com.telmevex.instructions;

final class ReadZ extends Instruction {
    ReadZ(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Consumes no operands, so the cursor position is left unchanged.
     */
    public int value() { return Engine.state.cellValue; }
}
