package com.telmevex.instructions;

final class LayerDraw extends Instruction {
    LayerDraw(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Draws through the rule of mix slot 0; reads no operands.
     */
    public void execute() { Engine.state.slots[0].map.fillRowsFromState(Engine.state); }
}
