package com.telmevex.instructions;

/**
 * evaluates the absolute difference between av and bv
 */
final class AbsDiffOp extends Instruction {

    // BEGIN CONSTRUCTOR
    AbsDiffOp(final String name, final int opcode, final int opsize) {
        super(name, opcode, opsize);
    }

    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        int av = Engine.state.cursor.next();
        int bv = Engine.state.cursor.next();
        // Negative differences are negated, so 3 - 5 gives 2, and the result is never clamped.
        int result = av - bv;
        return (result < 0) ? -result : result;
    }
    // END OVERRIDE AND MODIFY METHODS

}
