/*
 * Calls fill with the first operand first, zero second and the second operand third.
 */
package com.telmevex.instructions;

final class FillRowSwap extends Instruction {
    FillRowSwap(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.fill(Engine.state.cursor.next(), 0, Engine.state.cursor.next()); }
}
