/*
 * Normalises a nine-cell weighted sum by the total absolute weight.
 */
package com.telmevex.effects.cellular;

/**
 * A weighted sum of the nine cells scaled by the total size of the weights, so the result always
 * spans 0..65535: positive weights alone give a weighted mean, and weights summing to zero give
 * their response around mid-range (32768). With every weight 0 the centre is kept.
 */
final class MooreScaledRule extends MooreAdjustedRule {

	public int computePixel() {
		long positive = 0, negative = 0;
		for (int weight : weights)
			if (weight > 0)
				positive += weight;
			else
				negative -= weight;
		// Without this check, all-zero weights would divide by zero.
		if (positive + negative == 0)
			return center;
		// Negative weights are offset by full range, so a negative weight on a full cell adds 0.
		long value = (weightedSum() + 65536 * negative) / (positive + negative);
		return value > 65535 ? 65535 : (int) value;
	}
}
