package com.telmevex.instructions;

import com.telmevex.GameState;

/**
 * The running program: the state its ops act on, and the marks that steer it.
 */
public final class Engine {

	/** The state whose program is running; its cursor reads the ops' arguments. */
	public static GameState state;

	/**
	 * Marks position p of the running program as mark n. Mark 0 is where every frame after the
	 * first starts.
	 */
	public static void setPosition(int n, int p) {
		state.cursor.marks[n] = p;
	}

	public static void setValue(int n, int v) {
		throw new UnsupportedOperationException("issue 5");
	}

	public static void callPair(int a, int b) {
		throw new UnsupportedOperationException("issue 5");
	}
}
