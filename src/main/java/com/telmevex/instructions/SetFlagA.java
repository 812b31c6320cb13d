/*
 * Sets active to true for any nonzero operand, false for zero.
 */
package com.telmevex.instructions;

final class SetFlagA extends Instruction {
    SetFlagA(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.active = (Engine.state.cursor.next() != 0); }
}
