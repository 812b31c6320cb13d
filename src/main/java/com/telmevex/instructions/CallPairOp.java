package com.telmevex.instructions;

/**
 * passes the two arguments to Engine.callPair
 */
final class CallPairOp extends Instruction {

    // BEGIN CONSTRUCTOR
    CallPairOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public void execute() {
        // Arguments are read in order, and the first one read becomes callPair's first parameter.
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        Engine.callPair(av, bv);
    }
    // END OVERRIDE AND MODIFY METHODS

}
