/*
 * Static entry points through which ops act on the running state's cursor, either by setting marks
 * or by running a span of statements as a call. Engine.state must already be set.
 * ProgramRunner.run sets it at the start of every span.
 */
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

	/**
	 * Sets mark n to position v: setValue(0, 0) has every later frame run the whole program.
	 */
	public static void setValue(int n, int v) {
		state.cursor.marks[n] = v;
	}

	/**
	 * Runs the statements from position a up to position b, then goes on after the call.
	 */
	public static void callPair(int a, int b) {
		int back = state.cursor.pos;
		state.cursor.run(a, b);
		// Restored because run(a, b) leaves pos at b. Without this, execution would resume after
		// position b instead of where the caller left off.
		state.cursor.pos = back;
	}
}
