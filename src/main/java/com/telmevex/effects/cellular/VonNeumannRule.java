/*
 * Defines the base for five-cell rules, which a pass fills and then reads one value from per cell.
 */
package com.telmevex.effects.cellular;

/**
 * A rule over a cell and its four orthogonal neighbours, used as MooreRule is.
 */
public abstract class VonNeumannRule {

	public int center, north, south, east, west;

	public void reset() {
	}

	public abstract int computePixel();
}
