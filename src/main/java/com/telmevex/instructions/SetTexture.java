/*
 * Reads one operand and applies CellularRules' single-parameter rule to slot 0 with that value.
 */
package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularRules;

final class SetTexture extends Instruction {
    SetTexture(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { int offset = Engine.state.cursor.next(); CellularRules.applySingleParamRule(Engine.state.slots[0], offset); }
}
