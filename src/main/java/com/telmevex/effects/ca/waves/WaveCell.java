/*
 * Sets the new low half to half the neighbour sum minus the previous value, reflected into
 * 0..65535 (70000 becomes 61071); current shifts up.
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.effects.cellular.VonNeumannRule;

final class WaveCell extends VonNeumannRule
{
    public int computePixel()
    {
        int val = (north & 65535) + (south & 65535) + (east & 65535) + (west & 65535);

        val = (val >> 1) - (center >>> 16);

        if (val <= 0)
            val = -val;
        else
        if (val > 65535)
            val = 131071 - val;

        return (center << 16) | val;
    }
}
