package com.telmevex.instructions;

import com.telmevex.effects.cellular.ZooEffects;

final class ZooApply extends Instruction {
    ZooApply(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void run() {
        // Three operands are read in order: size first, then the two parameters.
        int size = Interpreter.game.reader.next(), p0 = Interpreter.game.reader.next(), p1 = Interpreter.game.reader.next();
        ZooEffects.apply(Interpreter.game, size, p0, p1);
    }
}
