package com.telmevex.instructions;

final class PlotPoint extends Instruction {
    PlotPoint(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Consumes one operand; both coordinate arguments are always zero here.
     */
    public void run() { Interpreter.plot(0, 0, Interpreter.game.reader.next()); }
}
