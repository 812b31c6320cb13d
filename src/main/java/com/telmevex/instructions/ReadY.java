package com.telmevex.instructions;

final class ReadY extends Instruction {
    ReadY(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Consumes no operands and returns the state's current y.
     */
    public int value() { return Engine.state.y; }
}
