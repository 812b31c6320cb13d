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

	public static final int SLOTS = 4;

	public int width, height, size;
	public PixelImage image;
	public ProgramRunner cursor = new ProgramRunner(this);
	public ArrayMix[] slots = new ArrayMix[SLOTS];
	public ArrayCopy[] paletteSlots = new ArrayCopy[SLOTS];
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
		this.size = width * height;
		for (int i = 0; i < SLOTS; i++) {
			slots[i] = new ArrayMix(width, height);
			paletteSlots[i] = new ArrayCopy(Math.max(width, height));
		}
		image = new PixelImage(new int[size], width, height);
	}

	/**
	 * Runs a frame of the program, then draws slot 0 through the output palette into the image.
	 */
	public void render() {
		cursor.run();
		frame++;
		count++;
		redraw = 0;
		slots[0].map.writeToImage(image, outPalette, false, false, 8);
		image.updatePixels();
	}

	/**
	 * Brings slot n to slot 0, where the ops work, and slot 0 to n.
	 */
	public void selectSlot(int n) {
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
		lowMin = a;
		lowMax = b;
	}

	public void plot(int x, int y, int c) {
		throw new UnsupportedOperationException("issue 7");
	}

	public void drawLine(int x0, int y0, int x1, int y1, int c) {
		throw new UnsupportedOperationException("issue 7");
	}

	public void fill(int a, int b, int c) {
		throw new UnsupportedOperationException("issue 7");
	}

	public void plotColumn(int a, int b, int c) {
		throw new UnsupportedOperationException("issue 7");
	}

	public void plotTopRow(int a, int c) {
		throw new UnsupportedOperationException("issue 7");
	}
}
