/*
 * Converts integers to fixed-point base-2 logarithms.
 */
package com.telmevex.utilities;

/**
 * A logarithm in the 16-bit conventions of the ops.
 */
public class FixedLog {

	/**
	 * The base-2 logarithm of n in units of 1/4096, so that the 16-bit range 1..65536 maps onto
	 * 0..65536: log(1) = 0, log(2) = 4096, log(256) = 32768. log(0) gives 0, as FixedLogOp gives for
	 * the negative numbers that have no logarithm either.
	 */
	public static int log(int n) {
		if (n == 0)
			return 0;
		// log(3) is round(1.58496 * 4096) = 6492. A negative n makes Math.log return NaN, which
		// Math.round turns into 0, so log(-5) is 0.
		return (int) Math.round(Math.log(n) / Math.log(2) * 4096);
	}
}
