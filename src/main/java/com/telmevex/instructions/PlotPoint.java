/*
 * Calls plot with zeros for the first two arguments and one operand last.
 */
package com.telmevex.instructions;

final class PlotPoint extends Instruction {
    PlotPoint(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.plot(0, 0, Engine.state.cursor.next()); }
}
