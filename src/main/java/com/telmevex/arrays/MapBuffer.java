package com.telmevex.arrays;

/**
 * A second copy of a map's values. The first apply keeps a copy of the values; each later apply
 * of a map of the same size exchanges the values with the kept ones.
 */
public class MapBuffer {

	static int[][] kept;

	public static void apply(int[][] values) {
		if (kept == null || kept.length != values.length || kept[0].length != values[0].length) {
			kept = new int[values.length][];
			for (int x = 0; x < values.length; x++)
				kept[x] = values[x].clone();
			return;
		}
		for (int x = 0; x < values.length; x++) {
			int[] column = kept[x];
			kept[x] = values[x].clone();
			System.arraycopy(column, 0, values[x], 0, column.length);
		}
	}
}
