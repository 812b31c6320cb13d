package com.telmevex.instructions;

/**
 * passes the two arguments and the state to apply on slot 0
 */
final class Call2Op extends Instruction {

    // CONSTRUCTORS
    Call2Op(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }

    // MODIFIER AND ACCESSOR METHODS
    @Override public void execute() {
        // Arguments reach apply in reading order, followed by the whole state.
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        Engine.state.slots[0].apply(av, bv, Engine.state);
    }
}
