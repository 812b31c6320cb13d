package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularAutomaton;

final class TextureClear extends Instruction {
    TextureClear(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Applies the default rule to mix slot 0 and reads no operands.
     */
    public void run() { CellularAutomaton.applyDefaultRule(Interpreter.game.mixes[0]); }
}
