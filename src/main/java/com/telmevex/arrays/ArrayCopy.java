package com.telmevex.arrays;

import com.telmevex.GameState;

/**
 * A palette slot of the state: a line of values and the operations the ops run on it.
 */
public class ArrayCopy {

	public ValueLine palette;

	public ArrayCopy(int length) {
		palette = new ValueLine(length);
	}

	public static void copy(ArrayCopy a, ArrayCopy b) {
		throw new UnsupportedOperationException("issue 5");
	}

	public void apply(int a, int b, GameState state) {
		throw new UnsupportedOperationException("issue 5");
	}

	public void run() {
		throw new UnsupportedOperationException("issue 5");
	}
}
