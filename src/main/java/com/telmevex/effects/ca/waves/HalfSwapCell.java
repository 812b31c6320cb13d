/*
 * Advances a packed cell with wrapping arithmetic: the new low half is twice the current minus the
 * previous plus the average signed neighbour difference, and the current value moves up.
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.effects.cellular.VonNeumannRule;

final class HalfSwapCell extends VonNeumannRule
{
    public int computePixel()
    {
        int nn = north & 65535;
        int ss = south & 65535;
        int ee = east & 65535;
        int ww = west & 65535;
        int cc = center & 65535;

        // Differences wrap as signed 16-bit, so neighbour 1 against center 65535 gives 2, not
        // -65534.
        nn = ((nn << 16) - (cc << 16)) >> 16;
        ss = ((ss << 16) - (cc << 16)) >> 16;
        ee = ((ee << 16) - (cc << 16)) >> 16;
        ww = ((ww << 16) - (cc << 16)) >> 16;

        int rr = ((nn + ss + ee + ww) >>> 2) + cc;

        rr = rr + cc - (center >>> 16);

        // Masking wraps out-of-range sums instead of reflecting them: 65540 becomes 4 and -1
        // becomes 65535.
        rr = rr & 65535;

        return (center << 16) | rr;
    }
}
