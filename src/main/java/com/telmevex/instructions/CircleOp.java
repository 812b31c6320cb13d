package com.telmevex.instructions;

/**
 * evaluates the upper half of a circle of radius 2^15 centered at 2^15
 *
 *  the corresponding formula for this operator is:
 *  sqrt(2^30 - (x - 32768)^2) & 0xFFFF
 */
final class CircleOp extends Instruction {

    // BEGIN CONSTRUCTOR
    CircleOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int a = Engine.state.cursor.next() - 32768;
        // At x = 32768 the root is 32768, and at 0 or 65536 it is 0; the root of a negative is
        // NaN, which casts to 0.
        return ((int) Math.sqrt((1 << 30) - a * a)) & 0xFFFF;
    }
    // END OVERRIDE AND MODIFY METHODS

}
