package com.telmevex.instructions;

import com.telmevex.utilities.FixedLog;

/**
 * returns FixedLog.log of the argument, or 0 for negative arguments
 */
final class FixedLogOp extends Instruction {

    // BEGIN CONSTRUCTOR
    FixedLogOp(final String name, final int opcode, final int opsize) {
        super(name, opcode, opsize);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public int value() {
        int fn = Engine.state.cursor.next();
        // Negative inputs return 0 early, so FixedLog.log only sees values of 0 or more.
        if (fn < 0) return 0;
        return FixedLog.log(fn);
    }
    // END OVERRIDE AND MODIFY METHODS

}
