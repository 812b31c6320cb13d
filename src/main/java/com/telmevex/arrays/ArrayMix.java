/*
 * Wraps one ValueMap and holds the whole-map arithmetic the ops use: average, blend, combine and
 * pull toward gray. All results are clamped to 0..65535 except mix, which halves the sum. The
 * other methods pass through to the map, to exchange it with its kept copy, spread its range, or
 * clear it.
 */
package com.telmevex.arrays;

import com.telmevex.GameState;

/**
 * A slot of the state: a value map and the operations the ops run on it.
 */
public class ArrayMix {

	public ValueMap map;

	public ArrayMix(int width, int height) {
		map = new ValueMap(width, height);
	}

	/**
	 * Mixes a into b: each cell of b becomes the average of the two cells.
	 */
	public static void mix(ArrayMix a, ArrayMix b) {
		// The loops run over b's size, so a's map must be at least as large.
		for (int x = 0; x < b.map.width; x++)
			for (int y = 0; y < b.map.height; y++)
				b.map.values[x][y] = a.map.values[x][y] + b.map.values[x][y] >>> 1;
	}

	/**
	 * Moves each value toward gray: saturation is a 16-bit fraction of the value's distance from
	 * gray that stays, so 65536 keeps the map and 0 makes it all gray. Clamped to 0..65535.
	 */
	public void apply(int saturation, int gray, GameState state) {
		for (int[] column : map.values)
			for (int y = 0; y < column.length; y++)
				column[y] = towardGray(column[y], saturation, gray);
	}

	/** Value moved toward gray, keeping the saturation fraction of its distance, clamped. */
	static int towardGray(int value, int saturation, int gray) {
		// The distance is taken as a long because it times saturation can exceed the int range.
		// For value 60000, gray 32768 and saturation 32768 the result is 32768 + 31232 * 32768 /
		// 65536 = 48384.
		return clamp(gray + ((long) value - gray) * saturation / 65536);
	}

	/**
	 * Blends slots a and b into this map: s is b's share as a 16-bit fraction.
	 */
	public void blend(int a, int b, int s, GameState state) {
		// The two weights always add to 65536. s = 16384 gives three quarters of slot a and one
		// quarter of slot b.
		combine(a, b, 65536 - s, s, 16, state);
	}

	/**
	 * Combines slots a and b into this map: each cell becomes (a * m + b * n) >> s, clamped to
	 * 0..65535.
	 */
	public void combine(int a, int b, int m, int n, int s, GameState state) {
		// a or b may be this slot itself, because each cell reads only the same position of its
		// sources before it is written.
		int[][] first = state.slots[a].map.values, second = state.slots[b].map.values;
		for (int x = 0; x < map.width; x++)
			for (int y = 0; y < map.height; y++)
				map.values[x][y] = clamp((long) first[x][y] * m + (long) second[x][y] * n >> s);
	}

	static int clamp(long value) {
		return value < 0 ? 0 : value > 65535 ? 65535 : (int) value;
	}

	/**
	 * Exchanges the map with its buffer (MapBuffer).
	 */
	public void commit() {
		map.applyBuffer();
	}

	/**
	 * Spreads the map over 0..65535.
	 */
	public void finish() {
		map.normalise();
	}

	/**
	 * Clears the map and its offsets.
	 */
	public void reset() {
		map.fill(0);
		map.resetOffsets();
	}
}
