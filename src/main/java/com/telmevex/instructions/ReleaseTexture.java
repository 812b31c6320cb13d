/*
 * Applies CellularRules' preset Moore rule to slot 0; reads no operands from the cursor.
 */
package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularRules;

final class ReleaseTexture extends Instruction {
    ReleaseTexture(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { CellularRules.applyPresetMooreRule(Engine.state.slots[0]); }
}
