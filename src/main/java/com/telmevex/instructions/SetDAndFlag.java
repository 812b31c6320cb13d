package com.telmevex.instructions;

final class SetDAndFlag extends Instruction {
    SetDAndFlag(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Marks the cursor dirty after storing dValue, as SetPFlag does alone.
     */
    public void execute() { Engine.state.dValue = Engine.state.cursor.next(); Engine.state.cursor.dirty = true; }
}
