package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularRules;

/**
 * applies the adjusted preset rule to slot 0; takes no arguments
 */
final class AdjustedRuleOp extends Instruction {
    AdjustedRuleOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Takes no arguments and always acts on slot 0.
     */
    public void execute() { CellularRules.applyPresetAdjustedRule(Engine.state.slots[0]); }
}
