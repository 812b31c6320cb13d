package com.telmevex.instructions;

/**
 * dispatches on the argument with 0
 */
final class DispatchZeroOp extends Instruction {

    // CONSTRUCTORS
    DispatchZeroOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }

    // MODIFIER AND ACCESSOR METHODS
    public void execute() {
        final int a = Engine.state.cursor.next();
        // The second value is always 0; only the first comes from the program.
        Engine.setValue(a, 0);
    }
}
