/*
 * Wraps one ValueLine and gives the ops three ways to change it: copy it from another slot, pull
 * its entries toward gray, or fill it by evaluating program code once per entry. run reads and
 * rewinds the shared runner of Engine.state, so it may only be called while that state's program
 * is at the expression to evaluate.
 */
package com.telmevex.arrays;

import com.telmevex.GameState;
import com.telmevex.instructions.Engine;

/**
 * A palette slot of the state: a line of values and the operations the ops run on it.
 */
public class ArrayCopy {

	public ValueLine palette;

	public ArrayCopy(int length) {
		// The length is fixed at construction (GameState passes the longer side) until the line is
		// replaced or resized.
		palette = new ValueLine(length);
	}

	/**
	 * Copies a's line into b.
	 */
	public static void copy(ArrayCopy a, ArrayCopy b) {
		// b gets a clone, so later changes to either line do not show in the other. b also takes
		// a's length.
		b.palette.values = a.palette.values.clone();
	}

	/**
	 * As ArrayMix.apply, on the line.
	 */
	public void apply(int saturation, int gray, GameState state) {
		int[] values = palette.values;
		// Each entry uses the same clamped formula as a map cell.
		for (int i = 0; i < values.length; i++)
			values[i] = ArrayMix.towardGray(values[i], saturation, gray);
	}

	/**
	 * Fills the line from the expression that follows in the running program, evaluated again for
	 * each entry with the state's x set to the entry's 16-bit fraction of the line.
	 */
	public void run() {
		GameState state = Engine.state;
		// Every entry rewinds the runner to this position and evaluates the same expression again.
		// After the loop the runner is left just past that expression.
		int start = state.cursor.pos;
		int[] values = palette.values;
		for (int i = 0; i < values.length; i++) {
			// Entry i sees x = i * 65536 / length; for a line of 128 that is 0, 512, 1024 and so
			// on, up to 65024.
			state.x = palette.fraction(i);
			state.cursor.pos = start;
			values[i] = state.cursor.next();
		}
	}
}
