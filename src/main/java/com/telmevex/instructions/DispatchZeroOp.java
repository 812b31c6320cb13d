package com.telmevex.instructions;

/**
 * dispatches on the argument with 0
 */
final class DispatchZeroOp extends Instruction {

    // CONSTRUCTORS
    DispatchZeroOp(final String NAME, final int O, final int S) { super(NAME, O, S); }

    // MODIFIER AND ACCESSOR METHODS
    public void execute() {
        final int a = Engine.state.cursor.next();
        // The second value is always 0; only the first comes from the program.
        Engine.setValue(a, 0);
    }
}
