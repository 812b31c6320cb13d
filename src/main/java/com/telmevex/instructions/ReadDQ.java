package com.telmevex.instructions;

final class ReadDQ extends Instruction {
    ReadDQ(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Returns the offset of mix slot 0's rule; consumes no operands.
     */
    public int value() { return Engine.state.slots[0].map.offsetX; }
}
