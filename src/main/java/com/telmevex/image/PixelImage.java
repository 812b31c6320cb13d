/*
 * Wraps an AWT Image, optionally backed by an int pixel array. Pixel-backed instances use a
 * MemoryImageSource in animated full-buffer mode, so after pixels are written, updatePixels pushes
 * them to the image. Instances built from an Image start with no array; getPixels grabs one with
 * PixelGrabber and caches it.
 */
package com.telmevex.image;

import com.telmevex.TG;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class PixelImage {

	public int[] pixels;
	public int width, height;
	public MemoryImageSource source;
	public Image image;

	/**
	 * No alpha mask is given, so the top byte of each pixel is ignored.
	 */
	static ColorModel colorModel = new DirectColorModel(32, 0x00FF0000, //Red
			0x0000FF00, //Green
			0x000000FF //Blue
			);

	static Toolkit toolkit = Toolkit.getDefaultToolkit();

	/**
	 * Copies into a new array and source, so the copy does not share pixels with img.
	 */
	public PixelImage(PixelImage img) {
		// copy an image
		this.width = img.measureWidth(null);
		this.height = img.measureHeight(null);
		int[] old = img.getPixels();
		int[] n = new int[old.length];
		for (int i = 0; i < width; i++)
			for (int j = 0; j < height; j++)
				n[i + width * j] = old[i + width * j];
		setPixels(n, width, height);
	}

	public PixelImage(Image img) {
		setImage(img);
	}

	/**
	 * Uses MemoryImageSource's default colour model and leaves the pixels, width and height fields
	 * unset, so getPixels later grabs from the image.
	 */
	public PixelImage(int[] pixels, int width, int height, boolean placeholder) {
		// the pixel array and size are not stored in this instance
		source = new MemoryImageSource(width, height, pixels, 0, width);
		source.setAnimated(true);
		image = toolkit.createImage(source);
	}

	public PixelImage(int[] pixels, int width, int height) {

		setPixels(pixels, width, height);
	}

	/**
	 * The array is held by reference; changes to it show only after updatePixels.
	 */
	public void setPixels(int[] pixels, int width, int height) {
		this.pixels = pixels;
		this.width = width;
		this.height = height;

		source = new MemoryImageSource(this.width, this.height, colorModel, this.pixels, 0, this.width);

		source.setAnimated(true);
		source.setFullBufferUpdates(true);

		image = toolkit.createImage(source);
	}

	/**
	 * Needs a source; instances built from an Image have none.
	 */
	public void updatePixels() {
		source.newPixels();
	}

	void setImage(Image theImage) {
		image = theImage;
		width = image.getWidth(null);
		height = image.getHeight(null);
		pixels = null;
	}

	Image getImage() {
		return image;
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}

	int measureWidth(Object observer) {
		return image.getWidth(null);
	}

	int measureHeight(Object observer) {
		return image.getHeight(null);
	}

	/**
	 * Grabs only when no array is cached; after an interrupt the exception is logged and the array
	 * is returned as filled so far.
	 */
	public int[] getPixels() {
		if (pixels == null || pixels.length < 1) {
			width = measureWidth(null);
			height = measureHeight(null);

			pixels = new int[width * height];
			PixelGrabber pg = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
			try {
				pg.grabPixels();
			} catch (InterruptedException e) {
				log(e.toString());
			}
		}
		return pixels;
	}

	static void log(String m) {
		System.out.println(m);
	}

	public static void main(String[] args) {
		TG.main(null);
	}
}
