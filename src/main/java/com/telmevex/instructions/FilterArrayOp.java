package com.telmevex.instructions;

import com.telmevex.effects.ca.waves.WaveSwapper;

/**
 *  runs WaveSwapper on the slot given by the first argument,
 *  with the second argument and the frame of the state
 */
final class FilterArrayOp extends Instruction {

    // BEGIN CONSTRUCTOR
    FilterArrayOp(final String name, final int opcode, final int opsize) {
        super(name, opcode, opsize);
    }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override
    public void execute() {
        // The first argument indexes slots directly; the second is passed on with the current
        // frame.
        final int n = Engine.state.cursor.next();
        final int m = Engine.state.cursor.next();
        WaveSwapper.apply(Engine.state.slots[n], m, Engine.state.frame);
    }
    // END OVERRIDE AND MODIFY METHODS

}
