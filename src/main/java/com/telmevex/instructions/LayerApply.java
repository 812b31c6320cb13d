package com.telmevex.instructions;

final class LayerApply extends Instruction {
    LayerApply(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Warps the rows of slot 0's map through the expression that follows.
     */
    public void execute() { Engine.state.slots[0].map.warpRowsFromState(Engine.state); }
}
