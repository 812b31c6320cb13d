package com.telmevex.effects.cellular;

final class NeighborAverageRule extends NeumannRule {
	int offset;

	public void setOffset(int value) {
		offset = value;
	}

	public int computePixel() {
		// The four-neighbour average plus offset is masked, so it wraps instead of clamping.
		return (n + s + e + w >> 2) + offset & 65535;
	}
}
