/*
 * Tests TG's drawing and frame stepping by painting the app into an offscreen image sized from
 * BaseCanvas's static width and height, then sampling single pixels. The first test checks a full
 * paint (tiled background, then each panel's border rows and its texture inset by nine pixels) and
 * then an update after one panel's style changes. The second test steps the app once and checks
 * that only the animated panel advanced and was marked dirty.
 */
package com.telmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmevex.gui.TexturePanel;
import com.telmevex.gui.canvas.BaseCanvas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Test;

public class TGTest {

	/**
	 * A fresh image starts black, so any pixel the renderer skips reads 0; true gives a full
	 * paint, false an update.
	 */
	static BufferedImage paint(TG app, boolean everything) {
		BufferedImage canvas = new BufferedImage(BaseCanvas.canvasWidth, BaseCanvas.canvasHeight, BufferedImage.TYPE_INT_RGB);
		Graphics g = canvas.getGraphics();
		if (everything)
			app.renderer.paint(g);
		else
			app.renderer.update(g);
		return canvas;
	}

	@Test
	public void rendererPaintsTheTiledBackgroundAndEachPanelsBorderAndTexture() {
		// paint sizes its image from these statics, so they are set before anything is drawn.
		BaseCanvas.canvasWidth = 860;
		BaseCanvas.canvasHeight = 700;
		TG app = new TG();
		BufferedImage canvas = paint(app, true);
		int[] tile = app.background.surface.image.pixels;
		// The background tile is 64 wide: x 842 is 832 + 10 and y 100 is 64 + 36, so it maps to
		// tile pixel (10, 36).
		assertEquals(tile[36 * 64 + 10], canvas.getRGB(832 + 10, 64 + 36) & 0xFFFFFF);
		for (TexturePanel panel : app.panels) {
			int column = panel.x + 20;
			int[] rows = new int[9];
			for (int i = 0; i < 9; i++)
				rows[i] = canvas.getRGB(column, panel.y + i) & 0xFFFFFF;
			int dark = Color.darkGray.getRGB() & 0xFFFFFF, gray = Color.gray.getRGB() & 0xFFFFFF;
			// Nine border rows: black at the edges, dark grey at 1–2 and 6–7, grey at 3–5.
			assertEquals(Arrays.toString(new int[] { 0, dark, dark, gray, gray, gray, dark, dark, 0 }), Arrays.toString(rows));
			int[] texture = panel.surface.image.pixels;
			// The texture starts after the 9-pixel border, so texel (11, 30) lands at (x + 20, y +
			// 39).
			assertEquals(texture[30 * panel.width + 11] & 0xFFFFFF, canvas.getRGB(panel.x + 9 + 11, panel.y + 9 + 30) & 0xFFFFFF);
		}
		// A new style repaints that panel's border alone.
		app.panels.get(0).setStyle(TexturePanel.FLAG_HIGHLIGHT);
		canvas = paint(app, false);
		TexturePanel first = app.panels.get(0), second = app.panels.get(1);
		assertEquals(Color.yellow.getRGB(), canvas.getRGB(first.x + 20, first.y + 1));
		// The second panel's border row stays black because update left it unpainted on this fresh
		// image.
		assertEquals(0, canvas.getRGB(second.x + 20, second.y + 1) & 0xFFFFFF);
	}

	@Test
	public void frameStepRunsTheFramePartOfAnimatedPanelsOnly() {
		TG app = new TG();
		TexturePanel still = app.panels.get(0), moving = app.panels.get(1);
		int[] before = moving.surface.image.pixels.clone();
		// Both flags are cleared so the asserts below show which ones step set again.
		moving.backgroundDirty = still.backgroundDirty = false;
		app.step();
		assertFalse(Arrays.equals(before, moving.surface.image.pixels));
		assertTrue(moving.backgroundDirty);
		// The moving panel's frame goes from 1 to 2, while the still panel stays at 1.
		assertEquals(2, moving.surface.frame);
		assertFalse(still.backgroundDirty);
		assertEquals(1, still.surface.frame);
	}
}
