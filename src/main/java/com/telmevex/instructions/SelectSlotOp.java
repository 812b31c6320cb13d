package com.telmevex.instructions;

/**
 * selects the slot given by the argument
 */
final class SelectSlotOp extends Instruction {
    SelectSlotOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * The single argument is passed to selectSlot unchanged.
     */
    public void execute() { final int a = Engine.state.cursor.next(); Engine.state.selectSlot(a); }
}
