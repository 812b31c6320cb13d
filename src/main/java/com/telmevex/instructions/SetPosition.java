package com.telmevex.instructions;

final class SetPosition extends Instruction {
    SetPosition(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * x is read before y because Java evaluates arguments left to right.
     */
    public void run() { int x = Interpreter.game.reader.next(), y = Interpreter.game.reader.next(); Interpreter.game.setPosition(x, y); }
}
