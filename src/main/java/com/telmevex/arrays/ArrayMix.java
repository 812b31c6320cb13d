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

	public static void mix(ArrayMix a, ArrayMix b) {
		throw new UnsupportedOperationException("issue 5");
	}

	public void apply(int a, int b, GameState state) {
		throw new UnsupportedOperationException("issue 5");
	}

	public void blend(int a, int b, int s, GameState state) {
		throw new UnsupportedOperationException("issue 5");
	}

	public void combine(int a, int b, int m, int n, int s, GameState state) {
		throw new UnsupportedOperationException("issue 5");
	}

	public void commit() {
		throw new UnsupportedOperationException("issue 5");
	}

	public void finish() {
		throw new UnsupportedOperationException("issue 5");
	}

	public void reset() {
		throw new UnsupportedOperationException("issue 5");
	}
}
