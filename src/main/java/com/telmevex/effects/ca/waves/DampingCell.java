package com.telmevex.effects.ca.waves;

import com.telmevex.effects.cellular.VonNeumannCell;

final class DampingCell extends VonNeumannCell
{
    public int nextValue()
    {
        int val = (north & 65535) + (south & 65535) + (east & 65535) + (west & 65535);

        val = (val >> 2) + (centre & 65535) - (centre >>> 16);

        // Values above 65535 fold back, so 65540 becomes 65531; negatives flip sign.
        if (val <= 0)
            val = -val;
        else
        if (val > 65535)
            val = 131071 - val;

        return (centre << 16) | val;
    }
}
