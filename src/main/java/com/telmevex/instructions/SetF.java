/*
 * Stores one operand into fValue, which ReadF and PlotTopRow later read.
 */
package com.telmevex.instructions;

final class SetF extends Instruction {
    SetF(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.fValue = Engine.state.cursor.next(); }
}
