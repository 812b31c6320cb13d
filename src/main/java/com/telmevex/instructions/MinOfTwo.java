/*
 * Returns the smaller of two operands; when they are equal, either gives the same value.
 */
package com.telmevex.instructions;

final class MinOfTwo extends Instruction {
    MinOfTwo(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { int a = Engine.state.cursor.next(), b = Engine.state.cursor.next(); return (a < b) ? a : b; }
}
