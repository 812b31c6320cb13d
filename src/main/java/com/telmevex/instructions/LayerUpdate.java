package com.telmevex.instructions;

final class LayerUpdate extends Instruction {
    LayerUpdate(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Delegates to the rule of mix slot 0 and consumes no operands.
     */
    public void run() { Interpreter.game.mixes[0].rule.update(Interpreter.game); }
}
