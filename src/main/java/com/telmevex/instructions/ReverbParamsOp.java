package com.telmevex.instructions;

import com.telmevex.effects.cellular.ReverbEffect;

/**
 * sets the two ReverbEffect parameters from the arguments, runs the effect and flags a redraw
 */
final class ReverbParamsOp extends Instruction {
    ReverbParamsOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        // The order is both static parameters first, then run, then the redraw flag.
        ReverbEffect.seedDensity = Engine.state.cursor.next();
        ReverbEffect.restartValue = Engine.state.cursor.next();
        ReverbEffect.run(Engine.state);
        Engine.state.redraw = 1;
    }
}
