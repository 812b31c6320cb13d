/*
 * Swaps the references in palette slot 0 and the indexed palette slot.
 */
package com.telmevex.instructions;

import com.telmevex.arrays.ArrayCopy;

final class SwapArrays extends Instruction {
    SwapArrays(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() {
        // An index of 0 swaps slot 0 with itself and changes nothing.
        int index = Engine.state.cursor.next();
        ArrayCopy temp = Engine.state.paletteSlots[0];
        Engine.state.paletteSlots[0] = Engine.state.paletteSlots[index];
        Engine.state.paletteSlots[index] = temp;
    }
}
