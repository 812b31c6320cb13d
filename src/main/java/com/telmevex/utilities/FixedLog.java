package com.telmevex.utilities;

public class FixedLog {

	public static int log(int n) {
		throw new UnsupportedOperationException("issue 6");
	}
}
