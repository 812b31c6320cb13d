/*
 * Fills a palette line from slot 0's map of Engine.state, the state whose program is running,
 * reading a row or column by 16-bit fractions.
 */
package com.telmevex.fourier;

import com.telmevex.GameState;
import com.telmevex.arrays.ArrayCopy;
import com.telmevex.arrays.ValueMap;
import com.telmevex.instructions.Engine;

/**
 * Samples slot 0's map of the running state into a palette slot's line: at as many evenly spaced
 * points as the line is long, interpolated between the cells.
 */
public class SampleOps {

	/**
	 * Samples across the map, along the row at the state's y.
	 */
	public static void sample(ArrayCopy slot) {
		// The state comes from Engine, not from the caller, so this may only run during a program.
		GameState state = Engine.state;
		int[] line = slot.palette.values;
		// Entry i samples at fraction i * 65536 / length; a line of 128 steps 512 apart. The y
		// position is masked to 16 bits, so it wraps.
		for (int i = 0; i < line.length; i++)
			line[i] = state.slots[0].map.sampleInterpolated(slot.palette.fraction(i), state.y & 0xFFFF);
	}

	/**
	 * Samples down the map, along the column at the state's x.
	 */
	public static void sampleAlt(ArrayCopy slot) {
		GameState state = Engine.state;
		int[] line = slot.palette.values;
		for (int i = 0; i < line.length; i++)
			line[i] = state.slots[0].map.sampleInterpolated(state.x & 0xFFFF, slot.palette.fraction(i));
	}
}
