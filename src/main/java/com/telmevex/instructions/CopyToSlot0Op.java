package com.telmevex.instructions;

/**
 * remaps the rows of the map of slot 0 from the palette of palette slot 0
 */
final class CopyToSlot0Op extends Instruction {
    CopyToSlot0Op(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Takes no arguments; reads palette slot 0 and writes the rows of slot 0's map.
     */
    public void execute() { Engine.state.slots[0].map.remapRowsFromPalette(Engine.state.paletteSlots[0].palette); }
}
