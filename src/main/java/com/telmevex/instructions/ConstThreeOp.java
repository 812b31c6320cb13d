package com.telmevex.instructions;

/**
 * returns the constant 3
 */
final class ConstThreeOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ConstThreeOp(final String name, final int opcode, final int OPSIZE) {
        super(name, opcode, OPSIZE);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        // Consumes no argument, so the cursor position is unchanged.
        return 3;
    }
    // END OVERRIDE AND MODIFY METHODS

}
