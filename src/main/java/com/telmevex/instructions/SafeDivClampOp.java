package com.telmevex.instructions;

/**
 * divides the value of the first argument by the value of the second argument.
 * handles division by zero ( returns 0 ) and clamps the result to 0 .. 65535
 */
final class SafeDivClampOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SafeDivClampOp(final String name, final int opcode, final int opSize) {
        super(name, opcode, opSize);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        final int a = Engine.state.cursor.next();
        final int b = Engine.state.cursor.next();
        // A zero divisor returns 0 instead of throwing ArithmeticException.
        if (b == 0) return 0;
        final int c = a / b;
        // Division truncates toward zero, negative results clamp to 0, and e.g. 200000 / 2 clamps
        // to 65535.
        return (c > 65535) ? 65535 : ((c < 0) ? 0 : c);
    }
    // END OVERRIDE AND MODIFY METHODS

}
