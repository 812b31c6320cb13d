package com.telmevex.effects.particle;

import com.telmevex.GameState;

public class ParticleEmitter {

	public ParticleEmitter(GameState state) {
	}

	public void emit(ParticleSpec spec) {
		throw new UnsupportedOperationException("issue 7");
	}
}
