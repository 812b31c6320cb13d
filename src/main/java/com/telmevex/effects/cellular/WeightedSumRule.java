package com.telmevex.effects.cellular;

/**
 * Each weight is in units of 1/32768. Weights summing to 32768 give a weighted mean; for example,
 * a centre weight of 32768 with the others 0 returns a.
 */
final class WeightedSumRule extends MooreRule {
	int centerWeight;
	int northWeight;
	int southWeight;
	int eastWeight;
	int westWeight;
	int northEastWeight;
	int southEastWeight;
	int southWestWeight;
	int northWestWeight;
	int saturationLimit = 49152;
	int liftOffset = 16384;

	public void setWeights(int center, int north, int south, int east, int west, int northEast, int southEast, int southWest, int northWest) {
		centerWeight = center;
		northWeight = north;
		southWeight = south;
		eastWeight = east;
		westWeight = west;
		northEastWeight = northEast;
		southEastWeight = southEast;
		southWestWeight = southWest;
		northWestWeight = northWest;
	}

	public int computePixel() {
		int sum;
		// Once any cell exceeds the saturation limit, cells below the lift offset
		// are raised by 65536 before weighting.
		if (a <= saturationLimit && n <= saturationLimit && s <= saturationLimit && e <= saturationLimit && w <= saturationLimit && d <= saturationLimit && b <= saturationLimit && g <= saturationLimit && f <= saturationLimit)
			sum = (a * centerWeight) + (n * northWeight) + (s * southWeight) + (e * eastWeight) + (w * westWeight) + (b * northEastWeight) + (d * southEastWeight) + (f * southWestWeight)
					+ (g * northWestWeight);
		else {
			// Lifting values near 0 above 65535 treats the range as circular. Near-0 and
			// near-65535 cells then average across the wrap instead of toward the middle.
			int aa = a < liftOffset ? a + 65536 : a;
			int _n = n < liftOffset ? n + 65536 : n;
			int _s = s < liftOffset ? s + 65536 : s;
			int _e = e < liftOffset ? e + 65536 : e;
			int _w = w < liftOffset ? w + 65536 : w;
			int _d = d < liftOffset ? d + 65536 : d;
			int _b = b < liftOffset ? b + 65536 : b;
			int _g = g < liftOffset ? g + 65536 : g;
			int _f = f < liftOffset ? f + 65536 : f;
			sum = (aa * centerWeight) + (_n * northWeight) + (_s * southWeight) + (_e * eastWeight) + (_w * westWeight) + (_d * southEastWeight) + (_b * northEastWeight) + (_g * northWestWeight)
					+ (_f * southWestWeight);
		}
		// The mask folds lifted results back into 0..65535. The unsigned shift keeps bits 15..30
		// even when the sum's sign bit is set.
		return sum >>> 15 & 65535;
	}
}
