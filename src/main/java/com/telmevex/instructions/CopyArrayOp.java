package com.telmevex.instructions;

import com.telmevex.arrays.ArrayCopy;

/**
 * copies between palette slot 0 and the palette slot given by the argument
 */
final class CopyArrayOp extends Instruction {
    CopyArrayOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        // The argument indexes paletteSlots directly, so a value outside its bounds throws.
        final int n = Engine.state.cursor.next();
        ArrayCopy.copy(Engine.state.paletteSlots[0], Engine.state.paletteSlots[n]);
    }
}
