package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularAutomaton;

final class ReleaseTexture extends Instruction {
    ReleaseTexture(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Consumes no operands and always acts on the first mix slot.
     */
    public void run() { CellularAutomaton.applyPresetMooreRule(Interpreter.game.mixes[0]); }
}
