/*
 * Adds the eight surrounding cells (not the centre), shifts the sum right by three to get their
 * mean, adds offset, and keeps the low 16 bits.
 */
package com.telmevex.effects.cellular;

final class AverageBlendRule extends MooreRule {
	int offset;

	public void init(int value) {
		offset = value;
	}

	public int computePixel() {
		// Addition binds tighter than the shift and the mask, so eight neighbours of 800 each with
		// an offset of 10 give 6400 >> 3 = 800, then 810.
		return (north + south + east + west + southEast + northEast + northWest + southWest >> 3) + offset & 65535;
	}
}
