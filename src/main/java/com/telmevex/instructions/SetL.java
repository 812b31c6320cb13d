/*
 * Stores one operand into lValue; nothing else in the state changes.
 */
package com.telmevex.instructions;

final class SetL extends Instruction {
    SetL(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.lValue = Engine.state.cursor.next(); }
}
