package com.telmevex.effects.ca.waves;

import com.telmevex.effects.cellular.VonNeumannCell;

final class WaveVelocityCell extends VonNeumannCell
{
    public int nextValue()
    {
        int val = (north & 65535) + (south & 65535) + (east & 65535) + (west & 65535);

        val = (val >> 1) - (centre >>> 16);

        if (val <= 0)
            val = -val;
        else
        if (val > 65535)
            val = 131071 - val;

        // The high half takes the current value as the new previous; the low half holds the new
        // value.
        return (centre << 16) | val;
    }
}
