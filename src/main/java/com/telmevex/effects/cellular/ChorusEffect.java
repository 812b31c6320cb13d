package com.telmevex.effects.cellular;

import com.telmevex.GameState;

/**
 * Reaction-diffusion on a slot's map, through DiffusionRule. ChorusParamsOp sets the parameters
 * before each run.
 */
public class ChorusEffect {
	public static GameState target;
	public static int depth, rate, feedback, delay, mix, spread;

	public static void run(GameState state, int channel) {
		throw new UnsupportedOperationException("issue 4");
	}
}
