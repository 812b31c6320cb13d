package com.telmevex.instructions;

final class LayerUpdate extends Instruction {
    LayerUpdate(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Offsets the columns of slot 0's map through the two expressions that follow.
     */
    public void execute() { Engine.state.slots[0].map.offsetColumnsFromState(Engine.state); }
}
