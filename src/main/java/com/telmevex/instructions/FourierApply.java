/*
 * Runs Fourier.forward on slot 0 in place of any operand; the cursor is left unchanged.
 */
package com.telmevex.instructions;

import com.telmevex.fourier.Fourier;

final class FourierApply extends Instruction {
    FourierApply(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Fourier.forward(Engine.state.slots[0]); }
}
