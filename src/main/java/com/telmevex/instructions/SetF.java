package com.telmevex.instructions;

final class SetF extends Instruction {
    SetF(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Stores the next operand in fValue, the field that ReadF returns.
     */
    public void run() { Interpreter.game.fValue = Interpreter.game.reader.next(); }
}
