package com.telmevex.instructions;

final class LayerApply extends Instruction {
    LayerApply(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Applies through mix slot 0's rule and takes no reader operands.
     */
    public void execute() { Engine.state.slots[0].map.warpRowsFromState(Engine.state); }
}
