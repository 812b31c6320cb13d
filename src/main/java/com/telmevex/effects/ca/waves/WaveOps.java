/*
 * Runs one wave step on an ArrayMix chosen by op, then always advances the map offsets: ops 0 and
 * 1 apply one cell rule map-wide, op 2 runs WaveStepper with two rules split by row, and other ops
 * apply no rule. The convection methods shuffle values in place at random positions.
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.arrays.ArrayMix;
import com.telmevex.arrays.ValueMap;
import com.telmevex.effects.cellular.CellularRules;

public class WaveOps
{
    public static void applyMode(
        ArrayMix mix,
        int op)
    {
        switch (op)
        {
            case 0:
                CellularRules.applyVonNeumannRule(mix, new WaveVelocityCell());
                break;

            case 1:
                CellularRules.applyVonNeumannRule(mix, new SmoothCell());
                break;

            case 2:
                WaveStepper.step(mix, new WaveCell(), new DampingCell());
                break;
        }

        mix.map.advanceOffsets();
    }

    void convection(ValueMap map)
    {
        // One swap per 64 cells: a 256x256 map gets 1024 horizontal swaps, then 1024 vertical
        // ones.
        int count = (map.width * map.height) >> 6;
        int ox, oy, val;

        while (--count >= 0)
        {
            // A bound of width - 1 keeps ox + 1 inside the array.
            ox = map.random.nextInt(map.width - 1);
            oy = map.random.nextInt(map.height - 1);

            val = map.values[ox][oy];
            map.values[ox][oy] = map.values[ox + 1][oy];
            map.values[ox + 1][oy] = val;
        }

        count = (map.width * map.height) >> 6;

        while (--count >= 0)
        {
            ox = map.random.nextInt(map.width - 1);
            oy = map.random.nextInt(map.height - 1);

            val = map.values[ox][oy];
            map.values[ox][oy] = map.values[ox][oy + 1];
            map.values[ox][oy + 1] = val;
        }
    }

    void convection2(ValueMap map)
    {
        int count = (map.width * map.height) >> 9;
        int ox, oy, val;

        while (--count >= 0)
        {
            ox = map.random.nextInt(map.width - 2);
            oy = map.random.nextInt(map.height - 2);

            // Rotates the four values of the 2x2 block at (ox, oy) one place around it; one block
            // per 512 cells gives 128 rotations on a 256x256 map.
            val = map.values[ox][oy];
            map.values[ox][oy] = map.values[ox + 1][oy];
            map.values[ox + 1][oy] = map.values[ox + 1][oy + 1];
            map.values[ox + 1][oy + 1] = map.values[ox][oy + 1];
            map.values[ox][oy + 1] = val;
        }
    }
}
