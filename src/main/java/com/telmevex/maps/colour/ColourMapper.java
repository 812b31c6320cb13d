/*
 * Maps one map value to a packed 0xRRGGBB colour for drawing.
 */
package com.telmevex.maps.colour;

/**
 * Turns a map value into a 0xRRGGBB colour.
 */
public interface ColourMapper {

	int toColour(int value);
}
