package com.telmevex.instructions;

/**
 * finishes slot 0
 */
final class FinishSlot0Op extends Instruction {

    // BEGIN CONSTRUCTOR
    FinishSlot0Op(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public void execute() { Engine.state.slots[0].finish(); }
    // END OVERRIDE AND MODIFY METHODS

}
