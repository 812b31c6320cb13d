/*
 * Checks the ops that combine slot maps and palette slots, using BANDS to fill slots 1 and 2 with
 * ramps on 4x4 states. Each expected number is the ramp value at that cell, fed through the op's
 * arithmetic by hand.
 */
package com.telmevex;

import static com.telmevex.Programs.run;
import static com.telmevex.Programs.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telmevex.arrays.ArrayMix;
import org.junit.Test;

public class SlotOpsTest {

	/** Slot 1: rows 0, 16384, 32768, 49152; slot 2: the same across the columns. */
	static final String BANDS = "SelectSlotOp 1 ShapeOp ReadY ReadJ SelectSlotOp 1 SelectSlotOp 2 LayerUpdate ReadXOp ReadJ SelectSlotOp 2 ";

	@Test
	public void slotOpsCombineTheSlotsIntoSlot0() {
		GameState state = run(BANDS + "Call3Op 1 2 16384", 4, 4);
		// At (2,3), slot 1 holds 49152 and slot 2 holds 32768. Weight 16384 of 65536 takes three
		// quarters of the first and a quarter of the second: 36864 + 8192 = 45056.
		assertEquals(3 * 12288 + 2 * 4096, state.slots[0].map.values[2][3]);
		state = run(BANDS + "Call3Op 1 2 16384 MixOp 1", 4, 4);
		// MixOp 1 averages that with slot 1's 49152, giving 47104.
		assertEquals((3 * 12288 + 2 * 4096 + 3 * 16384) / 2, state.slots[0].map.values[2][3]);
		state = run(BANDS + "ThreeArgCallOp 1 2 3 1 1", 4, 4);
		// Three times slot 1 plus slot 2, halved. At (1,1), 16384 and 16384 give 32768. At (1,3),
		// 49152 and 16384 give 81920, which is clamped to 65535.
		assertEquals((3 * 16384 + 16384) / 2, state.slots[0].map.values[1][1]);
		assertEquals(65535, state.slots[0].map.values[1][3]);
		// Half the saturation around gray 16384, then twice it around 49152, clamped at 0.
		state = run(BANDS + "ThreeArgCallOp 1 2 1 0 0 Call2Op 32768 16384", 4, 4);
		// Row 2 holds 32768, giving 16384 + (32768 - 16384) / 2 = 24576. Row 0 holds 0, giving
		// 16384 - 8192 = 8192.
		assertEquals(16384 + 16384 / 2, state.slots[0].map.values[0][2]);
		assertEquals(8192, state.slots[0].map.values[0][0]);
		state = run(BANDS + "ThreeArgCallOp 1 2 1 0 0 Call2Op 131072 49152", 4, 4);
		// 0 goes to 49152 - 2 * 49152 = -49152, which is clamped at 0.
		assertEquals(0, state.slots[0].map.values[0][0]);
		// FinishSlot0Op spreads the values over the whole range; ArrayMerge mixes slot 0 into another.
		state = run(BANDS + "ThreeArgCallOp 1 2 1 0 0 FinishSlot0Op ArrayMerge 2", 4, 4);
		// 0xFFFFFF / 49152 = 341, and 49152 * 341 >>> 8 = 65472, the largest value after
		// stretching.
		int top = 49152 * (0xFFFFFF / 49152) >>> 8;
		assertEquals(top, state.slots[0].map.values[0][3]);
		// Slot 2 at (3,3) is 49152. The + binds before >>>, so (65472 + 49152) >>> 1 = 57312.
		assertEquals(top + 49152 >>> 1, state.slots[2].map.values[3][3]);
	}

	@Test
	public void slotBufferResetAndSelection() {
		GameState state = run(BANDS + "SelectSlotOp 1 CommitSlot0Op SlotCallOp CommitSlot0Op", 4, 4);
		// The second commit brings back the map kept by the first; the reset cleared it between.
		assertEquals(49152, state.slots[0].map.values[0][3]);
		state = run(BANDS + "SelectSlotOp 1 SetSlot0PitchOp 9 SlotCallOp", 4, 4);
		// SlotCallOp cleared slot 0's values and the offset set just before, while slot 2 kept its
		// column ramp.
		assertEquals(0, state.slots[0].map.values[0][3]);
		assertEquals(0, state.slots[0].map.offsetX);
		assertEquals(16384, state.slots[2].map.values[1][0]);
		state = Programs.load("SelectSlotOp 3", 4, 4);
		ArrayMix first = state.slots[0], third = state.slots[3];
		state.cursor.run();
		// The ArrayMix objects themselves trade places between the two slots.
		assertSame(third, state.slots[0]);
		assertSame(first, state.slots[3]);
	}

	@Test
	public void mapReadsAndCountersThroughTheSlotOps() {
		GameState state = run(BANDS + "SelectSlotOp 1 SetSlot0PitchOp -16384 SetSlot0ShiftYOp 0x18000 SetF GridLookupOp 0 49152 SetL SampleDValue 0 0 24576 SetDAndFlag ReadDQ", 4, 4);
		// -16384 wraps to 49152, and 0x18000 = 98304 wraps to 32768.
		assertEquals(49152, state.slots[0].map.offsetX);
		assertEquals(32768, state.slots[0].map.offsetY);
		assertEquals(49152, state.fValue);
		// Halfway between rows 1 and 2.
		assertEquals(24576, state.lValue);
		assertEquals(49152, state.dValue);
		assertTrue(state.cursor.dirty);
		state = Programs.load("SetSlot0ShiftYOp 5 ResetCounters SetF ReadDP", 4, 4);
		// Set before the run so that ResetCounters has something to clear.
		state.count = 9;
		state.cursor.run();
		assertEquals(0, state.fValue);
		assertEquals(0, state.count);
		assertEquals(65535, state.mask);
	}

	@Test
	public void paletteSlotsFillCopySwapAndResize() {
		GameState state = run("RunJ0 ReadXOp CopyArrayOp 1 RunJ0 Subtract 65536 ReadXOp SwapArrays 2 CopyArray 1 Call2PairOp 0 7", 4, 2);
		// The lines are 4 long: slot 1 got the ramp from slot 0, the falling line went to slot 2.
		assertArrayEquals(new int[] { 0, 16384, 32768, 49152 }, state.paletteSlots[1].palette.values);
		assertArrayEquals(new int[] { 65536, 49152, 32768, 16384 }, state.paletteSlots[2].palette.values);
		assertArrayEquals(new int[] { 7, 7, 7, 7 }, state.paletteSlots[0].palette.values);
		state = run("RunJ0 ReadXOp ResizePalette0Op 6 SetF ReadArrayOp 32767 SetL ReadArrayOp 65535", 4, 2);
		assertEquals(6, state.paletteSlots[0].palette.values.length);
		assertEquals(32768, state.fValue);
		assertEquals(0, state.lValue);
	}

	@Test
	public void rowAndColumnPassesReadThePaletteSlotAndTheirExpressions() {
		GameState state = run("RunJ0 ReadXOp WarpColumnsOp AverageOp ReadZ ReadJ", 4, 4);
		// The cell's old 0 and the palette's 16384, added and shifted right by one: 8192.
		assertEquals(16384 >>> 1, state.slots[0].map.values[1][3]);
		state = run("RunJ0 ReadXOp LayerApply ReadJ", 4, 4);
		assertEquals(32768, state.slots[0].map.values[1][2]);
		// The row and column passes move the map one cell, then rows across by half the width and
		// columns down by the palette's quarter, without losing any of the values.
		state = run(BANDS + "SelectSlotOp 2 LayerDraw 32768", 4, 4);
		assertEquals(32768, state.slots[0].map.values[0][1]);
		state = run(BANDS + "SelectSlotOp 1 RunJ0 16384 RemapColumnsOp", 4, 4);
		assertEquals(32768, state.slots[0].map.values[2][1]);
		state = run(BANDS + "SelectSlotOp 2 RunJ0 16384 CopyToSlot0Op", 4, 4);
		assertEquals(32768, state.slots[0].map.values[1][0]);
	}

	@Test
	public void convolutionSumsMultipliesOrTakesTheMaximumOfShiftedSlots() {
		// Slot 1 is read a row further down, wrapping at the bottom; slot 2 where it is.
		String bands = BANDS + "ConvolveOp 2 1 0 16384 2 0 0 ";
		// At (1,3), slot 1 reads row 0 after wrapping, which is 0, and slot 2 reads column 1,
		// which is 16384, for a sum of 16384.
		assertEquals(16384, run(bands + "ConstOp", 4, 4).slots[0].map.values[1][3]);
		// At (1,2), 49152 from row 3 plus 16384 is 65536, left unclamped.
		assertEquals(65536, run(bands + "57085", 4, 4).slots[0].map.values[1][2]);
		// 65535 * 49152 overflows int, but >>> 16 reads it as unsigned, giving 49151. Multiplying
		// by 32768 and shifting >>> 16 gives 24575, a 16-bit fixed-point product.
		assertEquals((65535 * 49152 >>> 16) * 32768 >>> 16, run(bands + "57084", 4, 4).slots[0].map.values[2][2]);
		// At (3,0), the result is the maximum of 16384 (row 1) and 49152 (column 3).
		assertEquals(49152, run(bands + "ConstantValue", 4, 4).slots[0].map.values[3][0]);
		// The word 5 selects none of these combinations, and the cell is 0.
		assertEquals(0, run(bands + "5", 4, 4).slots[0].map.values[3][3]);
	}

	@Test
	public void expressionOpsGiveTheirCommentsExamples() {
		// 0x80000000 and 0x7FFFFFFF keep their 32-bit patterns through Long.decode. AverageOp
		// 0x7FFFFFFF 1 therefore checks an average whose plain int sum would overflow, and the
		// 32-place shift leaving its input unchanged matches Java taking int shift counts modulo
		// 32.
		Object[][] table = {
			{ "AbsDiffOp 3 5", 2 }, { "AndOp 0x12345 0xFFFF", 0x2345 }, { "AverageOp 0x7FFFFFFF 1", 0x40000000 },
			{ "CircleOp 32768", 32768 }, { "CircleOp 0", 0 }, { "CircleOp 65536", 0 }, { "CircleOp 70000", 0 },
			{ "ConditionalOp 9 3 16384", 0 }, { "ConditionalOp 9 1 16384", 9 },
			{ "ConstOp", 57083 }, { "ConstantValue", 57082 }, { "ConstOneOp", 1 }, { "ConstTwoOp", 2 }, { "ConstThreeOp", 3 },
			{ "CosineUpOp 100 0 5", 100 }, { "CosineUpOp 100 2 16384", 0 },
			{ "CosineWave 100 1 16384", 50 }, { "CosineWave 100 2 16384", 100 },
			{ "DiffClampOp 3 5", 0 }, { "DiffClampOp 5 3", 2 }, { "MinOfTwo 4 9", 4 }, { "MinOfTwo 9 4", 4 },
			{ "ModWave 100 5 14", 60 }, { "ModWave 100 5 7", 70 }, { "Multiply 65536 65536", 0 },
			{ "ReadOp 6", 6 }, { "ReadValueOp -6", -6 },
			{ "SafeDivClampOp 200000 2", 65535 }, { "SafeDivClampOp -8 2", 0 }, { "SafeDivClampOp 8 0", 0 },
			{ "SafeDivOp -7 2", -3 }, { "SafeDivOp 7 0", 0 }, { "ShiftOp 0x80000000 32", 0x80000000 }, { "ShiftOp 0x80000000 4", 0x08000000 },
			{ "SinUpOp 100 1 16384", 100 }, { "SinUpOp 100 0 16384", 50 }, { "SineDownOp 100 2 8192", 0 },
			{ "SquareScale 32768", -65536 }, { "SquareScale 0", 0 }, { "SquareScale 65536", 0 },
			{ "SubMaskOp 1 2", 65535 }, { "Subtract 10 3", 7 },
			{ "TriangleWaveA 100 -16314 1", 60 }, { "TriangleWaveB 100 -49082 1", 60 }, { "TriangleWaveA 100 -16344 1", 80 },
			{ "XorOp 0xFF00 0x0FF0", 0xF0F0 },
		};
		for (Object[] row : table)
			assertEquals((String) row[0], (int) (Integer) row[1], value((String) row[0]));
	}
}
