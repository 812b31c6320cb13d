package com.telmevex.instructions;

final class ReadD extends Instruction {
    ReadD(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Reads dValue, which SetDAndFlag writes; consumes no operands.
     */
    public int value() { return Engine.state.dValue; }
}
