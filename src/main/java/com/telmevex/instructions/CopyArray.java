/*
 * Reads an index operand and calls ArrayCopy.copy with that palette slot first and palette slot 0
 * second.
 */
package com.telmevex.instructions;

import com.telmevex.arrays.ArrayCopy;

final class CopyArray extends Instruction {
    CopyArray(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { int index = Engine.state.cursor.next(); ArrayCopy.copy(Engine.state.paletteSlots[index], Engine.state.paletteSlots[0]); }
}
