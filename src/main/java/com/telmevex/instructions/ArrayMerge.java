/*
 * Reads a slot index operand and mixes slot 0 with that slot through ArrayMix.mix.
 */
package com.telmevex.instructions;

import com.telmevex.arrays.ArrayMix;

final class ArrayMerge extends Instruction {
    ArrayMerge(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { int index = Engine.state.cursor.next(); ArrayMix.mix(Engine.state.slots[0], Engine.state.slots[index]); }
}
