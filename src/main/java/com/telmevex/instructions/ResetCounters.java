package com.telmevex.instructions;

final class ResetCounters extends Instruction {
    ResetCounters(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * A mask of 65535 is 0xFFFF, with all sixteen low bits set.
     */
    public void run() { Interpreter.game.mixes[0].rule.reset(); Interpreter.game.counter = 0; Interpreter.game.mask = 65535; }
}
