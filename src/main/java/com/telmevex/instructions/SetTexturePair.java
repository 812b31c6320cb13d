/*
 * Reads two operands in order and applies CellularRules' two-parameter rule to slot 0 with them.
 */
package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularRules;

final class SetTexturePair extends Instruction {
    SetTexturePair(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() {
        int p1 = Engine.state.cursor.next(), p2 = Engine.state.cursor.next();
        CellularRules.applyTwoParamRule(Engine.state.slots[0], p1, p2);
    }
}
