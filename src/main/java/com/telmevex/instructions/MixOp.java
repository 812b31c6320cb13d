package com.telmevex.instructions;

import com.telmevex.GameState;
import com.telmevex.arrays.ArrayMix;

/**
 * mixes the slot given by the argument with slot 0
 */
final class MixOp extends Instruction {
    MixOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        final GameState g = Engine.state;
        // The argument indexes slots directly, and slot 0 is always the second operand.
        final int id = g.cursor.next();
        ArrayMix.mix(g.slots[id], g.slots[0]);
    }
}
