package com.telmevex.instructions;

final class PlotTopRow extends Instruction {
    PlotTopRow(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Takes reader.fValue instead of reading an operand, so nothing is consumed.
     */
    public void run() { Interpreter.plotTopRow(0, Interpreter.game.reader.fValue);
                        
                    }
}
