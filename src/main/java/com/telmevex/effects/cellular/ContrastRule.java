/*
 * Computes one cell from its Moore neighbourhood, where each packed int holds a level in the high
 * 16 bits and a weight in the low 16 bits. Each neighbour's level difference from the centre is
 * scaled by that neighbour's weight and clamped, and the sum of these eight deltas nudges the
 * centre weight into the new low half. The new high half is a weighted mean of the centre and
 * orthogonal levels, shifted by bias and offset, plus the summed delta sizes. Every result also
 * widens the min and max trackers on CellularEffect.target.
 */
package com.telmevex.effects.cellular;

final class ContrastRule extends MooreRule {
	int value;
	int brightness;
	int settleCount;
	int lastMaxChroma;

	public void reset() {
		// Captures the previous pass's smallest high half before the trackers are reset below.
		lastMaxChroma = CellularEffect.target.highMin;
		CellularEffect.target.lowMax = -1;
		CellularEffect.target.highMax = -1;
		CellularEffect.target.lowMin = 65536;
		CellularEffect.target.highMin = 65536;
		// Diagonal deltas shift two places further than orthogonal ones, so with shift 1 the
		// orthogonal products are halved and the diagonal ones divided by 8.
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
		// Each delta is the neighbour's level minus the centre level, times the neighbour's
		// weight; northEast stands in as a ninth cell under the name centerChroma.
		int eastDelta = (eastLuma - centerLuma) * eastWeight >> CellularEffect.shift;
		int westDelta = (westLuma - centerLuma) * westWeight >> CellularEffect.shift;
		int northDelta = (northLuma - centerLuma) * northWeight >> CellularEffect.shift;
		int southDelta = (southLuma - centerLuma) * southWeight >> CellularEffect.shift;
		int chromaDelta = (centerChroma - centerLuma) * centerChromaWeight >> settleCount;
		int fDelta = (fLuma - centerLuma) * fWeight >> settleCount;
		int dDelta = (dLuma - centerLuma) * dWeight >> settleCount;
		int gDelta = (gLuma - centerLuma) * gWeight >> settleCount;
		// A negative delta may not go below minus one eighth of the centre weight, while a
		// positive one may not exceed one eighth of that neighbour's own weight.
		int limit = centerWeight >> 3;

		if (eastDelta > eastWeight >> 3)
			eastDelta = eastWeight >> 3;
		if (-eastDelta > limit)
			eastDelta = -limit;
		if (westDelta > westWeight >> 3)
			westDelta = westWeight >> 3;
		if (-westDelta > limit)
			westDelta = -limit;
		if (northDelta > northWeight >> 3)
			northDelta = northWeight >> 3;
		if (-northDelta > limit)
			northDelta = -limit;
		if (southDelta > southWeight >> 3)
			southDelta = southWeight >> 3;
		if (-southDelta > limit)
			southDelta = -limit;
		if (chromaDelta > centerChromaWeight >> 3)
			chromaDelta = centerChromaWeight >> 3;
		if (-chromaDelta > limit)
			chromaDelta = -limit;
		if (fDelta > fWeight >> 3)
			fDelta = fWeight >> 3;
		if (-fDelta > limit)
			fDelta = -limit;
		if (dDelta > dWeight >> 3)
			dDelta = dWeight >> 3;
		if (-dDelta > limit)
			dDelta = -limit;
		if (gDelta > gWeight >> 3)
			gDelta = gWeight >> 3;
		if (-gDelta > limit)
			gDelta = -limit;
		// Equals the centre weight plus a quarter of the summed deltas; a centre weight of 8000
		// with deltas summing to 400 gives 8100.
		value = ((centerWeight << 2) + northDelta + southDelta + eastDelta + westDelta + chromaDelta + fDelta + dDelta + gDelta) >> 2;

		// A very high centre level pulls the value down by 4096, and a very low one adds a random
		// amount from 0 up to threshold minus one.
		if (centerLuma > CellularEffect.highThreshold)
			value = value - 4096;
		if (centerLuma < CellularEffect.lowThreshold)
			value = value + CellularEffect.target.random.nextInt(CellularEffect.threshold);

		// Clamping keeps value inside 16 bits so the packing below cannot spill into the high
		// half.
		value = value < 0 ? 0 : value > 65535 ? 65535 : value;

		// The weights 51, 51, 51, 51 and 52 sum to 256, so the shift by 8 gives a weighted mean;
		// levels all at 1000 with bias 64 give 936.
		int brightnessBase = (51 * northLuma + 51 * southLuma + 51 * eastLuma + 51 * westLuma + 52 * centerLuma >> 8) - CellularEffect.bias;
		// The centre weight's thresholds push the level by offset, down when the weight is low and
		// up when it is high.
		if (centerWeight < CellularEffect.lowThreshold)
			brightnessBase = brightnessBase - CellularEffect.offset;
		if (centerWeight > CellularEffect.highThreshold)
			brightnessBase = brightnessBase + CellularEffect.offset;
		// The absolute sizes of all eight clamped deltas, shifted right by contrastShift, raise
		// the level where neighbours disagree with the centre.
		brightness = brightnessBase + ((dDelta > 0 ? dDelta : -dDelta) + (chromaDelta > 0 ? chromaDelta : -chromaDelta) + (gDelta > 0 ? gDelta : -gDelta)
				+ (fDelta > 0 ? fDelta : -fDelta) + (northDelta > 0 ? northDelta : -northDelta) + (southDelta > 0 ? southDelta : -southDelta) + (eastDelta > 0 ? eastDelta : -eastDelta) + (westDelta > 0 ? westDelta : -westDelta) >> CellularEffect.contrastShift);
		brightness = brightness < 0 ? 0 : brightness > 65535 ? 65535 : brightness;

		// These running extremes accumulate across every pixel of the pass until the next reset.
		CellularEffect.target.lowMax = value > CellularEffect.target.lowMax ? value : CellularEffect.target.lowMax;
		CellularEffect.target.lowMin = value < CellularEffect.target.lowMin ? value : CellularEffect.target.lowMin;
		CellularEffect.target.highMax = brightness > CellularEffect.target.highMax ? brightness : CellularEffect.target.highMax;
		CellularEffect.target.highMin = brightness < CellularEffect.target.highMin ? brightness : CellularEffect.target.highMin;

		// The low half carries the new weight and the high half the new level, matching the layout
		// the rule reads.
		return value | (brightness << 16);
	}
}
