package com.telmevex.instructions;

/**
 * fills the 256 entries of the output palette from three RGB arguments (high byte of each),
 * re-reading the same arguments for every entry with x set to the entry index times 256
 */
final class RgbPaletteOp extends Instruction {
    RgbPaletteOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        final int start = Engine.state.cursor.pos;
        int i = (1 << 8);
        while(--i >= 0) {
            Engine.state.x = i << 8;
            // Rewinding lets each of the 256 entries re-evaluate the same three arguments with x =
            // i·256.
            Engine.state.cursor.pos = start;
            // Bits 8 to 15 give the channel, so 0xAB12 yields 0xAB.
            final int r = Engine.state.cursor.next() >>> 8 & 0xFF;
            final int g = Engine.state.cursor.next() >>> 8 & 0xFF;
            final int b = Engine.state.cursor.next() >>> 8 & 0xFF;
            Engine.state.outPalette.colors[i] = (r << 16) | (g << 8) | b;
        }
    }
}
