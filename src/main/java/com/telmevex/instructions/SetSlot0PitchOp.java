package com.telmevex.instructions;

/**
 *  sets offsetX of the map of slot 0 to the low 16 bits of the argument
 */
final class SetSlot0PitchOp extends Instruction {
    SetSlot0PitchOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Masking keeps offsetX in 0..65535, even for negative arguments.
     */
    public void execute() { Engine.state.slots[0].map.offsetX = Engine.state.cursor.next() & 0xffff; }
}
