/*
 * Dispatches numbered whole-map effects onto slot 0. Rule passes take their neighbourhoods from
 * CellularRules; setup cases rebuild the map through ValueMap. CellularEffect.target is pointed at
 * this state before any case runs.
 */
package com.telmevex.effects;

import com.telmevex.GameState;
import com.telmevex.arrays.ArrayMix;
import com.telmevex.arrays.ValueMap;
import com.telmevex.effects.ca.waves.WaveOps;
import com.telmevex.effects.cellular.CellularEffect;
import com.telmevex.effects.cellular.CellularRules;

/**
 * The effects without parameters of their own, on slot 0, selected by number.
 */
public class Effect {

	/**
	 * 0 to 2: a wave step (WaveOps.applyMode 0 to 2); 3: the rug rule, offset by the frame count;
	 * 4: ridges; 5: the mask rule; 6: the gradient rule; 7: the smoothing rule; 8 to 11: the map set
	 * up as random cells, the reaction-diffusion square, a drainage pattern or particles for
	 * aggregation. Any other number does nothing. The passes move the offsets with the map.
	 */
	public static void apply(GameState state, int n) {
		ArrayMix slot = state.slots[0];
		ValueMap map = slot.map;
		// Set before the switch, so any rule used below reads this state.
		CellularEffect.target = state;
		switch (n) {
		// Wave steps return here and do not move the offsets after the pass.
		case 0: case 1: case 2: WaveOps.applyMode(slot, n); return;
		// The rule is offset by count, which ResetCounters sets back to 0, rather than by frame.
		case 3: CellularRules.rugMoore(slot, state.count); return;
		case 4: CellularRules.ridgeFinderVN(slot); break;
		case 5: CellularRules.applyVonNeumannRule(slot, CellularEffect.activeRule); break;
		case 6: CellularRules.applyMooreRule(slot, CellularEffect.gradientRule); break;
		case 7: CellularRules.applyMooreRule(slot, CellularEffect.smoothRule); break;
		// Setup cases also return without advancing the offsets.
		case 8: map.randomiseCells(); return;
		case 9: map.rdSquare(); return;
		case 10: map.drainagePatternSetup(); return;
		case 11: map.diffusionLimitedAggregationSetup(); return;
		default: return;
		}
		// Reached only by cases 4 to 7, the ones that break.
		map.advanceOffsets();
	}
}
