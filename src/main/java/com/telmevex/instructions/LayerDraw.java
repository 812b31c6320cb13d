package com.telmevex.instructions;

final class LayerDraw extends Instruction {
    LayerDraw(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Draws through the rule of mix slot 0; reads no operands.
     */
    public void run() { Interpreter.game.mixes[0].rule.draw(Interpreter.game); }
}
