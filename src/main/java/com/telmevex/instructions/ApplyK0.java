package com.telmevex.instructions;

final class ApplyK0 extends Instruction {
    ApplyK0(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Two operands are read in order: saturation first, then gray.
     */
    public void run() { int saturation = Interpreter.game.reader.next(), gray = Interpreter.game.reader.next(); Interpreter.game.mixes[0].apply(saturation, gray, Interpreter.game); }
}
