package com.telmevex.instructions;

/**
 *  offsets the rows of the map of slot 0 using the state
 */
final class ShapeOp extends Instruction {
    ShapeOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * Takes no arguments here and always acts on slot 0's map.
     */
    public void execute() { Engine.state.slots[0].map.offsetRowsFromState(Engine.state); }
}
