package com.telmevex.instructions;

/**
 * returns the seed value of the state
 */
final class ReadSeedOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ReadSeedOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        // Reads no argument and returns the state's seed field as is.
        return Engine.state.seed;
    }
    // END OVERRIDE AND MODIFY METHODS

}
