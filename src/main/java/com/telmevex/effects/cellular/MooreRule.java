/*
 * Defines the base for nine-cell rules: the pass fills the fields and reads back one value per
 * window.
 */
package com.telmevex.effects.cellular;

/**
 * A rule over a cell and its eight neighbours. The pass sets the nine fields for each window and
 * takes computePixel() as the new value; reset() is called once before each pass.
 */
public abstract class MooreRule {

	public int center, north, south, east, west, northWest, northEast, southWest, southEast;

	/**
	 * Does nothing by default. A subclass with state kept over a pass clears it here.
	 */
	public void reset() {
	}

	public abstract int computePixel();
}
