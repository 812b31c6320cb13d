package com.telmevex.instructions;

import com.telmevex.effects.particle.ParticleSpec;

final class EmitParticle extends Instruction {
    EmitParticle(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() {
        // Eight operands are consumed in order and passed positionally to ParticleSpec; reordering
        // the reads changes which field each one gets.
        int p1 = Engine.state.cursor.next(), p2 = Engine.state.cursor.next(), p3 = Engine.state.cursor.next(), p4 = Engine.state.cursor.next();
        int p5 = Engine.state.cursor.next(), p6 = Engine.state.cursor.next(), p7 = Engine.state.cursor.next(), p8 = Engine.state.cursor.next();
        ParticleSpec spec = new ParticleSpec(p1, p2, p3, p4, p5, p6, p7, p8);
        Engine.state.emitter.emit(spec);
    }
}
