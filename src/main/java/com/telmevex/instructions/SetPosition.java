/*
 * Reads x, then y, as two operands and passes them to the state's setPosition.
 */
package com.telmevex.instructions;

final class SetPosition extends Instruction {
    SetPosition(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { int x = Engine.state.cursor.next(), y = Engine.state.cursor.next(); Engine.state.setPosition(x, y); }
}
