/*
 * Reads a slot index, then column and row operands masked to their low 16 bits, so -1 becomes
 * 65535, and returns the interpolated sample there.
 */
package com.telmevex.instructions;

final class SampleDValue extends Instruction {
    SampleDValue(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { int index = Engine.state.cursor.next(), column = Engine.state.cursor.next() & 0xFFFF, row = Engine.state.cursor.next() & 0xFFFF; return Engine.state.slots[index].map.sampleInterpolated(column, row); }
}
