/*
 * Keeps one saved copy per values array and lets apply swap the live values with it. The first
 * call only saves; every later call saves the current values and puts the previous saved ones
 * back, so two calls with no change in between restore the map.
 */
package com.telmevex.arrays;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A second copy of each map's values. The first apply to a map keeps a copy of its values; each
 * later apply exchanges the values with the kept ones.
 */
public class MapBuffer {

	/** The kept copies, by the values array they belong to (arrays are told apart by identity). */
	static final Map<int[][], int[][]> kept = new WeakHashMap<>();

	public static void apply(int[][] values) {
		int[][] copy = new int[values.length][];
		for (int x = 0; x < values.length; x++)
			copy[x] = values[x].clone();
		// put returns the copy saved by the previous apply, or null on the first one.
		int[][] back = kept.put(values, copy);
		// Rows are swapped into the same outer array, so that array stays the key. If values A are
		// applied and the map then becomes B, the next apply keeps B and restores A.
		if (back != null)
			for (int x = 0; x < values.length; x++)
				values[x] = back[x];
	}
}
