/*
 * Runs the wrapping HalfSwapCell rule over the map on each call, first exchanging every cell's two
 * 16-bit halves whenever wave's sign flips from the previous call, then advances the map offsets.
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.arrays.ArrayMix;
import com.telmevex.arrays.ValueMap;
import com.telmevex.effects.cellular.CellularRules;

public class WaveSwapper
{
    static int lastSign;

    public static void apply(
        ArrayMix mix,
        int fade,
        int wave)
    {
        // Zero counts as non-negative, and lastSign starts at 0, so a negative wave on the first
        // call swaps.
        if (wave < 0 && lastSign >= 0)
            swapHalves(mix.map);

        if (wave >= 0 && lastSign < 0)
            swapHalves(mix.map);

        lastSign = wave;
        CellularRules.applyVonNeumannRule(mix, new HalfSwapCell());

        mix.map.advanceOffsets();
    }

    private static void swapHalves(ValueMap map)
    {
        int[] cellsX;
        int[][] cells;

        cells = map.values;

        for (int x = map.width; --x >= 0;)
        {
            cellsX = cells[x];

            for (int y = map.height; --y >= 0;)
            {
                cellsX[y] = (cellsX[y] >>> 16) | (cellsX[y] << 16);
            }
        }
    }


}
