package com.telmevex.instructions;

/**
 * returns the next argument
 */
final class ReadOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ReadOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Consumes exactly one argument and returns it unchanged.
        return Engine.state.cursor.next();
    }

    // END OVERRIDE AND MODIFY METHODS

}
