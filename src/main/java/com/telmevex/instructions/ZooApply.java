/*
 * Reads size and two parameters, in that order, and passes them with the whole engine state to
 * ZooEffects.apply.
 */
package com.telmevex.instructions;

import com.telmevex.effects.cellular.ZooEffects;

final class ZooApply extends Instruction {
    ZooApply(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() {
        int size = Engine.state.cursor.next(), p0 = Engine.state.cursor.next(), p1 = Engine.state.cursor.next();
        ZooEffects.apply(Engine.state, size, p0, p1);
    }
}
