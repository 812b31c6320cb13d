package com.telmevex.effects.particle;

public class ParticleSpec {

	public ParticleSpec(int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
		throw new UnsupportedOperationException("issue 7");
	}
}
