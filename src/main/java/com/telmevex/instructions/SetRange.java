package com.telmevex.instructions;

final class SetRange extends Instruction {
    SetRange(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Operands are passed in read order, left to right, to setRange.
     */
    public void run() { Interpreter.game.setRange(Interpreter.game.reader.next(), Interpreter.game.reader.next()); }
}
