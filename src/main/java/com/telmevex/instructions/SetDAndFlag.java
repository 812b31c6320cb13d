package com.telmevex.instructions;

final class SetDAndFlag extends Instruction {
    SetDAndFlag(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Marks the reader dirty after storing dSetting, as SetPFlag does alone.
     */
    public void run() { Interpreter.game.dSetting = Interpreter.game.reader.next(); Interpreter.game.reader.dirty = true; }
}
