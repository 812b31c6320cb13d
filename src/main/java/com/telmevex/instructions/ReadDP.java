package com.telmevex.instructions;

final class ReadDP extends Instruction {
    ReadDP(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Returns the span of mix slot 0's rule; reads no operands.
     */
    public int value() { return Interpreter.game.mixes[0].rule.span; }
}
