package com.telmevex.fourier;

import com.telmevex.arrays.ArrayMix;

public class Fourier {

	public static void forward(ArrayMix slot) {
		throw new UnsupportedOperationException("issue 6");
	}

	public static void transform(ArrayMix slot) {
		throw new UnsupportedOperationException("issue 6");
	}
}
