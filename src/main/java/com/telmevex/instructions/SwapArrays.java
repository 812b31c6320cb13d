package com.telmevex.instructions;

import com.telmevex.arrays.ArrayCopy;

final class SwapArrays extends Instruction {
    SwapArrays(String name, int ordinal, int code) { super(name, ordinal, code); }
    public void run() {
        // Swaps slot 0 with slot index. Index 0 changes nothing, and an out-of-range index throws.
        int index = Interpreter.game.reader.next();
        ArrayCopy temp = Interpreter.game.copies[0];
        Interpreter.game.copies[0] = Interpreter.game.copies[index];
        Interpreter.game.copies[index] = temp;
    }
}
