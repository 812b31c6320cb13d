package com.telmevex.instructions;

final class PlotTopRow extends Instruction {
    PlotTopRow(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Takes fValue, which SetF writes, instead of reading an operand, so nothing is consumed.
     */
    public void execute() { Engine.state.plotTopRow(0, Engine.state.fValue);
                        
                    }
}
