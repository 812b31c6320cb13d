package com.telmevex.instructions;

final class FillRow extends Instruction {
    FillRow(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Consumes one operand; both leading fill arguments are fixed at zero.
     */
    public void run() { Interpreter.fill(0, 0, Interpreter.game.reader.next()); }
}
