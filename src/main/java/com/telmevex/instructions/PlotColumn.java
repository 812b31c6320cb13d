/*
 * Calls plotColumn with zeros for the first two arguments and one operand last.
 */
package com.telmevex.instructions;

final class PlotColumn extends Instruction {
    PlotColumn(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.plotColumn(0, 0, Engine.state.cursor.next()); }
}
