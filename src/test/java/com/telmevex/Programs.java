/*
 * Helpers that build an ownerless GameState, load program text into its cursor and point
 * Engine.state at it, so that both ops and direct cursor calls act on that state.
 */
package com.telmevex;

import com.telmevex.instructions.Engine;

import java.nio.charset.StandardCharsets;

/**
 * Loads texture programs into a small state for the tests.
 */
final class Programs {

	static GameState load(String program, int width, int height) {
		GameState state = new GameState(null, width, height);
		state.cursor.load(program.getBytes(StandardCharsets.UTF_8));
		// Without this, value()'s direct next() would evaluate ops against whatever state the
		// previous test left.
		Engine.state = state;
		return state;
	}

	/** Loads the program and runs its first frame. */
	static GameState run(String program, int width, int height) {
		GameState state = load(program, width, height);
		state.cursor.run();
		return state;
	}

	/** The value of one expression. */
	static int value(String expression) {
		// Evaluates only the first expression and runs no frame. Any words after it are ignored.
		return load(expression, 4, 4).cursor.next();
	}
}
