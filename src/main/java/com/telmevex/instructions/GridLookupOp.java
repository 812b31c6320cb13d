package com.telmevex.instructions;

import com.telmevex.arrays.ValueMap;

/**
 *  returns the cell of the map of slot 0 at the point given by the low 16 bits of the two arguments,
 *  scaled to the map's width and height
 */
final class GridLookupOp extends Instruction {

    // BEGIN CONSTRUCTOR
    GridLookupOp(final String name, final int opcode, final int opsize) { super(name, opcode, opsize); }
    // END CONSTRUCTOR

    // BEGIN OVERRIDE AND MODIFY METHODS
    @Override public int value() {
        final ValueMap a = Engine.state.slots[0].map;
        // X is read before Y; each set of low 16 bits scales to 0..size-1, e.g. 32768 with width
        // 256 gives 128.
        return a.values[((Engine.state.cursor.next() & 0xffff) * a.width >>> 16)]
                [(Engine.state.cursor.next() & 0xffff) * a.height >>> 16];
    }
    // END OVERRIDE AND MODIFY METHODS

}
