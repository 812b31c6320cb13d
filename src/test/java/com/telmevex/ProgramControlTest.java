/*
 * Runs small programs for several frames to check how marks and the dirty flag choose each frame's
 * start, and that a value set by one op is read by another.
 */
package com.telmevex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProgramControlTest {

	/** The f value after each of three frames. */
	static String frames(String program) {
		GameState state = Programs.load(program, 2, 2);
		StringBuilder seen = new StringBuilder();
		for (int frame = 0; frame < 3; frame++) {
			state.cursor.run();
			seen.append(state.fValue).append(' ');
		}
		return seen.toString().trim();
	}

	@Test
	public void marksSteerWhichPartOfTheProgramEachFrameRuns() {
		// Without a mark only the first frame runs; ZeroSetOp marks where later frames start.
		assertEquals("11 11 11", frames("SetF 10 SetF Subtract ReadF -1"));
		// Later frames start after ZeroSetOp and subtract -1 again, adding one per frame.
		assertEquals("11 12 13", frames("SetF 10 ZeroSetOp SetF Subtract ReadF -1"));
		// Mark 0 set to position 0, or the program marked dirty, runs the whole program again.
		assertEquals("11 11 11", frames("SetF 10 ZeroSetOp SetF Subtract ReadF -1 DispatchZeroZeroOp"));
		assertEquals("11 11 11", frames("SetF 10 ZeroSetOp SetF Subtract ReadF -1 SetValueOp 0"));
		assertEquals("11 11 11", frames("SetF 10 ZeroSetOp SetF Subtract ReadF -1 SetPFlag"));
		assertEquals("11 12 13", frames("SetF 10 ZeroSetOp SetF Subtract ReadF -1 DispatchZeroOp 1"));
		// CallPairOp runs words 0 to 4 (the first SetF) again and goes on after itself.
		assertEquals("3 5 7", frames("SetF Subtract ReadF -1 ZeroSetOp CallPairOp 0 4 CallPairOp 0 4"));
	}

	@Test
	public void stateValuesSetByOneOpAreReadByAnother() {
		GameState state = Programs.run("SetPosition 3 4 SetRange 5 6 SetF 7 SetDAndFlag ReadF SetL ReadD SetFlagA 2", 2, 2);
		// SetDAndFlag sets d to 7 and also sets the dirty flag. SetFlagA 2 sets active.
		assertEquals("3 4 5 6 7 7 7 true true", state.x + " " + state.y + " " + state.lowMin + " " + state.lowMax + " "
				+ state.fValue + " " + state.dValue + " " + state.lValue + " " + state.active + " " + state.cursor.dirty);
		state = Programs.run("SetPosition 3 4 SetF Subtract ReadXOp ReadY SetL ReadSeedOp SetFlagA 0", 2, 2);
		// 3 - 4 = -1 from the position just set. On a fresh state, ReadSeedOp gives l the value 0,
		// and SetFlagA 0 clears active.
		assertEquals("-1 0 false", state.fValue + " " + state.lValue + " " + state.active);
		// The row pass gives each cell its row's value (ReadJ) and its own old value (ReadZ).
		state = Programs.run("ShapeOp ReadY Subtract ReadJ ReadZ ShapeOp 0 ReadZ SetF ReadCountOp", 2, 2);
		assertEquals(32768, state.slots[0].map.values[1][1]);
		assertEquals(0, state.fValue);
	}
}
