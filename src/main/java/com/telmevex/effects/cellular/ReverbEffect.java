package com.telmevex.effects.cellular;

import com.telmevex.GameState;

/**
 * Aggregation on slot 0's map, cell by cell through QuadCell.
 */
public class ReverbEffect {
	public static int roomSize, damping;
	public static int seedDensity, activeThreshold, restartValue;

	public static void run(GameState state) {
		throw new UnsupportedOperationException("issue 4");
	}
}
