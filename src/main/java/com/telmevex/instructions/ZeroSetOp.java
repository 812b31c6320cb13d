package com.telmevex.instructions;

/**
 * calls Engine.setPosition with 0 and the current cursor position
 */
final class ZeroSetOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ZeroSetOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public void execute() {
        // Takes no arguments, so the position passed is where the next argument would be read.
        Engine.setPosition(0, Engine.state.cursor.pos);
    }
    // END OVERRIDE AND MODIFY METHODS

}
