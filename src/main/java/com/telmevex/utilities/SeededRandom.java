/*
 * A java.util.Random seeded with 0 at construction, so its sequence repeats from run to run until
 * setSeed is called.
 */
package com.telmevex.utilities;

import java.util.Random;

/**
 * A random source that starts from a fixed seed, so a texture comes out the same on every run
 * until a seed is set.
 */
public class SeededRandom extends Random {

	public SeededRandom() {
		super(0);
	}
}
