package com.telmevex.instructions;

/**
 * resets slot 0
 */
final class SlotCallOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SlotCallOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public void execute() {
        // Takes no arguments and always acts on slot 0.
        Engine.state.slots[0].reset();
    }
    // END OVERRIDE AND MODIFY METHODS

}
