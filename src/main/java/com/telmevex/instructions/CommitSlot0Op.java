package com.telmevex.instructions;

/**
 * commits slot 0
 */
final class CommitSlot0Op extends Instruction {

    // BEGIN CONSTRUCTOR
    CommitSlot0Op(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public void execute() { Engine.state.slots[0].commit(); }
    // END OVERRIDE AND MODIFY METHODS

}
