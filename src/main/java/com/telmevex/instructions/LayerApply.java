package com.telmevex.instructions;

final class LayerApply extends Instruction {
    LayerApply(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Applies through mix slot 0's rule and takes no reader operands.
     */
    public void run() { Interpreter.game.mixes[0].rule.applyLayer(Interpreter.game); }
}
