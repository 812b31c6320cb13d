package com.telmevex.instructions;

import com.telmevex.effects.cellular.ChorusEffect;

/**
 * sets six ChorusEffect parameters from the arguments after the first
 * and runs the effect with the first argument
 */
final class ChorusParamsOp extends Instruction {
    ChorusParamsOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        // The first argument is read before the parameters but used last by run; the six
        // parameters must follow in exactly this order.
        final int a = Engine.state.cursor.next();
        ChorusEffect.depth = Engine.state.cursor.next();
        ChorusEffect.rate = Engine.state.cursor.next();
        ChorusEffect.feedback = Engine.state.cursor.next();
        ChorusEffect.delay = Engine.state.cursor.next();
        ChorusEffect.mix = Engine.state.cursor.next();
        ChorusEffect.spread = Engine.state.cursor.next();
        // These are static fields, so they keep their values until set again.
        ChorusEffect.run(Engine.state, a);
    }
}
