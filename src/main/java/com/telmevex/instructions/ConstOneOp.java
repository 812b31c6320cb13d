package com.telmevex.instructions;

/**
 * returns the constant 1
 */
final class ConstOneOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ConstOneOp(final String name, final int opcode, final int OPSIZE) {
        super(name, opcode, OPSIZE);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        // Consumes no argument, so the cursor position is unchanged.
        return 1;
    }
    // END OVERRIDE AND MODIFY METHODS

}
