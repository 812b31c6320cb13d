package com.telmevex.instructions;

/**
 * returns the difference of the two arguments mod 2 ^ 16
 */
final class SubMaskOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SubMaskOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        // Subtraction binds before the mask, so results wrap into 0..65535; e.g. 1 - 2 gives
        // 65535.
        return av - bv & 0xFFFF;
    }
    // END OVERRIDE AND MODIFY METHODS

}
