package com.telmevex.gui;

import com.telmevex.TG;
import com.telmevex.gui.canvas.BaseCanvas;

import java.awt.Graphics;
import java.util.List;

/**
 * Paints the program on its canvas: a background panel tiled over the whole canvas, then the
 * bordered panels, then the mask region over them.
 */
public class Renderer {

	final TG app;
	final TexturePanel background;
	final List<TexturePanel> panels;
	int paintedWidth = -1, paintedHeight = -1;

	public Renderer(TG app, TexturePanel background, List<TexturePanel> panels) {
		this.app = app;
		this.background = background;
		this.panels = panels;
	}

	/**
	 * Paints everything.
	 */
	public void paint(Graphics g) {
		background.backgroundDirty = true;
		update(g);
	}

	/**
	 * Paints what is dirty. The background covers the panels, so when it is dirty, or the canvas
	 * has a new size, every panel is painted again over it.
	 */
	public void update(Graphics g) {
		if (BaseCanvas.canvasWidth != paintedWidth || BaseCanvas.canvasHeight != paintedHeight) {
			paintedWidth = BaseCanvas.canvasWidth;
			paintedHeight = BaseCanvas.canvasHeight;
			background.backgroundDirty = true;
		}
		if (background.backgroundDirty) {
			background.drawBackground(g);
			for (TexturePanel panel : panels)
				panel.backgroundDirty = panel.borderDirty = true;
			drawMask(g);
		}
		for (TexturePanel panel : panels)
			panel.paintVisible(g);
	}

	public void drawMask(Graphics g) {
		if (app.mask.active)
			throw new UnsupportedOperationException("issue 7");
	}
}
