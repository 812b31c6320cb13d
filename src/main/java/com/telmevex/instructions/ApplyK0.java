/*
 * Reads two operands in order and passes them, with the engine state, to slot 0's apply.
 */
package com.telmevex.instructions;

final class ApplyK0 extends Instruction {
    ApplyK0(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { int saturation = Engine.state.cursor.next(), gray = Engine.state.cursor.next(); Engine.state.slots[0].apply(saturation, gray, Engine.state); }
}
