package com.telmevex.instructions;

import com.telmevex.fourier.Fourier;

/**
 * runs the forward Fourier routine on slot 0
 */
final class Slot0FilterOp extends Instruction {
    Slot0FilterOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Reads no arguments, so the cursor is not advanced here.
     */
    public void execute() { Fourier.forward(Engine.state.slots[0]); }
}
