/*
 * Runs one zoo step on slot 0, choosing a neighbourhood shape from size. The hexagonal case also
 * flips the map's phase, and every valid size moves the offsets afterwards.
 */
package com.telmevex.effects.cellular;

import com.telmevex.GameState;
import com.telmevex.arrays.ArrayMix;

/**
 * Weighted-sum passes over the neighbourhoods of the cellular zoo.
 */
public class ZooEffects {

	/**
	 * One pass of WeightedSumRule over slot 0, with the centre weighted p0 and each neighbour p1
	 * (in 1/32768). size is the neighbourhood: 4 the orthogonal neighbours, 6 the hexagonal ones
	 * (the rows' half-cell shift flips with the map's phase, as the pass moves the map up a row),
	 * 8 all eight. Any other size does nothing.
	 */
	public static void apply(GameState state, int size, int p0, int p1) {
		ArrayMix slot = state.slots[0];
		if (size == 4)
			CellularRules.weightedSumMoore(slot, p0, p1, p1, p1, p1, 0, 0, 0, 0);
		else if (size == 8)
			CellularRules.weightedSumMoore(slot, p0, p1, p1, p1, p1, p1, p1, p1, p1);
		else if (size == 6) {
			// A fresh rule is made for every pass.
			WeightedSumRule rule = new WeightedSumRule();
			// North and south are weighted 0, so the centre and the six other cells form the
			// hexagon.
			rule.setWeights(p0, 0, 0, p1, p1, p1, p1, p1, p1);
			CellularRules.generalHexOperation(slot, rule);
			// Advanced after the pass, so the next hexagonal pass uses the other row shift.
			slot.map.phase++;
		} else
			return;
		// Skipped for invalid sizes, which return before this line.
		slot.map.advanceOffsets();
	}
}
