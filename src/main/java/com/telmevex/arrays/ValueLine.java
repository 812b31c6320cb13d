/*
 * Holds a resizable int array and maps each index to a 16-bit fraction of the line's length, for
 * passes that sample or fill the line.
 */
package com.telmevex.arrays;

import java.util.Arrays;

/**
 * A line of values: a palette slot's palette, read by the row and column passes of ValueMap.
 */
public class ValueLine {

	public int[] values;

	public ValueLine(int length) {
		values = new int[length];
	}

	/**
	 * Entry i's place along the line as a 16-bit fraction: 65536 spans the whole line.
	 */
	public int fraction(int i) {
		// The product is computed as a long. For length 128, i = 64 gives 32768; the last entry
		// gives 65024, so the fraction never reaches 65536.
		return (int) ((long) i * 65536 / values.length);
	}

	/**
	 * Keeps the first values and pads a longer line with zeros.
	 */
	public void resize(int length) {
		// A shorter length drops the entries at the end.
		values = Arrays.copyOf(values, length);
	}
}
