package com.telmevex.instructions;

final class SetPFlag extends Instruction {
    SetPFlag(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Only marks the cursor dirty; it consumes no operands and stores nothing.
     */
    public void execute() { Engine.state.cursor.dirty = true; }
}
