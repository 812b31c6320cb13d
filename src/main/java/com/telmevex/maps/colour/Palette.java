/*
 * Holds a fixed-size array of packed colours, all zero when created.
 */
package com.telmevex.maps.colour;

/**
 * A table of 0xRRGGBB colours.
 */
public class Palette {

	public int[] colors;

	public Palette(int size) {
		colors = new int[size];
	}
}
