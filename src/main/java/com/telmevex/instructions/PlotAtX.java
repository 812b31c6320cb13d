/*
 * Plots with the first operand as first argument, zero second, and the second operand third.
 */
package com.telmevex.instructions;

final class PlotAtX extends Instruction {
    PlotAtX(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void execute() { Engine.state.plot(Engine.state.cursor.next(), 0, Engine.state.cursor.next()); }
}
