/*
 * Returns the fValue that SetF stores; consumes no operands.
 */
package com.telmevex.instructions;

final class ReadF extends Instruction {
    ReadF(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { return Engine.state.fValue; }
}
