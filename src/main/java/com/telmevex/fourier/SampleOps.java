package com.telmevex.fourier;

import com.telmevex.arrays.ArrayCopy;

public class SampleOps {

	public static void sample(ArrayCopy slot) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static void sampleAlt(ArrayCopy slot) {
		throw new UnsupportedOperationException("issue 6");
	}
}
