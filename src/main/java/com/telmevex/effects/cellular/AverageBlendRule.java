package com.telmevex.effects.cellular;

final class AverageBlendRule extends MooreRule {
	int offset;

	public void init(int value) {
		offset = value;
	}

	public int computePixel() {
		// The eight-neighbour average plus offset is masked, so it wraps instead of clamping.
		return (n + s + e + w + d + b + g + f >> 3) + offset & 65535;
	}
}
