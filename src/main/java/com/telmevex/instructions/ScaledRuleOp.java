package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularRules;

/**
 * applies the scaled preset rule to slot 0; takes no arguments
 */
final class ScaledRuleOp extends Instruction {
    ScaledRuleOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Always targets slot 0; the cursor is not advanced.
     */
    public void execute() { CellularRules.applyPresetScaledRule(Engine.state.slots[0]); }
}
