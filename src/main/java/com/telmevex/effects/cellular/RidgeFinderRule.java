/*
 * Scores each cell by how far it rises above both neighbours along either axis.
 */
package com.telmevex.effects.cellular;

/**
 * Marks ridges: a cell standing above both neighbours along a line. The result is the larger of
 * the north-south and east-west second differences, 2 * center - one side - the other, clamped to
 * 0..65535, so flat and sloping ground gives 0.
 */
final class RidgeFinderRule extends VonNeumannRule {

	public int computePixel() {
		// For center 100, north and south 0, and east and west 100: max(200, 0) = 200. Cells in
		// 0..65535 cannot overflow an int.
		int ridge = Math.max(2 * center - north - south, 2 * center - east - west);
		return ridge < 0 ? 0 : ridge > 65535 ? 65535 : ridge;
	}
}
