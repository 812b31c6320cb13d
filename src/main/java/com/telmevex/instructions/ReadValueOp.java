package com.telmevex.instructions;

/**
 * returns the value of the current argument
 */
final class ReadValueOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ReadValueOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Consumes one argument and returns it, the same as ReadOp.
        return Engine.state.cursor.next();
    }
    // END OVERRIDE AND MODIFY METHODS

}
