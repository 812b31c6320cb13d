/*
 * Computes one cell as a weighted sum of its nine Moore neighbourhood values using weights set
 * through setWeights. When any cell is above saturationLimit, small values are first lifted by
 * 65536, so values near the top and bottom of the 16-bit range are averaged as neighbours rather
 * than as opposite ends.
 */
package com.telmevex.effects.cellular;

/**
 * Each weight is in units of 1/32768. Weights summing to 32768 give a weighted mean; for example,
 * a centre weight of 32768 with the others 0 returns the centre.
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
	/**
	 * Both limits start at 49152 and 16384, three quarters and one quarter of the 16-bit range.
	 */
	int saturationLimit = 49152;
	int liftOffset = 16384;

	/**
	 * The weights stay in place for every later pixel until this is called again.
	 */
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
		// If every cell is at or below saturationLimit the values are weighted as they are.
		int sum;
		// Once any cell exceeds the saturation limit, cells below the lift offset
		// are raised by 65536 before weighting.
		if (center <= saturationLimit && north <= saturationLimit && south <= saturationLimit && east <= saturationLimit && west <= saturationLimit && southEast <= saturationLimit && northEast <= saturationLimit && northWest <= saturationLimit && southWest <= saturationLimit)
			sum = (center * centerWeight) + (north * northWeight) + (south * southWeight) + (east * eastWeight) + (west * westWeight) + (northEast * northEastWeight) + (southEast * southEastWeight) + (southWest * southWestWeight)
					+ (northWest * northWestWeight);
		else {
			// Cells of 65000 and 100 with weight 16384 each give 65318 after lifting the 100 to
			// 65636, instead of 32550 without the lift.
			int liftedCenter = center < liftOffset ? center + 65536 : center;
			int liftedNorth = north < liftOffset ? north + 65536 : north;
			int liftedSouth = south < liftOffset ? south + 65536 : south;
			int liftedEast = east < liftOffset ? east + 65536 : east;
			int liftedWest = west < liftOffset ? west + 65536 : west;
			int liftedSouthEast = southEast < liftOffset ? southEast + 65536 : southEast;
			int liftedNorthEast = northEast < liftOffset ? northEast + 65536 : northEast;
			int liftedNorthWest = northWest < liftOffset ? northWest + 65536 : northWest;
			int liftedSouthWest = southWest < liftOffset ? southWest + 65536 : southWest;
			sum = (liftedCenter * centerWeight) + (liftedNorth * northWeight) + (liftedSouth * southWeight) + (liftedEast * eastWeight) + (liftedWest * westWeight) + (liftedSouthEast * southEastWeight) + (liftedNorthEast * northEastWeight) + (liftedNorthWest * northWestWeight)
					+ (liftedSouthWest * southWestWeight);
		}
		// The unsigned shift by 15 divides by 32768, and the mask wraps a lifted result back into
		// 0 to 65535.
		return sum >>> 15 & 65535;
	}
}
