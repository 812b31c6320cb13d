package com.telmevex.instructions;

/**
 * resizes the palette of palette slot 0 to the argument
 */
final class ResizePalette0Op extends Instruction {
    ResizePalette0Op(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        // The argument is passed unchanged as the new size.
        final int n = Engine.state.cursor.next();
        Engine.state.paletteSlots[0].palette.resize(n);
    }
}
