/*
 * Adds the four orthogonal neighbours, shifts right by two for their mean, adds offset and keeps
 * the low 16 bits.
 */
package com.telmevex.effects.cellular;

final class NeighborAverageRule extends VonNeumannRule {
	int offset;

	public void setOffset(int value) {
		offset = value;
	}

	public int computePixel() {
		return (north + south + east + west >> 2) + offset & 65535;
	}
}
