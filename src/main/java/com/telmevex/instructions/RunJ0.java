/*
 * Runs palette slot 0 directly; consumes no operands from the cursor.
 */
package com.telmevex.instructions;

final class RunJ0 extends Instruction {
    RunJ0(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.paletteSlots[0].run(); }
}
