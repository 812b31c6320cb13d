/*
 * Parses program text into two parallel arrays, holding one op or one literal per word, and keeps
 * the cursor that the ops read from. load resets everything. run() then runs one frame, choosing
 * its start from mark 0 and the dirty flag. Ops read their arguments through next(), which
 * recurses through nested expression ops. run(from, to) executes a span of statements and is also
 * what Engine.callPair uses.
 */
package com.telmevex.program;

import com.telmevex.GameState;
import com.telmevex.instructions.Engine;
import com.telmevex.instructions.Instruction;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads and runs a texture program: a list of words, each an op name or an integer literal, with
 * # starting a comment to the end of the line. The program is a list of statements; a statement
 * op reads its arguments, which are expressions, through next().
 */
public class ProgramRunner {

	/** Program positions marked by the ops; mark 0 is where each frame after the first starts. */
	public final int[] marks = new int[8];
	/** The position of the next word to read. */
	public int pos;
	/** Set by an op to have the next frame run the whole program again. */
	public boolean dirty;

	final GameState state;
	/**
	 * Parallel to ops: a null in ops marks a literal, whose value is stored here.
	 */
	int[] literals = {};
	Instruction[] ops = {};
	/**
	 * False until the first frame, which always runs the whole program.
	 */
	boolean started;

	public ProgramRunner(GameState state) {
		this.state = state;
		// -1 means unset. A frame whose start mark is negative runs nothing.
		Arrays.fill(marks, -1);
	}

	public void load(byte[] data) {
		// Comments are stripped before splitting, so a # anywhere ends that line's code. Empty or
		// comment-only text gives an empty program.
		String text = new String(data, StandardCharsets.UTF_8).replaceAll("#[^\n]*", " ").trim();
		String[] words = text.isEmpty() ? new String[0] : text.split("\\s+");
		literals = new int[words.length];
		ops = new Instruction[words.length];
		for (int i = 0; i < words.length; i++) {
			// A word starting with a letter is an op name. Any other word must be a literal that
			// Long.decode accepts, such as -1, 0x18000 or octal 010 (which is 8). It is cut to its
			// low 32 bits, so 0xFFFFFFFF loads as -1.
			if (Character.isLetter(words[i].charAt(0))) {
				ops[i] = Instruction.named(words[i]);
				if (ops[i] == null)
					throw new IllegalArgumentException("no op named " + words[i]);
			} else
				literals[i] = Long.decode(words[i]).intValue();
		}
		// Reloading starts over, so the next run() counts as a first frame again.
		pos = 0;
		started = false;
		dirty = false;
		Arrays.fill(marks, -1);
	}

	/**
	 * Evaluates the expression at pos and moves past it: a literal gives itself, an op its value().
	 */
	public int next() {
		if (pos >= ops.length)
			throw new IllegalStateException("the program ends where an argument was expected");
		// pos moves before value() so that the op's own next() calls read the words after it.
		// literals[pos - 1] is the word just passed.
		Instruction op = ops[pos++];
		return op == null ? literals[pos - 1] : op.value();
	}

	/**
	 * Runs one frame: the whole program the first time and when dirty, else the statements from
	 * mark 0 on, and nothing while mark 0 is unset.
	 */
	public void run() {
		int from = started && !dirty ? marks[0] : 0;
		// The flag is cleared before running, so an op that sets dirty during this frame affects
		// the next frame, not this one.
		started = true;
		dirty = false;
		// For example, if marks[0] is still -1 after the first frame, from is -1 and every later
		// frame does nothing.
		if (from >= 0)
			run(from, ops.length);
	}

	/**
	 * Executes the statements from position from up to position to.
	 */
	public void run(int from, int to) {
		// Ops read the state statically, so each span points Engine.state at this runner's state
		// first.
		Engine.state = state;
		for (pos = from; pos < to;) {
			Instruction op = ops[pos];
			if (op == null)
				throw new IllegalStateException("literal " + literals[pos] + " at " + pos + " where a statement was expected");
			// Advanced before execute() so the op's arguments follow it. The op may move pos
			// further, and the loop resumes wherever the op leaves it.
			pos++;
			op.execute();
		}
	}
}
