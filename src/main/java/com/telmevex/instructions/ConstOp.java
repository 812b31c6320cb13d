package com.telmevex.instructions;

/**
 * returns the constant 57083, the code of a sum mode in ConvolveOp
 */
final class ConstOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ConstOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Changing this value also changes which ConvolveOp mode it selects.
        return 57083;
    }
    // END OVERRIDE AND MODIFY METHODS

}
