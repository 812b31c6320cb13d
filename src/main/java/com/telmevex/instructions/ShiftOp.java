package com.telmevex.instructions;

/**
 * returns the first argument shifted right (unsigned) by the second argument.
 */
final class ShiftOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ShiftOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        // Java uses only the low 5 bits of the count, so a shift of 32 returns the value
        // unchanged.
        return av >>> bv;
    }
    // END OVERRIDE AND MODIFY METHODS

}
