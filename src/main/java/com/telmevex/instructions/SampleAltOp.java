/*
 * An instruction that reads no arguments from the cursor; each execute passes the current palette
 * slot 0 of Engine.state to SampleOps.sampleAlt.
 */
package com.telmevex.instructions;

import com.telmevex.fourier.SampleOps;

/**
 * runs SampleOps.sampleAlt on palette slot 0
 */
final class SampleAltOp extends Instruction {
    SampleAltOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() { SampleOps.sampleAlt(Engine.state.paletteSlots[0]); }
}
