package com.telmevex.instructions;

/**
 * calls Engine.setValue with 0 and 0; takes no arguments
 */
final class DispatchZeroZeroOp extends Instruction {

    // BEGIN CONSTRUCTOR
    DispatchZeroZeroOp(final String name, final int opcode, final int opsize) {
        super(name, opcode, opsize);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public void execute() {
        // Both values are fixed at 0, and the cursor is not advanced.
        Engine.setValue(0, 0);
    }
    // END OVERRIDE AND MODIFY METHODS

}
