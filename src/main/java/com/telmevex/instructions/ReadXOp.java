package com.telmevex.instructions;

/**
 * returns the x value of the state
 */
final class ReadXOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ReadXOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Reads no argument; inside the palette fill ops, x steps through the entry index times
        // 256.
        return Engine.state.x;
    }
    // END OVERRIDE AND MODIFY METHODS

}
