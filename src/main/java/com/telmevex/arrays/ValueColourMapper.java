/*
 * Turns a map value into a colour by shifting it right and indexing the palette's 256 colours, for
 * maps drawn to an image.
 */
package com.telmevex.arrays;

import com.telmevex.maps.colour.ColourMapper;
import com.telmevex.maps.colour.Palette;

/**
 * Draws the lower half of a value: the value shifted right by downScaling picks one of the 256
 * palette colours, so downScaling 8 spreads 0..65535 over the whole palette.
 */
public class ValueColourMapper implements ColourMapper {

	final int[] colors;
	final int downScaling;

	public ValueColourMapper(ValueMap map, Palette palette, int downScaling) {
		// Only the array reference is kept, so changes to the palette's existing entries show in
		// later lookups.
		this.colors = palette.colors;
		this.downScaling = downScaling;
	}

	public int toColour(int value) {
		// Only 8 bits select a colour, so a larger result wraps. With downScaling 4, the value
		// 4096 gives 256 & 0xFF = 0.
		return colors[value >>> downScaling & 0xFF];
	}
}
