/*
 * Clears slot 0's map offsets, sets count to 0 and mask to 65535.
 */
package com.telmevex.instructions;

final class ResetCounters extends Instruction {
    ResetCounters(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.slots[0].map.resetOffsets(); Engine.state.count = 0; Engine.state.mask = 65535; }
}
