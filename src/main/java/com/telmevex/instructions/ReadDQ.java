package com.telmevex.instructions;

final class ReadDQ extends Instruction {
    ReadDQ(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Returns offsetX of slot 0's map; consumes no operands.
     */
    public int value() { return Engine.state.slots[0].map.offsetX; }
}
