package com.telmevex.instructions;

/**
 * evaluates to the average of the two arguments
 */
final class AverageOp extends Instruction {

    // BEGIN CONSTRUCTOR
    AverageOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        // Addition binds before the unsigned shift, so sums past 2^31 still halve right; e.g.
        // 0x7FFFFFFF and 1 give 0x40000000.
        return av + bv >>> 1;
    }
    // END OVERRIDE AND MODIFY METHODS

}
