package com.telmevex.instructions;

final class SampleDValue extends Instruction {
    SampleDValue(String name, int ordinal, int code) { super(name, ordinal, code); }
    /**
     * Coordinates are masked to 0..65535, so -1 samples at 65535; index is unmasked.
     */
    public int value() { int index = Interpreter.game.reader.next(), column = Interpreter.game.reader.next() & 0xFFFF, row = Interpreter.game.reader.next() & 0xFFFF; return Interpreter.game.mixes[index].rule.sample(column, row); }
}
