package com.telmevex.instructions;

/**
 * returns the palette entry of palette slot 0 at the position given by the low 16 bits of the argument,
 * scaled to the palette length
 */
final class ReadArrayOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ReadArrayOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final int[] a = Engine.state.paletteSlots[0].palette.values;
        // Maps 0..65535 onto 0..length-1; e.g. 32768 with 256 entries gives index 128.
        return a[(Engine.state.cursor.next() & 0xFFFF) * a.length >>> 16];
    }
    // END OVERRIDE AND MODIFY METHODS

}
