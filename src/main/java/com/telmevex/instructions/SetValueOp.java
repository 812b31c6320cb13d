package com.telmevex.instructions;

/**
 * passes the argument and 0 to Engine.setValue
 */
final class SetValueOp extends Instruction {

    // BEGIN CONSTRUCTOR
    SetValueOp(final String name, final int opcode, final int OPSIZE) {
        super(name, opcode, OPSIZE);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public void execute() {
        int a = Engine.state.cursor.next();
        // The second value is always 0; only the first comes from the program.
        Engine.setValue(a, 0);
    }
    // END OVERRIDE AND MODIFY METHODS

}
