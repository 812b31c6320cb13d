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
	 * Keeps the first values and pads a longer line with zeros.
	 */
	public void resize(int length) {
		values = Arrays.copyOf(values, length);
	}
}
