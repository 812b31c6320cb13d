package com.telmevex.instructions;

/**
 *  passes the three arguments and the state to blend on slot 0
 */
final class Call3Op extends Instruction {

    // CONSTRUCTOR
    Call3Op(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }

    // MODIFIER AND ACCESSOR METHODS
    public void execute() {
        // Three arguments are read and passed to blend in the same order, followed by the state.
        final int a = Engine.state.cursor.next();
        final int b = Engine.state.cursor.next();
        final int s = Engine.state.cursor.next();
        Engine.state.slots[0].blend(a, b, s, Engine.state);
    }
}
