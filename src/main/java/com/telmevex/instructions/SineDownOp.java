package com.telmevex.instructions;

/**
 * takes three arguments x, y and z
 *
 * the corresponding formula for this operator is:
 *  (x / 2) - (int) ((x / 2) * sin(π * y * z / 2^15))
 */
final class SineDownOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SineDownOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Halving first keeps the result in 0..x for non-negative x; e.g. x = 100 with y·z = 16384
        // gives 50 - 50 = 0.
        final int a = Engine.state.cursor.next() >> 1;
        final double b = Engine.state.cursor.next();
        final double c = Engine.state.cursor.next();
        return a - (int) (a * Math.sin(Math.PI * b * c / (1 << 15)));
    }
    // END OVERRIDE AND MODIFY METHODS

}
