/*
 * Packs two generations per int: the new low half is half the four neighbours' sum minus the
 * previous high half, mirrored at 0 and 65535 (-5 becomes 5).
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.effects.cellular.VonNeumannRule;

final class WaveVelocityCell extends VonNeumannRule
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
