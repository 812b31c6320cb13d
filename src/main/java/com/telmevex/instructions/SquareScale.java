/*
 * Computes (x·x − x<<16) >> 14; input 16384 gives (268435456 − 1073741824) >> 14 = -49152.
 */
package com.telmevex.instructions;

final class SquareScale extends Instruction {
    SquareScale(String name, int ordinal, int code) { super(name, ordinal, code); }
    public int value() { int input = Engine.state.cursor.next(); return ((input * input) - (input << 16)) >> 14; }
}
