/*
 * Computes one cell from its Moore neighbourhood, with a level in the high 16 bits and a weight in
 * the low 16 bits of each packed int. It builds two sets of clamped deltas: level differences
 * scaled by neighbour weights, which adjust the weight, and weight differences scaled by neighbour
 * levels, which adjust the level. Threshold checks on the opposite half then add random noise or
 * subtract a fixed 16384 from each, and both results are clamped, tracked on CellularEffect.target
 * and packed back.
 */
package com.telmevex.effects.cellular;

final class GradientRule extends MooreRule {
	int value;
	int brightness;
	int settleCount;

	/**
	 * Prepares the range trackers for a new pass with sentinels outside 0 to 65535.
	 */
	public void reset() {
		CellularEffect.target.lowMax = -1;
		CellularEffect.target.highMax = -1;
		CellularEffect.target.lowMin = 65536;
		CellularEffect.target.highMin = 65536;
		// Diagonal deltas shift two places further than orthogonal ones, so with shift 1 they are
		// divided by 8 instead of 2.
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
		// First set: the neighbour's level minus the centre level, scaled by the neighbour's
		// weight; northEast is the ninth cell named centerChroma.
		int eastLumaDelta = (eastLuma - centerLuma) * eastWeight >> CellularEffect.shift;
		int westLumaDelta = (westLuma - centerLuma) * westWeight >> CellularEffect.shift;
		int northLumaDelta = (northLuma - centerLuma) * northWeight >> CellularEffect.shift;
		int southLumaDelta = (southLuma - centerLuma) * southWeight >> CellularEffect.shift;
		int chromaLumaDelta = (centerChroma - centerLuma) * centerChromaWeight >> settleCount;
		int fLumaDelta = (fLuma - centerLuma) * fWeight >> settleCount;
		int dLumaDelta = (dLuma - centerLuma) * dWeight >> settleCount;
		int gLumaDelta = (gLuma - centerLuma) * gWeight >> settleCount;
		// A negative delta cannot fall below minus one eighth of the centre weight; a positive one
		// cannot exceed one eighth of that neighbour's weight.
		int centerEighth = centerWeight >> 3;

		if (eastLumaDelta > eastWeight >> 3)
			eastLumaDelta = eastWeight >> 3;
		if (-eastLumaDelta > centerEighth)
			eastLumaDelta = -centerEighth;
		if (westLumaDelta > westWeight >> 3)
			westLumaDelta = westWeight >> 3;
		if (-westLumaDelta > centerEighth)
			westLumaDelta = -centerEighth;
		if (northLumaDelta > northWeight >> 3)
			northLumaDelta = northWeight >> 3;
		if (-northLumaDelta > centerEighth)
			northLumaDelta = -centerEighth;
		if (southLumaDelta > southWeight >> 3)
			southLumaDelta = southWeight >> 3;
		if (-southLumaDelta > centerEighth)
			southLumaDelta = -centerEighth;
		if (chromaLumaDelta > centerChromaWeight >> 3)
			chromaLumaDelta = centerChromaWeight >> 3;
		if (-chromaLumaDelta > centerEighth)
			chromaLumaDelta = -centerEighth;
		if (fLumaDelta > fWeight >> 3)
			fLumaDelta = fWeight >> 3;
		if (-fLumaDelta > centerEighth)
			fLumaDelta = -centerEighth;
		if (dLumaDelta > dWeight >> 3)
			dLumaDelta = dWeight >> 3;
		if (-dLumaDelta > centerEighth)
			dLumaDelta = -centerEighth;
		if (gLumaDelta > gWeight >> 3)
			gLumaDelta = gWeight >> 3;
		if (-gLumaDelta > centerEighth)
			gLumaDelta = -centerEighth;
		// Second set swaps the roles: the neighbour's weight minus the centre weight, scaled by
		// the neighbour's level.
		int eastChromaDelta = (eastWeight - centerWeight) * eastLuma >> CellularEffect.shift;
		int westChromaDelta = (westWeight - centerWeight) * westLuma >> CellularEffect.shift;
		int northChromaDelta = (northWeight - centerWeight) * northLuma >> CellularEffect.shift;
		int southChromaDelta = (southWeight - centerWeight) * southLuma >> CellularEffect.shift;
		int chromaChromaDelta = (centerChromaWeight - centerWeight) * centerChroma >> settleCount;
		int fChromaDelta = (fWeight - centerWeight) * fLuma >> settleCount;
		int dChromaDelta = (dWeight - centerWeight) * dLuma >> settleCount;
		int gChromaDelta = (gWeight - centerWeight) * gLuma >> settleCount;
		// Here the negative cap is one eighth of the centre level, and the positive cap is one
		// eighth of each neighbour's level.
		int lumaEighth = centerLuma >> 3;

		if (eastChromaDelta > eastLuma >> 3)
			eastChromaDelta = eastLuma >> 3;
		if (-eastChromaDelta > lumaEighth)
			eastChromaDelta = -lumaEighth;
		if (westChromaDelta > westLuma >> 3)
			westChromaDelta = westLuma >> 3;
		if (-westChromaDelta > lumaEighth)
			westChromaDelta = -lumaEighth;
		if (northChromaDelta > northLuma >> 3)
			northChromaDelta = northLuma >> 3;
		if (-northChromaDelta > lumaEighth)
			northChromaDelta = -lumaEighth;
		if (southChromaDelta > southLuma >> 3)
			southChromaDelta = southLuma >> 3;
		if (-southChromaDelta > lumaEighth)
			southChromaDelta = -lumaEighth;
		if (chromaChromaDelta > centerChroma >> 3)
			chromaChromaDelta = centerChroma >> 3;
		if (-chromaChromaDelta > lumaEighth)
			chromaChromaDelta = -lumaEighth;
		if (fChromaDelta > fLuma >> 3)
			fChromaDelta = fLuma >> 3;
		if (-fChromaDelta > lumaEighth)
			fChromaDelta = -lumaEighth;
		if (dChromaDelta > dLuma >> 3)
			dChromaDelta = dLuma >> 3;
		if (-dChromaDelta > lumaEighth)
			dChromaDelta = -lumaEighth;
		if (gChromaDelta > gLuma >> 3)
			gChromaDelta = gLuma >> 3;
		if (-gChromaDelta > lumaEighth)
			gChromaDelta = -lumaEighth;

		// The centre weight plus an eighth of the summed first-set deltas, minus offset; 8000 with
		// deltas summing to 800 and offset 0 gives 8100.
		value = (((centerWeight << 3) + northLumaDelta + southLumaDelta + eastLumaDelta + westLumaDelta + chromaLumaDelta + fLumaDelta + dLumaDelta + gLumaDelta) >> 3)
				- CellularEffect.offset;

		// A high centre level adds random noise from 0 up to threshold minus one; a low one
		// subtracts 16384, which often clamps to 0.
		if (centerLuma > CellularEffect.highThreshold)
			value = value + CellularEffect.target.random.nextInt(CellularEffect.threshold);
		if (centerLuma < CellularEffect.lowThreshold)
			value = value - 16384;

		value = value < 0 ? 0 : value > 65535 ? 65535 : value;

		// The level is built the same way from the centre level and the second-set deltas.
		brightness = (((centerLuma << 3) + northChromaDelta + southChromaDelta + eastChromaDelta + westChromaDelta + chromaChromaDelta + fChromaDelta + dChromaDelta + gChromaDelta) >> 3)
				- CellularEffect.offset;

		// Unlike the weight, the level's thresholds test the centre weight, so each half is
		// steered by the other.
		if (centerWeight > CellularEffect.highThreshold)
			brightness = brightness + CellularEffect.target.random.nextInt(CellularEffect.threshold);
		if (centerWeight < CellularEffect.lowThreshold)
			brightness = brightness - 16384;

		brightness = brightness < 0 ? 0 : brightness > 65535 ? 65535 : brightness;

		// The running extremes cover every pixel of the pass until the next reset.
		CellularEffect.target.lowMax = value > CellularEffect.target.lowMax ? value : CellularEffect.target.lowMax;
		CellularEffect.target.lowMin = value < CellularEffect.target.lowMin ? value : CellularEffect.target.lowMin;
		CellularEffect.target.highMax = brightness > CellularEffect.target.highMax ? brightness : CellularEffect.target.highMax;
		CellularEffect.target.highMin = brightness < CellularEffect.target.highMin ? brightness : CellularEffect.target.highMin;

		// Both halves are clamped to 16 bits, so the packing keeps them apart.
		return value | (brightness << 16);
	}
}
