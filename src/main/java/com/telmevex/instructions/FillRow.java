/*
 * Calls the state's fill with zeros for its first two arguments and one operand last.
 */
package com.telmevex.instructions;

final class FillRow extends Instruction {
    FillRow(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.fill(0, 0, Engine.state.cursor.next()); }
}
