package com.telmevex.instructions;

import com.telmevex.GameState;

/**
 * passes the two arguments and the state to apply on palette slot 0
 */
final class Call2PairOp extends Instruction {
    Call2PairOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        final GameState g = Engine.state;
        // Arguments reach apply in reading order; this works on palette slot 0, not on slot 0.
        final int av = g.cursor.next();
        final int bv = g.cursor.next();
        g.paletteSlots[0].apply(av, bv, g);
    }
}
