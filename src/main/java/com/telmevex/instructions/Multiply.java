/*
 * Returns the product of two operands; results beyond int range wrap around.
 */
package com.telmevex.instructions;

final class Multiply extends Instruction {
    Multiply(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { return Engine.state.cursor.next() * Engine.state.cursor.next();
                    }
}
