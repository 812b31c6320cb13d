package com.telmevex.instructions;

/**
 * divides the first argument by the second. if the second value is 0, instead returns zero.
 */
final class SafeDivOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SafeDivOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        // The guard avoids ArithmeticException; other quotients truncate toward zero, e.g. -7 / 2
        // gives -3.
        if (bv == 0) return 0;
        return av / bv;
    }
    // END OVERRIDE AND MODIFY METHODS

}
