package com.telmevex.instructions;

final class ReadY extends Instruction {
    ReadY(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Consumes no operands and returns the game's current yValue.
     */
    public int value() { return Interpreter.game.yValue; }
}
