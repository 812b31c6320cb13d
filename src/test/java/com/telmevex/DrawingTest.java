/*
 * Exercises drawing through programs, particles, the mouse and a full repaint, reading back slot
 * 0's map or the rendered image. The plot and particle ops run on tiny states. The last two tests
 * build a whole TG and steer it with synthetic mouse events.
 */
package com.telmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmevex.gui.PanelMouse;
import com.telmevex.gui.TexturePanel;
import com.telmevex.gui.canvas.BaseCanvas;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class DrawingTest {

	/** Slot 0's map as rows of values, 0 shown as '.'. */
	static String rows(GameState state, int count) {
		StringBuilder rows = new StringBuilder();
		for (int y = 0; y < count; y++) {
			for (int x = 0; x < state.width; x++)
				rows.append(state.slots[0].map.values[x][y] == 0 ? "." : "" + state.slots[0].map.values[x][y]);
			rows.append(' ');
		}
		return rows.toString().trim();
	}

	static MouseEvent mouse(int id, int x, int y) {
		// The source is a throwaway canvas: when is 0, there are no modifiers, one click and no
		// popup trigger.
		return new MouseEvent(new Canvas(), id, 0, 0, x, y, 1, false);
	}

	@Test
	public void plotOpsDrawPointsRowsAndColumnsThroughTheOffsets() {
		GameState state = Programs.run("FillRow 1 FillRowSwap 5 4 PlotAtX 2 6 SetF 8 PlotTopRow PlotPoint 5 PlotColumn 3", 8, 3);
		// Column 0 holds 3 on all three rows, where the next run, which has no PlotPoint or
		// PlotColumn, has the 8 from PlotTopRow.
		assertEquals("31611444 3....... 3.......", rows(state, 3));
		state = Programs.run("FillRow 1 FillRowSwap 5 4 PlotAtX 2 6 SetF 8 PlotTopRow", 8, 1);
		assertEquals("81611444", rows(state, 1));
		// With the map scrolled a quarter across, the point lands two cells on.
		assertEquals("..7.....", rows(Programs.run("SetSlot0PitchOp 16384 PlotPoint 7", 8, 1), 1));
	}

	/** The cells of slot 0 that hold value, as "x,y" in row order. */
	static String cells(GameState state, int value) {
		StringBuilder cells = new StringBuilder();
		for (int y = 0; y < state.height; y++)
			for (int x = 0; x < state.width; x++)
				if (state.slots[0].map.values[x][y] == value)
					cells.append(x + "," + y + " ");
		return cells.toString().trim();
	}

	@Test
	public void particlesMoveAndDrawFrameByFrameUntilTheirLifeIsOver() {
		// From (2,4), one cell across and one up a frame, the upward speed halving each frame.
		GameState state = Programs.load("EmitParticle 16384 32768 8192 -8192 0 4096 3 7", 8, 8);
		// 16384 and 32768 are a quarter and a half of 65536, which on an 8x8 map puts the start at
		// (2,4).
		state.render();
		assertEquals("2,4", cells(state, 7));
		// The second render adds one cell across and one up, and the start cell stays drawn.
		state.render();
		assertEquals("3,3 2,4", cells(state, 7));
		// Five renders leave only three cells, the earlier ones kept as a trail, so drawing
		// stopped after the third frame.
		for (int frame = 0; frame < 3; frame++)
			state.render();
		assertEquals("4,2 3,3 2,4", cells(state, 7));
	}

	@Test
	public void mouseOnAPanelPlotsAndDrawsInItsOwnCoordinates() {
		TG app = new TG();
		TexturePanel panel = app.panels.get(0);
		PanelMouse mouse = new PanelMouse(app, app.panels, app.messageSender());
		// A click 3 and 2 pixels into the texture, then a drag to 7 and 4.
		mouse.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, panel.x + 9 + 3, panel.y + 9 + 2));
		mouse.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, panel.x + 9 + 7, panel.y + 9 + 4));
		GameState surface = panel.surface;
		// The drag draws a line at 65535 from (3,2) to (7,4), with one cell per column.
		assertEquals("3,2 4,3 5,3 6,4 7,4", cells(surface, 65535));
		assertEquals(1, surface.redraw);
	}

	@Test
	public void messageAboutThePointedPanelIsShownInTheMaskRegionAndPaintedAround() {
		// Set before TG is built, since background painting reads these sizes.
		BaseCanvas.canvasWidth = 860;
		BaseCanvas.canvasHeight = 700;
		TG app = new TG();
		TexturePanel panel = app.panels.get(1);
		new PanelMouse(app, app.panels, app.messageSender()).mouseMoved(mouse(MouseEvent.MOUSE_MOVED, panel.x + 50, panel.y + 50));
		assertEquals(TexturePanel.FLAG_HIGHLIGHT, panel.style);
		BufferedImage canvas = new BufferedImage(860, 700, BufferedImage.TYPE_INT_RGB);
		Graphics g = canvas.getGraphics();
		app.renderer.update(g);
		assertTrue(app.mask.active);
		assertEquals(panel.x - 17, app.mask.left);
		assertEquals(panel.y + 16, app.mask.top);
		// getRGB on a TYPE_INT_RGB image includes an opaque alpha, which matches Color.getRGB.
		assertEquals(Color.yellow.getRGB(), canvas.getRGB(app.mask.left, app.mask.top));
		// The panel is painted again around the box: a pixel inside the box keeps what is there.
		g.setColor(Color.magenta);
		g.fillRect(panel.x + 12, app.mask.top + 2, 1, 1);
		panel.backgroundDirty = true;
		app.renderer.update(g);
		// The magenta survives the second repaint, so the panel is repainted around the message
		// box and not over it.
		assertEquals(Color.magenta.getRGB(), canvas.getRGB(panel.x + 12, app.mask.top + 2));
		int[] texture = panel.surface.image.pixels;
		// The row just below the box shows the texture again. Canvas x panel.x + 12 is texture
		// column 3 after the 9-pixel gap, and both sides are masked to RGB.
		assertEquals(texture[(app.mask.bottom + 1 - panel.y - 9) * panel.width + 3] & 0xFFFFFF, canvas.getRGB(panel.x + 12, app.mask.bottom + 1) & 0xFFFFFF);
	}
}
