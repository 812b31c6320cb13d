package com.telmevex.instructions;

/**
 * warps the columns of the map of slot 0 using the state
 */
final class WarpColumnsOp extends Instruction {
    WarpColumnsOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    /**
     * No cursor reads here; always acts on slot 0's map.
     */
    public void execute() { Engine.state.slots[0].map.warpColumnsFromState(Engine.state); }
}
