/*
 * Subtracts the second operand from the first, since Java evaluates the operands left to right.
 */
package com.telmevex.instructions;

final class Subtract extends Instruction {
    Subtract(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { return Engine.state.cursor.next() - Engine.state.cursor.next(); }
}
