package com.telmevex.instructions;

final class LayerDraw extends Instruction {
    LayerDraw(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Fills the rows of slot 0's map through the expression that follows.
     */
    public void execute() { Engine.state.slots[0].map.fillRowsFromState(Engine.state); }
}
