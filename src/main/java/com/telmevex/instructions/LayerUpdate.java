package com.telmevex.instructions;

final class LayerUpdate extends Instruction {
    LayerUpdate(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Delegates to the rule of mix slot 0 and consumes no operands.
     */
    public void execute() { Engine.state.slots[0].map.offsetColumnsFromState(Engine.state); }
}
