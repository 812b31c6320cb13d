package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularAutomaton;

final class SetTexturePair extends Instruction {
    SetTexturePair(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void run() {
        // Two operands are read in order; the first read becomes p1 of the rule.
        int p1 = Interpreter.game.reader.next(), p2 = Interpreter.game.reader.next();
        CellularAutomaton.applyTwoParamRule(Interpreter.game.mixes[0], p1, p2);
    }
}
