package com.telmevex.instructions;

import java.awt.Color;

/**
 * fills the 256 entries of the output palette from three HSB arguments (each divided by 65536),
 * re-reading the same arguments for every entry with x set to the entry index times 256
 */
final class HsbPaletteOp extends Instruction {
    HsbPaletteOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        final int start = Engine.state.cursor.pos;
        int i = (1 << 8);
        while(--i >= 0) {
            Engine.state.x = i << 8;
            // Rewinding makes each of the 256 entries re-evaluate the same three arguments with x
            // = i·256, from 0 to 65280.
            Engine.state.cursor.pos = start;
            // 65536 maps to 1.0, so 32768 gives 0.5.
            final float hue = Engine.state.cursor.next() / (float)(1 << 16);
            final float sat = Engine.state.cursor.next() / (float)(1 << 16);
            final float bri = Engine.state.cursor.next() / (float)(1 << 16);
            Engine.state.outPalette.colors[i] = Color.HSBtoRGB(hue, sat, bri);
        }
    }
}
