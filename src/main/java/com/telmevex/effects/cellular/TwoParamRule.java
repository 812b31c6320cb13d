/*
 * Averages the four neighbours' low and high 16-bit halves separately, each with its own offset.
 */
package com.telmevex.effects.cellular;

/**
 * NeighborAverageRule for both halves of a cell: each 16-bit half becomes the average of the
 * neighbours' halves plus its own offset, wrapping within 16 bits.
 */
final class TwoParamRule extends VonNeumannRule {
	int lowOffset;
	int highOffset;

	public void setParams(int low, int high) {
		lowOffset = low;
		highOffset = high;
	}

	public int computePixel() {
		// The centre is not part of the sum. The offset is added after averaging and then wrapped,
		// so four neighbours of 65535 with lowOffset 1 give 0.
		int low = ((north & 65535) + (south & 65535) + (east & 65535) + (west & 65535) >> 2) + lowOffset & 65535;
		// The unsigned shift reads the upper half as 0..65535 even when the top bit is set.
		int high = ((north >>> 16) + (south >>> 16) + (east >>> 16) + (west >>> 16) >> 2) + highOffset & 65535;
		return low | high << 16;
	}
}
