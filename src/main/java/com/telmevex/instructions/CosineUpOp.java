package com.telmevex.instructions;

/**
 * takes three arguments x, y and z
 *
 * the corresponding formula for this operator is:
 *  (x / 2) + (int) ((x / 2) * cos(π * y * z / 2^15))
 */
final class CosineUpOp extends Instruction {

    // BEGIN CONSTRUCTOR
    CosineUpOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // With y·z = 0 the cosine is 1, so x = 100 gives 50 + 50 = 100; y·z = 32768 gives 0.
        final int a = Engine.state.cursor.next() >> 1;
        final double b = Engine.state.cursor.next();
        final double c = Engine.state.cursor.next();
        return a + (int) (a * Math.cos(Math.PI * b * c / (1 << 15)));
    }
    // END OVERRIDE AND MODIFY METHODS

}
