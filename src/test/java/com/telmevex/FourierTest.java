/*
 * Checks the frequency ops on 8x8 maps whose cells come from a formula, then sampling and the
 * fixed-point log through expressions. After a transform, each cell's lower half is read as a
 * magnitude and its upper half as a phase, with a full turn being 65536.
 */
package com.telmevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.telmevex.arrays.ValueMap;
import java.util.function.IntBinaryOperator;
import org.junit.Test;

public class FourierTest {

	static ValueMap transformed(String op, IntBinaryOperator cell) {
		GameState state = Programs.load(op, 8, 8);
		ValueMap map = state.slots[0].map;
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				map.values[x][y] = cell.applyAsInt(x, y);
		state.cursor.run();
		return map;
	}

	/** The cells whose lower half is not 0, as "u,v=magnitude/phase". */
	static String peaks(ValueMap map) {
		StringBuilder peaks = new StringBuilder();
		for (int v = 0; v < 8; v++)
			for (int u = 0; u < 8; u++)
				if ((map.values[u][v] & 0xFFFF) != 0)
					peaks.append(u + "," + v + "=" + (map.values[u][v] & 0xFFFF) + "/" + (map.values[u][v] >>> 16) + " ");
		return peaks.toString().trim();
	}

	@Test
	public void transformPutsEachFrequencyAtItsPeak() {
		// Two periods across, cosine: half its amplitude at frequencies 2 and 6 (-2), phase 0.
		assertEquals("0,0=32768/0 2,0=8192/0 6,0=8192/0",
				peaks(transformed("Slot0FilterOp", (x, y) -> 32768 + (int) Math.round(16384 * Math.cos(Math.PI * x / 2)))));
		// One period down, sine: phase a quarter turn back at frequency 1, forward at 7 (-1). The
		// upper half of the input is not read.
		assertEquals("0,0=32768/0 0,1=8192/49152 0,7=8192/16384",
				peaks(transformed("FourierApply", (x, y) -> 0x12340000 | 32768 + (int) Math.round(16384 * Math.sin(Math.PI * y / 4)))));
		// A constant gives only the mean, and all zeros give no peak at all.
		assertEquals("0,0=65535/0", peaks(transformed("FourierApply", (x, y) -> 65535)));
		assertEquals("", peaks(transformed("FourierApply", (x, y) -> 0)));
	}

	@Test
	public void samplesFollowTheRowAtYOrTheColumnAtX() {
		GameState state = Programs.run(SlotOpsTest.BANDS + "SelectSlotOp 1 SetPosition 0 24576 SampleOp CopyArrayOp 1 SampleAltOp", 4, 4);
		// Row y = 24576 lies halfway between slot 1's rows at 16384 and 32768, so every sample
		// along it is 24576. The column at x = 0 crosses all four rows.
		assertArrayEquals(new int[] { 24576, 24576, 24576, 24576 }, state.paletteSlots[1].palette.values);
		assertArrayEquals(new int[] { 0, 16384, 32768, 49152 }, state.paletteSlots[0].palette.values);
	}

	@Test
	public void fixedLogIsBase2InUnitsOf4096AndZeroOutsideItsDomain() {
		int[] logs = new int[7];
		int i = 0;
		for (String n : new String[] { "1", "2", "3", "256", "65536", "0", "-5" })
			logs[i++] = Programs.value("FixedLogOp " + n);
		// log2(3) * 4096 = 6491.97, which rounds to 6492. Both 0 and -5 give 0.
		assertArrayEquals(new int[] { 0, 4096, 6492, 32768, 65536, 0, 0 }, logs);
	}
}
