package com.telmevex.instructions;

/**
 * returns the difference of the two arguments, clamped at zero
 */
final class DiffClampOp extends Instruction {

    // BEGIN CONSTRUCTOR
    DiffClampOp(final String name, final int opcode, final int opSize) {
        super(name, opcode, opSize);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        final int a = Engine.state.cursor.next();
        final int b = Engine.state.cursor.next();
        // Negative differences become 0, so 3 - 5 yields 0 while 5 - 3 yields 2.
        final int c = a - b;
        return (c < 0) ? 0 : c;
    }
    // END OVERRIDE AND MODIFY METHODS

}
