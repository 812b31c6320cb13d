/*
 * Computes one cell from its Moore neighbourhood, with a level in the high 16 bits and a weight in
 * the low 16 bits of each packed int. The new weight is the centre weight plus an eighth of the
 * neighbour level differences scaled by their weights, shifted by offset and threshold
 * adjustments. The new level is the mean of the eight neighbour levels lowered as the new weight
 * grows. Results widen the trackers on CellularEffect.target.
 */
package com.telmevex.effects.cellular;

final class SmoothingRule extends MooreRule {
	int value;
	int brightness;
	int settleCount;

	public void reset() {
		CellularEffect.target.lowMax = -1;
		CellularEffect.target.highMax = -1;
		CellularEffect.target.lowMin = 65536;
		CellularEffect.target.highMin = 65536;
		// Diagonal products shift two places further than orthogonal ones, so they count a quarter
		// as much.
		settleCount = CellularEffect.shift + 2;
	}

	public int computePixel() {
		int northLuma = north >>> 16;
		int southLuma = south >>> 16;
		int eastLuma = east >>> 16;
		int westLuma = west >>> 16;
		int centerLuma = center >>> 16;
		int centerChroma = northEast >>> 16;
		int dLuma = southEast >>> 16;
		int fLuma = southWest >>> 16;
		int gLuma = northWest >>> 16;
		int northWeight = north & 65535;
		int southWeight = south & 65535;
		int eastWeight = east & 65535;
		int westWeight = west & 65535;
		int centerWeight = center & 65535;
		int centerChromaWeight = northEast & 65535;
		int dWeight = southEast & 65535;
		int fWeight = southWest & 65535;
		int gWeight = northWest & 65535;
		// Unlike the other Moore rules here, these deltas are summed without clamping.
		int eastDelta = (eastLuma - centerLuma) * eastWeight >> CellularEffect.shift;
		int westDelta = (westLuma - centerLuma) * westWeight >> CellularEffect.shift;
		// With a centre weight of 8000, deltas summing to 800 and offset 0, the shift by 3 gives
		// 8000 + 100 = 8100.
		value = ((centerWeight << 3) + ((northLuma - centerLuma) * northWeight >> CellularEffect.shift) + ((southLuma - centerLuma) * southWeight >> CellularEffect.shift) + eastDelta + westDelta
				+ ((centerChroma - centerLuma) * centerChromaWeight >> settleCount) + ((fLuma - centerLuma) * fWeight >> settleCount) + ((dLuma - centerLuma) * dWeight >> settleCount) + ((gLuma - centerLuma) * gWeight >> settleCount) >> 3)
				- CellularEffect.offset;

		if (centerLuma > CellularEffect.highThreshold)
			value = value + CellularEffect.target.random.nextInt(CellularEffect.threshold);
		if (centerLuma < CellularEffect.lowThreshold)
			value = value - 4096;
		// A centre level below all four orthogonal neighbours, a local minimum, loses a further
		// 64.
		if ((centerLuma < northLuma) && (centerLuma < southLuma) && (centerLuma < eastLuma) && (centerLuma < westLuma))
			value = value - 64;

		value = value < 0 ? 0 : value > 65535 ? 65535 : value;

		// The mean of the eight neighbour levels plus 32, minus the new weight divided by 128;
		// levels of 1000 and a weight of 12800 give 932.
		brightness = (northLuma + southLuma + eastLuma + westLuma + centerChroma + dLuma + fLuma + gLuma >> 3) + 32 - (value >> 7);
		brightness = brightness < 0 ? 0 : brightness > 65535 ? 65535 : brightness;

		// The running extremes cover every pixel of the pass until the next reset.
		CellularEffect.target.lowMax = value > CellularEffect.target.lowMax ? value : CellularEffect.target.lowMax;
		CellularEffect.target.lowMin = value < CellularEffect.target.lowMin ? value : CellularEffect.target.lowMin;
		CellularEffect.target.highMax = brightness > CellularEffect.target.highMax ? brightness : CellularEffect.target.highMax;
		CellularEffect.target.highMin = brightness < CellularEffect.target.highMin ? brightness : CellularEffect.target.highMin;

		return value | (brightness << 16);
	}
}
