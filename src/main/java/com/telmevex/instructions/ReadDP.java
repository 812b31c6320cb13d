package com.telmevex.instructions;

final class ReadDP extends Instruction {
    ReadDP(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Returns offsetY of slot 0's map; reads no operands.
     */
    public int value() { return Engine.state.slots[0].map.offsetY; }
}
