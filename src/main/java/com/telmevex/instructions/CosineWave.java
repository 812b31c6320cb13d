/*
 * Halves the first operand and subtracts it times the cosine of pi·b·c/32768; b·c of 32768 doubles
 * it.
 */
package com.telmevex.instructions;

final class CosineWave extends Instruction {
    CosineWave(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { int input = Engine.state.cursor.next() >> 1; return input - (int) (input * Math.cos(Math.PI * Engine.state.cursor.next() * Engine.state.cursor.next() / 32768.0)); }
}
