package com.telmevex.effects;

import com.telmevex.GameState;

public class Effect {

	public static void apply(GameState state, int n) {
		throw new UnsupportedOperationException("issue 4");
	}
}
