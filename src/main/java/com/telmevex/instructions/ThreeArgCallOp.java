package com.telmevex.instructions;

/**
 *  reads five arguments and passes them, with the state, to combine on slot 0
 */
final class ThreeArgCallOp extends Instruction {

    // CONSTRUCTORS
    ThreeArgCallOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }

    // MODIFIER AND ACCESSOR METHODS
    public void execute() {
        // Five arguments are consumed, and combine receives them in this reading order, so
        // reordering these lines changes the meaning.
        final int a = Engine.state.cursor.next();
        final int b = Engine.state.cursor.next();
        final int m = Engine.state.cursor.next();
        final int n = Engine.state.cursor.next();
        final int s = Engine.state.cursor.next();
        Engine.state.slots[0].combine(a, b, m, n, s, Engine.state);
    }
}
