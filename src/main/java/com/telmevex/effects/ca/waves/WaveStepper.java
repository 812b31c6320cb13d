/*
 * Advances a wrapping map of packed cells one generation in place, choosing per output row between
 * two Von Neumann cell rules according to where that row lies past a scrolled split. Each result
 * at (x, y) comes from the neighbourhood centred on (x+1, y+1). Rows 0-1, columns 0-1 and the four
 * cells at the high end of both axes are computed first from unchanged values and held aside; the
 * interior is swept directly, the last two columns and rows follow with wrapped reads, and the
 * held values are written back last.
 */
package com.telmevex.effects.ca.waves;

import com.telmevex.arrays.ArrayMix;
import com.telmevex.arrays.ValueMap;
import com.telmevex.effects.cellular.VonNeumannRule;
import com.telmevex.utilities.SeededRandom;

// steps the map, using waveCell or windowCell for each row depending on its scrolled position

public class WaveStepper
{
    static SeededRandom scratch = new SeededRandom();

    public static void step(
        ArrayMix mix,
        VonNeumannRule waveCell,
        VonNeumannRule windowCell)
    {
        VonNeumannRule cell;
        int x;
        int y;
        int row;
        int col;

        int[] col0;
        int[] row0;
        int[] col1;
        int[] row1;

        ValueMap map = mix.map;

        // offsetY is a 16-bit fraction of the height: height 256 with offsetY 32768 gives swapY 128.
        int swapY = (map.height * map.offsetY) >>> 16;

        // A row uses waveCell when its wrapped distance past swapY is below half the height, and
        // windowCell otherwise.
        int halfHeight = map.height >> 1;

        // Buffers for the new rows 0-1 and columns 0-1: the last rows and columns read these as
        // wrapped neighbours, so the map must keep their old values until the sweep ends.
        col0 = new int[map.height];
        row0 = new int[map.width];
        col1 = new int[map.height];
        row1 = new int[map.width];

        waveCell.reset();

        for (y = 0; y < map.height; ++y)
        {
            // With height 256 and swapY 128, rows 128-255 map to 0-127 and take waveCell, while
            // rows 0-127 map to 128-255 and take windowCell.
            cell = (wrapIndex(swapY, y, map.height) < halfHeight) ? waveCell : windowCell;

            cell.center = map.readWrapped(1, y + 1);
            cell.north = map.readWrapped(1, y);
            cell.south = map.readWrapped(1, y + 2);
            cell.east = map.readWrapped(2, y + 1);
            cell.west = map.readWrapped(0, y + 1);

            col0[y] = cell.computePixel();
        }

        // One rule serves the whole of row 0, chosen by that row, as the later loops do per row.
        cell = (wrapIndex(swapY, 0, map.height) < halfHeight) ? waveCell : windowCell;

        for (x = 0; x < map.width; ++x)
        {
            cell.center = map.readWrapped(x + 1, 1);
            cell.north = map.readWrapped(x + 1, 0);
            cell.south = map.readWrapped(x + 1, 2);
            cell.east = map.readWrapped(x + 2, 1);
            cell.west = map.readWrapped(x, 1);

            row0[x] = cell.computePixel();
        }

        for (y = 0; y < map.height; ++y)
        {
            cell = (wrapIndex(swapY, y, map.height) < halfHeight) ? waveCell : windowCell;

            cell.center = map.readWrapped(2, y + 1);
            cell.north = map.readWrapped(2, y);
            cell.south = map.readWrapped(2, y + 2);
            cell.east = map.readWrapped(3, y + 1);
            cell.west = map.readWrapped(1, y + 1);

            col1[y] = cell.computePixel();
        }

        cell = (wrapIndex(swapY, 1, map.height) < halfHeight) ? waveCell : windowCell;

        for (x = 0; x < map.width; ++x)
        {
            cell.center = map.readWrapped(x + 1, 2);
            cell.north = map.readWrapped(x + 1, 1);
            cell.south = map.readWrapped(x + 1, 3);
            cell.east = map.readWrapped(x + 2, 2);
            cell.west = map.readWrapped(x, 2);

            row1[x] = cell.computePixel();
        }

        // top left

        x = map.width - 2;
        // Cells at columns w-2 and w-1, rows h-2 and h-1 read wrapped into columns and rows 0-1;
        // they are computed now, before any write, and stored at the end.
        y = map.height - 2;
        cell = (wrapIndex(swapY, y, map.height) < halfHeight) ? waveCell : windowCell;

        cell.center = map.readWrapped(x + 1, y + 1);
        cell.north = map.readWrapped(x + 1, y);
        cell.south = map.readWrapped(x + 1, y + 2);
        cell.east = map.readWrapped(x + 2, y + 1);
        cell.west = map.readWrapped(x, y + 1);

        int oldCell03 = cell.computePixel();

        // top right

        x = map.width - 1;
        cell.center = map.readWrapped(x + 1, y + 1);
        cell.north = map.readWrapped(x + 1, y);
        cell.south = map.readWrapped(x + 1, y + 2);
        cell.east = map.readWrapped(x + 2, y + 1);
        cell.west = map.readWrapped(x, y + 1);

        int oldCell13 = cell.computePixel();

        // bottom right

        y = map.height - 1;
        // Row h-1 may fall on the other side of the split, so the rule is chosen again.
        cell = (wrapIndex(swapY, y, map.height) < halfHeight) ? waveCell : windowCell;
        cell.center = map.readWrapped(x + 1, y + 1);
        cell.north = map.readWrapped(x + 1, y);
        cell.south = map.readWrapped(x + 1, y + 2);
        cell.east = map.readWrapped(x + 2, y + 1);
        cell.west = map.readWrapped(x, y + 1);

        int oldCell32 = cell.computePixel();

        // bottom left

        x--;
        cell.center = map.readWrapped(x + 1, y + 1);
        cell.north = map.readWrapped(x + 1, y);
        cell.south = map.readWrapped(x + 1, y + 2);
        cell.east = map.readWrapped(x + 2, y + 1);
        cell.west = map.readWrapped(x, y + 1);

        int oldCell30 = cell.computePixel();

        // y is now h-2, the first of the bottom rows left for the wrapped pass.
        y--;
        // Interior rows 2..h-3 and columns 2..w-3 read values directly, since their furthest
        // reads, row+2 and col+2, reach only h-1 and w-1. Writing to (col, row), above and left of
        // the centre, never clobbers a value a later cell needs: later cells read only further
        // along this row or in rows below.
        for (row = 2; row < map.height - 1 - 1; ++row)
        {
            cell = (wrapIndex(swapY, row, map.height) < halfHeight) ? waveCell : windowCell;

            // Column 2 loads all five neighbours; the inner loop then slides the window east,
            // fetching only three new values per cell.
            cell.center = map.values[3][row + 1];
            cell.north = map.values[3][row];
            cell.south = map.values[3][row + 2];
            cell.east = map.values[4][row + 1];
            cell.west = map.values[2][row + 1];

            map.values[2][row] = cell.computePixel();

            for (col = 3; col < map.width - 1 - 1; ++col)
            {
                // Moving one column east, the old center and east become the new west and center.
                cell.west = cell.center;
                cell.center = cell.east;
                cell.north = map.values[col + 1][row];
                cell.south = map.values[col + 1][row + 2];
                cell.east = map.values[col + 2][row + 1];

                map.values[col][row] = cell.computePixel();
            }
        }

        // x is w-2: the last two columns use readWrapped because their east neighbours wrap into
        // columns 0 and 1, which are still unchanged.
        for (row = 2; row < map.height - 2; ++row)
        {
            cell = (wrapIndex(swapY, row, map.height) < halfHeight) ? waveCell : windowCell;

            cell.center = map.readWrapped(x + 1, row + 1);
            cell.north = map.readWrapped(x + 1, row);
            cell.south = map.readWrapped(x + 1, row + 2);
            cell.east = map.readWrapped(x + 2, row + 1);
            cell.west = map.readWrapped(x, row + 1);

            map.values[x][row] = cell.computePixel();
        }

        x++;

        for (row = 2; row < map.height - 2; ++row)
        {
            cell = (wrapIndex(swapY, row, map.height) < halfHeight) ? waveCell : windowCell;

            cell.center = map.readWrapped(x + 1, row + 1);
            cell.north = map.readWrapped(x + 1, row);
            cell.south = map.readWrapped(x + 1, row + 2);
            cell.east = map.readWrapped(x + 2, row + 1);
            cell.west = map.readWrapped(x, row + 1);

            map.values[x][row] = cell.computePixel();
        }

        // y is h-2: the last two rows, columns 2..w-3 only, read south into wrapped rows 0 and 1.
        cell = (wrapIndex(swapY, y, map.height) < halfHeight) ? waveCell : windowCell;

        for (col = 2; col < map.width - 2; ++col)
        {
            cell.center = map.readWrapped(col + 1, y + 1);
            cell.north = map.readWrapped(col + 1, y);
            cell.south = map.readWrapped(col + 1, y + 2);
            cell.east = map.readWrapped(col + 2, y + 1);
            cell.west = map.readWrapped(col, y + 1);

            map.values[col][y] = cell.computePixel();
        }

        y++;

        cell = (wrapIndex(swapY, y, map.height) < halfHeight) ? waveCell : windowCell;

        for (col = 2; col < map.width - 2; ++col)
        {
            cell.center = map.readWrapped(col + 1, y + 1);
            cell.north = map.readWrapped(col + 1, y);
            cell.south = map.readWrapped(col + 1, y + 2);
            cell.east = map.readWrapped(col + 2, y + 1);
            cell.west = map.readWrapped(col, y + 1);

            map.values[col][y] = cell.computePixel();
        }

        // Buffered results go in only now; rows 0-1 already cover every column, so the column
        // copies start at row 2.
        for (col = 0; col < map.width; ++col)
        {
            map.values[col][0] = row0[col];
        }

        for (col = 0; col < map.width; ++col)
        {
            map.values[col][1] = row1[col];
        }

        for (row = 2; row < map.height; ++row)
        {
            map.values[0][row] = col0[row];
        }

        for (row = 2; row < map.height; ++row)
        {
            map.values[1][row] = col1[row];
        }

        // Back to (w-2, h-2) for the four held corner results.
        x--;
        y--;

        // top left.

        map.values[x][y] = oldCell03;

        // top right.

        map.values[x + 1][y] = oldCell13;

        // bottom left.

        map.values[x][y + 1] = oldCell30;

        // bottom right.

        map.values[x + 1][y + 1] = oldCell32;
    }

    /**
     * Returns index minus offset, wrapped into 0..range-1 by whole steps of range: offset 128,
     * index 5 and range 256 give 133.
     */
    private static int wrapIndex(
        int offset,
        int index,
        int range)
    {
        int newIndex = index - offset;

        while (newIndex < 0)
        {
            newIndex += range;
        }

        while (newIndex >= range)
        {
            newIndex -= range;
        }

        return newIndex;
    }
}
