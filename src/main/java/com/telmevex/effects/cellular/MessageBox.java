/*
 * Counts set flags among four booleans.
 */
package com.telmevex.effects.cellular;

/**
 * Tests on groups of flags.
 */
final class MessageBox {

	/**
	 * True when exactly two of the four flags are set.
	 */
	static boolean onlyTwoSet(boolean a, boolean b, boolean c, boolean d) {
		// For true, false, true, false the sum is 2, so the result is true; three set flags give
		// false.
		return (a ? 1 : 0) + (b ? 1 : 0) + (c ? 1 : 0) + (d ? 1 : 0) == 2;
	}
}
