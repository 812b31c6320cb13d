/*
 * Checks the cellular ops on 5x5 states: each test seeds slot 0's map, runs one frame and compares
 * chosen cells with hand-worked arithmetic. Maps are indexed [x][y]. The expected values spell out
 * the op's weights, offsets and shifts, so each assertion doubles as a worked example of its rule.
 */
package com.telmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmevex.arrays.ValueMap;
import com.telmevex.instructions.Engine;
import org.junit.Test;

public class CellularTest {

	/** A 5x5 state whose slot 0 is zero but for value at (2,2), after the program has run. */
	static ValueMap spot(int value, String program) {
		return fill(value, 0, program);
	}

	/**
	 * Fills every cell with rest and then puts spot at the centre (2,2). Tests can then read both
	 * how the spot spreads and what happens to a cell far from it.
	 */
	static ValueMap fill(int spot, int rest, String program) {
		GameState state = Programs.load(program, 5, 5);
		ValueMap map = state.slots[0].map;
		map.fill(rest);
		map.values[2][2] = spot;
		state.cursor.run();
		return map;
	}

	@Test
	public void presetPassesWeighTheNeighbourhoodAndMoveTheMapOneCellUpAndLeft() {
		// Weights 4999, 4000 and 2942 sum to 32767; the missing 1/32768 goes to mid-range.
		ValueMap map = spot(32768, "ReleaseTexture");
		// (1,1) now holds what was at (2,2): 32768 times 4999/32768 is 4999, plus the 1 that every
		// cell gets, as (4,4) far from the spot shows. (1,0) and (0,0) carry the orthogonal and
		// diagonal weights in the same way.
		assertEquals(5000, map.values[1][1]);
		assertEquals(4001, map.values[1][0]);
		assertEquals(2943, map.values[0][0]);
		assertEquals(1, map.values[4][4]);
		// Lit from the north-west around mid-range, clamped at the ends.
		map = Programs.load("AdjustedRuleOp", 5, 5).slots[0].map;
		map.values[2][1] = map.values[1][2] = map.values[3][3] = 65535;
		Engine.state.cursor.run();
		// (1,1) takes the cell from (2,2), whose north and west neighbours are full, and the
		// result sits at the 65535 clamp.
		assertEquals(65535, map.values[1][1]);
		map = spot(65535, "AdjustedRuleOp");
		// A full north neighbour adds 8000/32768 of 65535, which is 15999.75, to the mid-range
		// 32768 (2^30 >> 15), giving 48767. A full south neighbour takes the same amount off,
		// giving 16768.
		assertEquals(8000 * 65535 + (1 << 30) >> 15, map.values[1][2]);
		assertEquals(-8000 * 65535 + (1 << 30) >> 15, map.values[1][0]);
		// Scaled by the weights' total size: an orthogonal neighbour lifts, a diagonal one lowers.
		map = spot(65535, "ScaledRuleOp");
		// Both sums exceed the int range, hence the long literals. (524280000 + 2097152000) /
		// 64000 is 40959 for an orthogonal neighbour and 24576 for a diagonal one. A cell with no
		// lit neighbour gets 65536 * 32000 / 64000 = 32768.
		assertEquals((8000L * 65535 + 65536L * 32000) / 64000, map.values[1][0]);
		assertEquals((-8000L * 65535 + 65536L * 32000) / 64000, map.values[0][0]);
		assertEquals(32768, map.values[3][3]);
	}

	@Test
	public void parameterRulesAverageTheNeighboursAndWrap() {
		// SetTexture: the four neighbours' average plus the offset, wrapping; the offsets move along.
		ValueMap map = fill(40000, 65000, "SetTexture 1000");
		// (3 * 65000 + 40000) / 4 is 58750, and adding 1000 gives 59750. The mask would only
		// matter past 65535.
		assertEquals((65000 * 3 + 40000) / 4 + 1000 & 65535, map.values[1][0]);
		// 65536 / 5 is 13107 in integer division, so the offset ends at 52429.
		assertEquals(65536 - 65536 / 5, map.offsetX);
		// SetTexturePair does it for each half; TextureClear only moves the map.
		map = fill(0x00040008, 0x00080004, "SetTexturePair 1 65535");
		// Lower half: (3 * 8 + 4) / 4 = 7, plus 65535, masked to 6. Upper half: (3 * 4 + 8) / 4 =
		// 5, plus 1, giving 6. The & binds before the |, so the two halves are joined as written.
		assertEquals((0x8 * 3 + 0x4) / 4 + 65535 & 65535 | ((4 * 3 + 8) / 4 + 1) << 16, map.values[1][2]);
		map = spot(7, "TextureClear");
		// The 7 arrives at (1,1) unchanged, one cell up and left of where it was put.
		assertEquals(7, map.values[1][1]);
	}

	@Test
	public void cellularEffectAppliesTheContrastRuleWithTheOpsParameters() {
		// Uniform cells: luma 5000 in the upper half, weight 2000 in the lower. The weight stays; the
		// luma loses the bias 64, and the offset 100 as the weight is under the low threshold 4096.
		GameState state = Programs.load("FlangerParamsOp 0 210 100 1 8 64 49152 4096", 4, 4);
		state.slots[0].map.fill(5000 << 16 | 2000);
		state.cursor.run();
		// 5000 - 64 - 100 = 4836 in the upper half, above the unchanged 2000. Since every cell is
		// alike, lowMax and highMin are exactly those two values.
		assertEquals(2000 | 4836 << 16, state.slots[0].map.values[2][1]);
		assertEquals(2000, state.lowMax);
		assertEquals(4836, state.highMin);
	}

	@Test
	public void chorusStepsReactionDiffusionWithTheOpsParameters() {
		// Lower half 0 and upper half 32768 everywhere but (2,2), with the halves the other way
		// round: no reaction, only diffusion at 128/1024 below and 64/1024 above.
		ValueMap map = fill(32768, 32768 << 16, "ChorusParamsOp 0 16 128 0 0 16 64");
		// The spot's lower half, 32768, against four neighbours at 0 loses 4 * 32768 * 128 / 1024
		// = 16384. Its upper half, 0, against four neighbours at 32768 gains 4 * 32768 * 64 / 1024
		// = 8192.
		assertEquals(16384 | 8192 << 16, map.values[1][1]);
		// Both halves 32768: the reaction term 8192 (shifted 16) leaves the lower half and 4096
		// (shifted 17) joins the upper; feed 2425/65536 and decay 6357/65536.
		map = fill(0x80008000, 0x80008000, "ChorusParamsOp 0 16 128 2425 6357 17 64");
		// 1212 and 3178 are half of 2425 and half of 6357 with the fraction dropped, because both
		// halves sit at half range. The + binds before <<, so the upper half is 33686 shifted left
		// by 16.
		assertEquals(32768 - 8192 + 1212 | 32768 + 4096 - 3178 << 16, map.values[3][3]);
	}

	@Test
	public void aggregationSetsUpWithTheDensityAndStepsParticlesInBlocks() {
		ValueMap map = spot(0, "ReverbParamsOp 100 9 ApplyEffectOp 11");
		// With density 100, (0,4) gets a byte of 1 in each position and the centre gets all ones.
		// Density 0 leaves (0,4) at 0.
		assertEquals(0x01010101, map.values[0][4]);
		assertEquals(0xFFFFFFFF, map.values[2][2]);
		assertEquals(0, spot(0, "ReverbParamsOp 0 9 ApplyEffectOp 11").values[0][4]);
		// A particle (north-east) in a block with a stuck cell (north-west) sticks at 100; both
		// count down together when the block turns backward.
		int block = spot(0xFF010000, "ReverbParamsOp 0 100").values[2][2];
		// 0x64 is 100. The block's turn is random, so either outcome passes, and the hex string
		// serves as the failure message.
		assertTrue(Integer.toHexString(block), block == 0xFF640000 || block == 0xFE630000);
		// A lone particle turns with its block, to north-east or south-west.
		block = spot(0x01000000, "ReverbParamsOp 0 100").values[2][2];
		// Both outcomes keep a single byte of 1, moved to another byte position.
		assertTrue(Integer.toHexString(block), block == 0x00010000 || block == 0x00000100);
		// With the phase odd the blocks are shifted: a south-east particle goes to the value to the
		// east (its south-west cell) or to the one below (its north-east cell).
		GameState state = Programs.load("ReverbParamsOp 0 100", 5, 5);
		map = state.slots[0].map;
		map.values[2][2] = 1;
		// Set after load and before the frame, so this run treats the phase as odd.
		map.phase = 1;
		state.cursor.run();
		assertEquals(0, map.values[2][2]);
		// Only one of the two cells can hold the particle, so the shifted reads sum to 1 whichever
		// way it went, and (2,2) is left empty.
		assertEquals(1, (map.values[3][2] >>> 8) + (map.values[2][3] >>> 16));
	}

	@Test
	public void waveStepsTakeNeighboursLessThePreviousValueFoldingOrWrapping() {
		// Now (lower half) 1000 everywhere, before (upper half) 500: the next is 2 * 1000 - 500,
		// and now becomes before.
		assertEquals(1000 << 16 | 1500, fill(1000 | 500 << 16, 1000 | 500 << 16, "ApplyEffectOp 0").values[0][0]);
		// Past 65535 the velocity cell folds back, below 0 it flips; the half-swap cell wraps.
		assertEquals(40000 << 16 | 131071 - 80000, fill(40000, 40000, "ApplyEffectOp 0").values[3][3]);
		// 0 - 500 = -500, which flips to 500. The old 0 fills the upper half.
		assertEquals(500, fill(500 << 16, 500 << 16, "ApplyEffectOp 0").values[3][3]);
		// The same 80000 wraps instead, to 80000 - 65536 = 14464.
		assertEquals(40000 << 16 | 80000 - 65536, fill(40000, 40000, "FilterArrayOp 0 0").values[3][3]);
		// The smoothing cell: the neighbours' average plus now less before.
		assertEquals(2000 << 16 | (6000 + 3 * 2000) / 4 + 2000 - 100, fill(6000 | 100 << 16, 2000 | 100 << 16, "ApplyEffectOp 1").values[1][0]);
		// The wave stepper: rows under half the height past the scroll step as waves, the others are
		// damped (the neighbours' average plus now less before).
		ValueMap map = fill(1000 | 500 << 16, 2000 | 500 << 16, "ApplyEffectOp 2");
		// On a 5-row map, row 0 steps as a wave: 7000 / 2 - 500 = 3000. Row 2 is damped: 7000 / 4
		// + 2000 - 500 = 3250.
		assertEquals(2000 << 16 | (1000 + 3 * 2000) / 2 - 500, map.values[1][0]);
		assertEquals(2000 << 16 | (1000 + 3 * 2000) / 4 + 2000 - 500, map.values[1][2]);
		// On an even height too, each row takes one rule across its whole width, corners included.
		GameState state = Programs.load("ApplyEffectOp 2", 8, 8);
		map = state.slots[0].map;
		// Every cell in a row starts alike at 100 * y * y, so any cell that differs from column 0
		// after the frame took a different rule from the rest of its row.
		for (int[] column : map.values)
			for (int y = 0; y < 8; y++)
				column[y] = y * y * 100;
		state.cursor.run();
		for (int y = 0; y < 8; y++)
			for (int x = 1; x < 8; x++)
				assertEquals(x + " " + y, map.values[0][y], map.values[x][y]);
	}

	@Test
	public void zooAndEffectSelectTheirPasses() {
		// Four neighbours: the centre weighted half, the orthogonal cells an eighth.
		ValueMap map = spot(32768, "ZooApply 4 16384 4096");
		// 32768 * 16384 / 32768 gives 16384 at the centre's cell, and 32768 * 4096 / 32768 gives
		// 4096 next to it. The diagonal cell (0,0) is not reached.
		assertEquals("16384 4096 0", map.values[1][1] + " " + map.values[1][0] + " " + map.values[0][0]);
		// Six neighbours: the hexagonal pass reaches the centre and six cells, and flips the phase.
		map = spot(32768, "ZooApply 6 16384 2731");
		int reached = 0;
		// Counts the cells that took 2731, the hexagonal weight. A count of six means exactly six
		// neighbours were reached.
		for (int[] column : map.values)
			for (int value : column)
				reached += value == 2731 ? 1 : 0;
		assertEquals("6 16384 1", reached + " " + map.values[1][1] + " " + map.phase);
		// Eight neighbours: with any cell past 49152, cells under 16384 count from 65536 up.
		map = fill(1000, 60000, "ZooApply 8 16384 2048");
		// 60000 is past 49152, so the centre's 1000 counts as 66536. Half of that is 33268. Eight
		// neighbours at 60000 * 2048 / 32768 = 3750 each add 30000, for a total of 63268.
		assertEquals((1000 + 65536 + 60000) / 2, map.values[1][1]);
		// ApplyEffectOp: ridges (a row above the rows beside it), the reaction square, and nothing.
		map = Programs.load("ApplyEffectOp 4", 5, 5).slots[0].map;
		// A ridge of 1000 along row 2, from x = 1 to x = 3.
		map.values[1][2] = map.values[2][2] = map.values[3][2] = 1000;
		Engine.state.cursor.run();
		assertEquals("2000 0 2000", map.values[1][1] + " " + map.values[1][2] + " " + map.values[0][1]);
		map = spot(5, "ApplyEffectOp 9");
		assertEquals(0xFFFF0000, map.values[2][2]);
		assertEquals(0x0000FFFF, map.values[0][3]);
		assertEquals(5, spot(5, "ApplyEffectOp 12").values[2][2]);
	}
}
