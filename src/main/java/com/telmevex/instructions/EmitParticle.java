/*
 * Builds a particle from eight operands and hands it to the state's emitter.
 */
package com.telmevex.instructions;

import com.telmevex.effects.particle.ParticleSpec;

final class EmitParticle extends Instruction {
    EmitParticle(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() {
        // Operands are read in this order (x, y, velocityX, velocityY, accelerationX,
        // accelerationY, life, value), which must match the ParticleSpec constructor's parameter
        // order.
        int x = Engine.state.cursor.next(), y = Engine.state.cursor.next(), velocityX = Engine.state.cursor.next(), velocityY = Engine.state.cursor.next();
        int accelerationX = Engine.state.cursor.next(), accelerationY = Engine.state.cursor.next(), life = Engine.state.cursor.next(), value = Engine.state.cursor.next();
        Engine.state.emitter.emit(new ParticleSpec(x, y, velocityX, velocityY, accelerationX, accelerationY, life, value));
    }
}
