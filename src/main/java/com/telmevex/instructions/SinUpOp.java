package com.telmevex.instructions;

/**
 * takes three arguments x, y and z
 *
 * the corresponding formula for this operator is:
 *  (x / 2) + (int) ((x / 2) * sin(π * y * z / 2^15))
 */
final class SinUpOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SinUpOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS

    @Override
    public int value() {
        // With y·z = 16384 the sine is 1, so x = 100 gives 50 + 50 = 100; y·z = 0 gives 50.
        final int a = Engine.state.cursor.next() >> 1;
        final double b = Engine.state.cursor.next();
        final double c = Engine.state.cursor.next();
        return a + (int) (a * Math.sin(Math.PI * b * c / (1 << 15)));
    }
    // END OVERRIDE AND MODIFY METHODS

}
