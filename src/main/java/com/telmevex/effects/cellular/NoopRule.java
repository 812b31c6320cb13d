/*
 * Returns the centre cell unchanged as each window's new value.
 */
package com.telmevex.effects.cellular;

/**
 * Keeps each cell as it is, so a pass only moves the map one cell toward lower x and y.
 */
final class NoopRule extends MooreRule {

	public int computePixel() {
		return center;
	}
}
