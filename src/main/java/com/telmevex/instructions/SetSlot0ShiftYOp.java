package com.telmevex.instructions;

/**
 *  sets offsetY of the map of slot 0 to the low 16 bits of the argument
 */
final class SetSlot0ShiftYOp extends Instruction {
    SetSlot0ShiftYOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Masking keeps offsetY in 0..65535, even for negative arguments.
     */
    public void execute() { Engine.state.slots[0].map.offsetY = Engine.state.cursor.next() & 0xffff; }
}
