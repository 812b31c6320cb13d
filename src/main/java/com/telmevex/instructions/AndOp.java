package com.telmevex.instructions;

/**
 *  evaluates the AND function on the two arguments
 */
final class AndOp extends Instruction {

    // BEGIN CONSTRUCTOR
    AndOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        // This is a full 32-bit and; masking with 0xFFFF, for example, keeps only the low 16 bits.
        return av & bv;
    }
    // END OVERRIDE AND MODIFY METHODS

}
