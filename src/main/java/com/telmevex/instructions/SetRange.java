/*
 * Passes two operands, read left to right, as setRange's first and second arguments.
 */
package com.telmevex.instructions;

final class SetRange extends Instruction {
    SetRange(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.setRange(Engine.state.cursor.next(), Engine.state.cursor.next()); }
}
