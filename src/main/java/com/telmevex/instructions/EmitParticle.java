package com.telmevex.instructions;

import com.telmevex.effects.particle.ParticleSpec;

final class EmitParticle extends Instruction {
    EmitParticle(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void run() {
        // Eight operands are consumed in order and passed positionally to ParticleSpec; reordering
        // the reads changes which field each one gets.
        int p1 = Interpreter.game.reader.next(), p2 = Interpreter.game.reader.next(), p3 = Interpreter.game.reader.next(), p4 = Interpreter.game.reader.next();
        int p5 = Interpreter.game.reader.next(), p6 = Interpreter.game.reader.next(), p7 = Interpreter.game.reader.next(), p8 = Interpreter.game.reader.next();
        ParticleSpec spec = new ParticleSpec(p1, p2, p3, p4, p5, p6, p7, p8);
        Interpreter.game.emitter.emit(spec);
    }
}
