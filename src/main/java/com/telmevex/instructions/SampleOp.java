/*
 * An instruction that reads no arguments from the cursor; each execute passes the current palette
 * slot 0 of Engine.state to SampleOps.sample.
 */
package com.telmevex.instructions;

import com.telmevex.fourier.SampleOps;

/**
 * runs SampleOps.sample on palette slot 0
 */
final class SampleOp extends Instruction {
    SampleOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() { SampleOps.sample(Engine.state.paletteSlots[0]); }
}
