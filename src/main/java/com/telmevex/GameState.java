/*
 * Holds one texture panel's working state and draws it. The program runner, the particle emitter
 * and the ops all read and write these public fields directly; ops work on whatever map is in slot
 * 0. Each render runs the program, steps the particles, then draws slot 0 through outPalette into
 * the image. The constructor must run before the first render, because it sizes every slot map,
 * every palette line and the image to width by height.
 */
package com.telmevex;

import com.telmevex.arrays.ArrayCopy;
import com.telmevex.arrays.ArrayMix;
import com.telmevex.effects.particle.ParticleEmitter;
import com.telmevex.image.PixelImage;
import com.telmevex.maps.colour.Palette;
import com.telmevex.program.ProgramRunner;
import com.telmevex.utilities.SeededRandom;

/**
 * The surface of a texture panel: the program that runs it, the slots and palette slots its ops
 * act on, and the image that slot 0 is drawn into through the output palette.
 */
public class GameState {

	/**
	 * The number of slots, and also of palette slots; selectSlot indexes both arrays within
	 * 0..SLOTS-1.
	 */
	public static final int SLOTS = 4;

	/**
	 * size is fixed at construction as width * height, for example 128 * 128 = 16384 pixels for a
	 * panel.
	 */
	public int width, height, size;
	public PixelImage image;
	public ProgramRunner cursor = new ProgramRunner(this);
	public ArrayMix[] slots = new ArrayMix[SLOTS];
	public ArrayCopy[] paletteSlots = new ArrayCopy[SLOTS];
	/**
	 * Holds 256 colours, which matches the 256 entries that ValueColourMapper picks between.
	 */
	public Palette outPalette = new Palette(256);
	public SeededRandom random = new SeededRandom();
	public ParticleEmitter emitter = new ParticleEmitter(this);

	/** Frames rendered; count is the same, but ResetCounters sets it back to 0. */
	public int frame, count;
	/** Set by an op to have the panel drawn again even if its program has no frame part. */
	public int redraw;
	/** Values the ops set and read: x and y are 16-bit fractions of the surface's width and height. */
	public int x, y, lineValue, cellValue, seed, fValue, dValue, lValue, mask;
	public boolean active;
	/** The ranges of the lower and upper halves that the last two-channel rule pass produced. */
	public int lowMax, highMax, lowMin, highMin;

	public GameState(TG app, int width, int height) {
		this.width = width;
		this.height = height;
		// Plot, fill and drawLine all rely on these dimensions, because every slot map is made at
		// exactly width by height.
		this.size = width * height;
		for (int i = 0; i < SLOTS; i++) {
			slots[i] = new ArrayMix(width, height);
			// Each palette line is as long as the longer side, so a row or column pass over the
			// map can read an entry for every cell.
			paletteSlots[i] = new ArrayCopy(Math.max(width, height));
		}
		// The image's pixel array holds one int per cell of a slot map.
		image = new PixelImage(new int[size], width, height);
	}

	/**
	 * Runs a frame of the program, moves and draws the particles, then draws slot 0 through the
	 * output palette into the image.
	 */
	public void render() {
		// The program runs first so that its ops change slot 0 before the particles plot over it.
		// The image is then drawn from the result.
		cursor.run();
		emitter.step();
		frame++;
		count++;
		// Cleared on every render, so a request made before this render is answered by it and
		// costs only one extra frame.
		redraw = 0;
		// Only slot 0 is ever shown, so selectSlot decides which map appears on screen.
		slots[0].map.writeToImage(image, outPalette, false, false, 8);
		image.updatePixels();
	}

	/**
	 * Brings slot n to slot 0, where the ops work, and slot 0 to n.
	 */
	public void selectSlot(int n) {
		// A plain swap: selecting the same n twice restores the order, and selectSlot(0) changes
		// nothing. After selectSlot(2) and then selectSlot(3), the map that started in slot 2 ends
		// up in slot 3.
		ArrayMix selected = slots[n];
		slots[n] = slots[0];
		slots[0] = selected;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Sets the range of the lower half, which the next two-channel rule pass tracks anew.
	 */
	public void setRange(int a, int b) {
		// Only the lower half's range is set; highMin and highMax keep whatever values the last
		// pass left in them.
		lowMin = a;
		lowMax = b;
	}

	/**
	 * Draws value c at (x, y) of the surface into slot 0's map, through the map's offsets so it
	 * lands where that pixel of the image shows; coordinates wrap at the edges.
	 */
	public void plot(int x, int y, int c) {
		slots[0].map.writeOffset(x, y, c);
	}

	/**
	 * Plots the points from (x0, y0) to (x1, y1), both ends included.
	 */
	public void drawLine(int x0, int y0, int x1, int y1, int c) {
		// steps is the larger of the x and y distances, so every step moves at most one cell on
		// each axis. divisor is at least 1, so equal endpoints plot just one point and never
		// divide by zero. For (0,0) to (4,2), y = round(2 * i / 4) gives the points (0,0), (1,1),
		// (2,1), (3,2), (4,2).
		int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)), divisor = Math.max(steps, 1);
		for (int i = 0; i <= steps; i++)
			plot(x0 + Math.round((float) (x1 - x0) * i / divisor), y0 + Math.round((float) (y1 - y0) * i / divisor), c);
	}

	/**
	 * Fills row y from column x to its end.
	 */
	public void fill(int x, int y, int c) {
		// A start at or past width plots nothing; a negative start begins left of the surface, and
		// plot wraps it round.
		for (; x < width; x++)
			plot(x, y, c);
	}

	/**
	 * Fills column x from row y to its end.
	 */
	public void plotColumn(int x, int y, int c) {
		for (; y < height; y++)
			plot(x, y, c);
	}

	/**
	 * Plots a point of the top row.
	 */
	public void plotTopRow(int x, int c) {
		// The row is y = 0 of the surface, which goes through plot and so through the map's
		// offsets.
		plot(x, 0, c);
	}
}
