package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularAutomaton;

final class SetTexture extends Instruction {
    SetTexture(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Reads one operand and applies the single-parameter rule to mix slot 0.
     */
    public void run() { int p1 = Interpreter.game.reader.next(); CellularAutomaton.applySingleParamRule(Interpreter.game.mixes[0], p1); }
}
