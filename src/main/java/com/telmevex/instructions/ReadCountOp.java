package com.telmevex.instructions;

/**
 * returns the count value of the state
 */
final class ReadCountOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ReadCountOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Reads no argument and returns the state's count field unchanged.
        return Engine.state.count;
    }
    // END OVERRIDE AND MODIFY METHODS

}
