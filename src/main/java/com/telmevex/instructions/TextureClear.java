/*
 * Applies CellularRules' default rule to slot 0; consumes no operands from the cursor.
 */
package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularRules;

final class TextureClear extends Instruction {
    TextureClear(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { CellularRules.applyDefaultRule(Engine.state.slots[0]); }
}
