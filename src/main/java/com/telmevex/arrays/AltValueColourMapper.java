/*
 * Colours a value by its upper 16 bits through the same palette lookup as ValueColourMapper.
 */
package com.telmevex.arrays;

import com.telmevex.maps.colour.Palette;

/**
 * Draws the upper half of a value, where the two-channel rules keep their second channel.
 */
public class AltValueColourMapper extends ValueColourMapper {

	public AltValueColourMapper(ValueMap map, Palette palette, int downScaling) {
		super(map, palette, downScaling);
	}

	public int toColour(int value) {
		// For 0x12340000 the base mapper receives 0x1234, which it then shifts by downScaling.
		return super.toColour(value >>> 16);
	}
}
