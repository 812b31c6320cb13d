package com.telmevex.effects.cellular;

import com.telmevex.GameState;

public class ZooEffects {

	public static void apply(GameState state, int size, int p0, int p1) {
		throw new UnsupportedOperationException("issue 4");
	}
}
