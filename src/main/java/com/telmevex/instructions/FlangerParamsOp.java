package com.telmevex.instructions;

import com.telmevex.effects.cellular.CellularEffect;

/**
 * sets seven CellularEffect parameters from the arguments after the first
 * and runs the effect with the first argument
 */
final class FlangerParamsOp extends Instruction {
    FlangerParamsOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    public void execute() {
        // The first argument goes to run; the seven values after it fill the parameters in exactly
        // this order.
        final int a = Engine.state.cursor.next();
        CellularEffect.threshold = Engine.state.cursor.next();
        CellularEffect.offset = Engine.state.cursor.next();
        CellularEffect.shift = Engine.state.cursor.next();
        CellularEffect.contrastShift = Engine.state.cursor.next();
        CellularEffect.bias = Engine.state.cursor.next();
        CellularEffect.highThreshold = Engine.state.cursor.next();
        CellularEffect.lowThreshold = Engine.state.cursor.next();
        // The parameters are static fields, so later runs see these values until they are set
        // again.
        CellularEffect.run(Engine.state, a);
    }
}
