/*
 * Tests how Programs.load turns space-separated op names and integer literals into a GameState on
 * an 8 by 8 surface, and how its cursor evaluates them. next() evaluates one whole expression,
 * taking each op's arguments in prefix order, and run executes a range of positions. Named
 * textures loaded through TexturePanel and refused programs are covered too.
 */
package com.telmevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.telmevex.gui.TexturePanel;

import java.awt.Color;
import org.junit.Test;

public class TextureProgramTest {

	static GameState load(String program) {
		return Programs.load(program, 8, 8);
	}

	@Test
	public void loadedTextureShapesTheMapAndDrawsItThroughThePalette() {
		TexturePanel panel = new TexturePanel(null, 0, 0, 16, 64);
		panel.loadTexture("gradient");
		GameState surface = panel.surface;
		for (int y = 0; y < 64; y++) {
			// Row y holds y * 65536 / 64, and the grey ramp turns its upper byte into grey.
			assertEquals(y * 1024, surface.slots[0].map.values[5][y]);
			// For example, y = 10 holds 10240, whose upper byte is 40, and 40 * 0x010101 is
			// 0x282828.
			assertEquals(y * 4 * 0x010101, surface.image.pixels[y * 16 + 5]);
		}
	}

	@Test
	public void literalsGiveThemselvesAndOpsReadTheirArgumentsInOrder() {
		GameState state = load("Subtract 10 3 Subtract ConstTwoOp Subtract 7 4 -5 0x10");
		// Subtract 10 3 gives 10 − 3 = 7.
		assertEquals(7, state.cursor.next());
		// ConstTwoOp takes no argument, so the nested Subtract reads 7 and 4 after it.
		assertEquals(2 - 3, state.cursor.next());
		// Both signed decimal and 0x hex literals parse, so 0x10 gives 16.
		assertArrayEquals(new int[] { -5, 16 }, new int[] { state.cursor.next(), state.cursor.next() });
	}

	@Test
	public void paletteFillRewindsAndEvaluatesItsArgumentsForEveryEntry() {
		GameState state = load("HsbPaletteOp ReadXOp 65535 65535 RgbPaletteOp ReadXOp 0 0");
		// Positions 0 to 4 hold HsbPaletteOp and its three arguments, so the cursor stops at 4.
		state.cursor.run(0, 4);
		assertEquals(4, state.cursor.pos);
		for (int i : new int[] { 0, 85, 170 })
			assertEquals(Color.HSBtoRGB(i / 256f, 65535 / 65536f, 65535 / 65536f), state.outPalette.colors[i]);
		state.cursor.run(4, 8);
		// With ReadXOp as red and zero green and blue, entry 0xAB comes out as 0xAB0000.
		assertEquals(0xAB0000, state.outPalette.colors[0xAB]);
	}

	@Test
	public void programsThatCannotRunAreRefused() {
		// An unknown op name is refused at load time; the other cases fail only when run or
		// evaluated.
		assertThrows(IllegalArgumentException.class, () -> load("NoSuchOp 1"));
		assertThrows(IllegalStateException.class, () -> load("5 ShapeOp").cursor.run());
		assertThrows(IllegalStateException.class, () -> load("ShapeOp").cursor.next());
		// Subtract runs out of input before its second argument.
		assertThrows(IllegalStateException.class, () -> load("Subtract 1").cursor.next());
	}
}
