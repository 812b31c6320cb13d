/*
 * Sets the next value to the neighbour average plus current minus previous, reflected into
 * 0..65535; the current value moves into the high 16 bits.
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.effects.cellular.VonNeumannRule;

final class DampingCell extends VonNeumannRule
{
    public int computePixel()
    {
        int val = (north & 65535) + (south & 65535) + (east & 65535) + (west & 65535);

        val = (val >> 2) + (center & 65535) - (center >>> 16);

        if (val <= 0)
            val = -val;
        else
        if (val > 65535)
            val = 131071 - val;

        return (center << 16) | val;
    }
}
