/*
 * Computes a weighted nine-cell sum and gives any unassigned weight to the mid-range value.
 */
package com.telmevex.effects.cellular;

/**
 * A weighted sum of the nine cells, each weight in units of 1/32768 as in WeightedSumRule, adjusted
 * so that the weight missing from 32768 goes to mid-range (32768), then clamped to 0..65535.
 * Weights summing to 32768 give a weighted mean; weights summing to zero give their response
 * around mid-range, as an emboss does.
 */
class MooreAdjustedRule extends MooreRule {
	/**
	 * With every weight 0, the whole 32768 goes to mid-range, so each cell becomes 32768.
	 */
	int[] weights = new int[9];

	public void setWeights(int center, int north, int south, int east, int west, int northEast, int southEast, int southWest, int northWest) {
		// The order is center, north, south, east, west, northEast, southEast, southWest,
		// northWest, which is not the field order declared in MooreRule.
		weights = new int[] { center, north, south, east, west, northEast, southEast, southWest, northWest };
	}

	/** The sum of each cell times its weight. */
	long weightedSum() {
		// Must follow the same order as setWeights, so that each weight meets its own cell.
		int[] cells = { center, north, south, east, west, northEast, southEast, southWest, northWest };
		long sum = 0;
		for (int i = 0; i < 9; i++)
			sum += (long) weights[i] * cells[i];
		return sum;
	}

	public int computePixel() {
		long missing = 32768;
		for (int weight : weights)
			missing -= weight;
		// The shift rounds down. With only the center weighted 16384 and a center of 65535,
		// missing is 16384, so (16384 * 65535 + 16384 * 32768) >> 15 = 49151.
		long value = weightedSum() + missing * 32768 >> 15;
		return value < 0 ? 0 : value > 65535 ? 65535 : (int) value;
	}
}
