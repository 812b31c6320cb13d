/*
 * Computes a full two-dimensional DFT of a slot's lower halves and packs magnitude and phase back
 * into the same cells, overwriting the map.
 */
package com.telmevex.fourier;

import com.telmevex.arrays.ArrayMix;
import com.telmevex.arrays.ValueMap;

/**
 * The 2-D discrete Fourier transform of a slot's map.
 */
public class Fourier {

	/**
	 * Replaces the lower halves of the values by their transform: the lower half of cell (u, v)
	 * becomes the magnitude of frequency u across and v down, divided by the number of cells so it
	 * stays in 0..65535 (a map of 65535 everywhere gives 65535 at (0, 0)), and the upper half its
	 * phase as a 16-bit fraction of a turn.
	 */
	public static void forward(ArrayMix slot) {
		ValueMap map = slot.map;
		int w = map.width, h = map.height;
		double[][] re = new double[w][h], im = new double[w][h];
		// Only the lower 16 bits are read; upper halves are ignored and then overwritten.
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				re[x][y] = map.values[x][y] & 0xFFFF;
		// Rows, then columns: each a 1-D transform of length w or h.
		for (int y = 0; y < h; y++) {
			// The arrays are indexed [x][y], so rows must be copied out, while each column re[x]
			// can be transformed in place below.
			double[] rowRe = new double[w], rowIm = new double[w];
			for (int x = 0; x < w; x++) {
				rowRe[x] = re[x][y];
				rowIm[x] = im[x][y];
			}
			transform(rowRe, rowIm);
			for (int x = 0; x < w; x++) {
				re[x][y] = rowRe[x];
				im[x][y] = rowIm[x];
			}
		}
		for (int x = 0; x < w; x++)
			transform(re[x], im[x]);
		for (int u = 0; u < w; u++)
			for (int v = 0; v < h; v++) {
				int magnitude = (int) Math.round(Math.hypot(re[u][v], im[u][v]) / (w * h));
				// atan2 gives -pi..pi. Masking wraps negative turns, so -pi/2 becomes -16384 &
				// 0xFFFF = 49152.
				int phase = (int) Math.round(Math.atan2(im[u][v], re[u][v]) / (2 * Math.PI) * 65536) & 0xFFFF;
				// A cell with zero magnitude gets phase 0, since its angle carries no information.
				map.values[u][v] = (magnitude > 65535 ? 65535 : magnitude) | (magnitude == 0 ? 0 : phase << 16);
			}
	}

	/** The 1-D discrete transform of a complex sequence, in place. */
	static void transform(double[] re, double[] im) {
		// A direct sum costing n squared steps per call, for example 16384 for a line of 128,
		// using tables of the n twiddle factors.
		int n = re.length;
		double[] cos = new double[n], sin = new double[n], outRe = new double[n], outIm = new double[n];
		for (int i = 0; i < n; i++) {
			cos[i] = Math.cos(2 * Math.PI * i / n);
			// The negative sine gives the forward transform's e^(-2 pi i k t / n).
			sin[i] = -Math.sin(2 * Math.PI * i / n);
		}
		for (int k = 0; k < n; k++)
			for (int t = 0; t < n; t++) {
				// k * t mod n picks the table entry; the long keeps the product from overflowing.
				int i = (int) ((long) k * t % n);
				outRe[k] += re[t] * cos[i] - im[t] * sin[i];
				outIm[k] += re[t] * sin[i] + im[t] * cos[i];
			}
		System.arraycopy(outRe, 0, re, 0, n);
		System.arraycopy(outIm, 0, im, 0, n);
	}
}
