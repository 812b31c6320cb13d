package com.telmevex.instructions;

/**
 *  combines offset samples of several slots into the map of slot 0,
 *  using the mode given by the last argument (maximum, sum or product)
 */
final class ConvolveOp extends Instruction {

    // CONSTRUCTOR
    ConvolveOp(final String NAME, final int OPCODE, final int OPSIZE) { super(NAME, OPCODE, OPSIZE); }

    // MODIFIER AND ACCESSOR METHODS
    public void execute() {
        final int W = Engine.state.width, H = Engine.state.height;
        // The first argument is the source count; each source then takes a slot id, an x offset
        // and a y offset.
        final int s = Engine.state.cursor.next();
        final int[] ids = new int[s], jx = new int[s], jy = new int[s];
        for (int i = 0; i < s; ++i) {
            ids[i] = Engine.state.cursor.next();
            // Offsets are 16-bit fractions of the size, e.g. 32768 with W 256 gives 128;
            // out-of-range results become 0.
            jx[i] = Engine.state.cursor.next() * W >>> 16;
            jy[i] = Engine.state.cursor.next() * H >>> 16;
            if (jx[i] >= W) jx[i] = 0;
            if (jy[i] >= H) jy[i] = 0;
            if (jx[i] <= 0) jx[i] = 0;
            if (jy[i] <= 0) jy[i] = 0;
        }
        final int o = Engine.state.cursor.next();
        final int init = (o == 57084) ? 0xFFFF : 0; // 0xFFFF (one) for product, 0 for all others
        for (int j = 0; j < H; ++j) { // for j=H(eight)
            for (int i = 0; i < W; ++i) { // for i=W(idth)
                int v = init;
                for (int k = 0; k < s; ++k) {
                    switch (o) { // mode code
                        // Unknown mode codes leave every cell at init, which is 0.
                        default: break;
                        case 57083: // sum
                        case 57085: // sum
                            v += Engine.state.slots[ids[k]].map.values[jx[k]][jy[k]];
                            break;
                        case 57084: // product
                            v *= Engine.state.slots[ids[k]].map.values[jx[k]][jy[k]];
                            // Rescales to 16-bit fixed point: 0xFFFF times 0x8000 gives 0x7FFF.
                            v >>>= 16;
                            break;
                        case 57082: // maximum
                            final int value = Engine.state.slots[ids[k]].map.values[jx[k]][jy[k]];
                            if (value > v) v = value;
                            break;
                    }
                    // After W steps each column offset is back at its start for the next row.
                    if (++jx[k] >= W) jx[k] -= W;
                }
                Engine.state.slots[0].map.values[i][j] = v;
            }
            for (int k = 0; k < s; ++k) if (++jy[k] >= H) jy[k] -= H;
        }
    }
}
