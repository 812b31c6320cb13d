package com.telmevex.instructions;

/**
 *  returns the first argument if bit 15 of the product of the next two arguments is clear, else 0
 */
final class ConditionalOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ConditionalOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        final int fn = Engine.state.cursor.next();
        final int a = Engine.state.cursor.next();
        final int b = Engine.state.cursor.next();
        // All three arguments are read first; e.g. 3·16384 = 49152 has bit 15 set, so 0 is
        // returned.
        if ((a * b << 1 & 65536) == 0) return fn;
        else return 0;
    }
    // END OVERRIDE AND MODIFY METHODS

}
