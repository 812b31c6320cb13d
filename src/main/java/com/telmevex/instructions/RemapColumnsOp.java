package com.telmevex.instructions;

/**
 * remaps the columns of the map of slot 0 from the palette of palette slot 0
 */
final class RemapColumnsOp extends Instruction {
    RemapColumnsOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Takes no arguments; reads palette slot 0 and writes slot 0's map.
     */
    public void execute() { Engine.state.slots[0].map.remapColumnsFromPalette(Engine.state.paletteSlots[0].palette); }
}
