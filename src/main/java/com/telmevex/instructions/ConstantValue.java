/*
 * Yields the fixed value 57082 and consumes no operands from the cursor.
 */
package com.telmevex.instructions;

final class ConstantValue extends Instruction {
    ConstantValue(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { return 57082; }
}
