package com.telmevex.instructions;

import com.telmevex.effects.Effect;

/**
 *  applies the effect selected by the argument
 */
final class ApplyEffectOp extends Instruction {

    // BEGIN CONSTRUCTOR
    ApplyEffectOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public void execute() {
        // The single argument is passed unchanged to Effect.apply, together with the whole state.
        final int a = Engine.state.cursor.next();
        Effect.apply(Engine.state, a);
    }
    // END OVERRIDE AND MODIFY METHODS

}
