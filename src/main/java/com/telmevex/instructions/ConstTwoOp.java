package com.telmevex.instructions;

/**
 * returns the constant 2
 */
final class ConstTwoOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ConstTwoOp(final String name, final int opcode, final int OPSIZE) {
        super(name, opcode, OPSIZE);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        // Consumes no argument, so the cursor position is unchanged.
        return 2;
    }
    // END OVERRIDE AND MODIFY METHODS

}
