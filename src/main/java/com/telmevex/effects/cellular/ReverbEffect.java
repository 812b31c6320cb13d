/*
 * Steps a packed-byte aggregation automaton over slot 0. The map's phase counter chooses between
 * the aligned and the shifted block grid on each run, and the map's own random generator picks
 * each block's turn direction. Packed bytes are unpacked into a QuadCell, stepped, and written
 * back into the same byte positions they came from.
 */
package com.telmevex.effects.cellular;

import com.telmevex.GameState;
import com.telmevex.arrays.ValueMap;

/**
 * Aggregation on slot 0's map. Each value packs a 2x2 block of byte cells, from the top byte:
 * north-west, north-east, south-west, south-east. A cell at 1 is a moving particle, 0 is empty and
 * above activeThreshold is stuck. Each run steps every block through QuadCell, the blocks taken
 * alternately as the values hold them and shifted by one cell across and down, so particles
 * wander between values. The map is set up by ValueMap.diffusionLimitedAggregationSetup, with
 * seedDensity percent of the values full of particles and the centre stuck.
 */
public class ReverbEffect {
	/**
	 * Public statics shared by every state. activeThreshold starts at 1, so any cell above 1
	 * counts as stuck.
	 */
	public static int seedDensity, activeThreshold = 1, restartValue;

	public static void run(GameState state) {
		ValueMap map = state.slots[0].map;
		int[][] v = map.values;
		QuadCell cell = new QuadCell();
		// phase is read and then increased, so even phases run the aligned grid and odd phases the
		// shifted one.
		boolean shifted = (map.phase++ & 1) != 0;
		for (int x = 0; x < map.width; x++)
			for (int y = 0; y < map.height; y++) {
				// Each block draws its own turn direction from the map's generator.
				cell.rotateBackward = map.random.nextBoolean();
				if (!shifted) {
					// The aligned block is the value itself, its four bytes taken from the top
					// byte down.
					cell.firstCell = v[x][y] >>> 24;
					cell.secondCell = v[x][y] >>> 16 & 255;
					cell.thirdCell = v[x][y] >>> 8 & 255;
					cell.fourthCell = v[x][y] & 255;
					v[x][y] = cell.step();
					continue;
				}
				// The shifted block wraps at the edges, so blocks on the last column or row take
				// cells from the first.
				int x1 = (x + 1) % map.width, y1 = (y + 1) % map.height;
				// The shifted block's north-west cell is this value's south-east byte. The other
				// three cells come from the neighbours' facing corners.
				cell.firstCell = v[x][y] & 255;
				cell.secondCell = v[x1][y] >>> 8 & 255;
				cell.thirdCell = v[x][y1] >>> 16 & 255;
				cell.fourthCell = v[x1][y1] >>> 24;
				int block = cell.step();
				// Each result byte is masked back into the byte it was read from, leaving the
				// other three bytes of each value untouched.
				v[x][y] = v[x][y] & ~255 | block >>> 24;
				v[x1][y] = v[x1][y] & ~(255 << 8) | (block >>> 16 & 255) << 8;
				v[x][y1] = v[x][y1] & ~(255 << 16) | (block >>> 8 & 255) << 16;
				v[x1][y1] = v[x1][y1] & ~(255 << 24) | (block & 255) << 24;
			}
	}
}
