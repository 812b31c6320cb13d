/*
 * Runs one reaction-diffusion pass of DiffusionRule over a chosen slot. The rule reads its
 * parameters and the target state from these static fields, so they must be set before run.
 */
package com.telmevex.effects.cellular;

import com.telmevex.GameState;

/**
 * Reaction-diffusion on a slot's map through DiffusionRule, which reads the six parameters that
 * ChorusParamsOp sets before each run: rate and spread scale the diffusion of the lower and upper
 * halves (in 1/1024), depth and mix shift the reaction term away from them, feedback feeds the
 * lower half toward 65535 and delay decays the upper half (both in 1/65536).
 */
public class ChorusEffect {
	/**
	 * Shared by every caller; run points it at the state being processed before the pass reads it.
	 */
	public static GameState target;
	public static int depth, rate, feedback, delay, mix, spread;
	/**
	 * One rule instance serves every run and every state.
	 */
	static final DiffusionRule rule = new DiffusionRule();

	/**
	 * One pass over slot channel; the rule tracks the halves' ranges on the state.
	 */
	public static void run(GameState state, int channel) {
		target = state;
		// Offsets move before the pass here, whereas Effect moves them after its rule passes.
		state.slots[channel].map.advanceOffsets();
		CellularRules.applyVonNeumannRule(state.slots[channel], rule);
	}
}
