package com.telmevex.instructions;

/**
 * evaluates the xor (“exclusive or”) function on the two arguments
 */
final class XorOp extends Instruction {

    // BEGIN CONSTRUCTOR
    XorOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int av = Engine.state.cursor.next();
        final int bv = Engine.state.cursor.next();
        // This is a full 32-bit xor with no masking; e.g. 0xFF00 ^ 0x0FF0 gives 0xF0F0.
        return av ^ bv;
    }
    // END OVERRIDE AND MODIFY METHODS

}
