/*
 * Paints the canvas in layers from the update loop. Queued messages first move the mask; a size
 * change or mask move marks the background dirty, and a dirty background forces every panel's
 * background and border to repaint. The mask is drawn last, and only on those full repaints.
 */
package com.telmevex.gui;

import com.telmevex.TG;
import com.telmevex.gui.canvas.BaseCanvas;
import com.telmevex.messages.Message;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;

/**
 * Paints the program on its canvas: a background panel tiled over the whole canvas, then the
 * bordered panels, then the mask region over them, where the last message sent is shown.
 */
public class Renderer {

	final TG app;
	final TexturePanel background;
	final List<TexturePanel> panels;
	/**
	 * -1 never matches a real size, so the first update always counts as a resize.
	 */
	int paintedWidth = -1, paintedHeight = -1;
	/** The text shown in the mask region. */
	String maskText = "";

	public Renderer(TG app, TexturePanel background, List<TexturePanel> panels) {
		this.app = app;
		this.background = background;
		this.panels = panels;
	}

	/**
	 * Paints everything.
	 */
	public void paint(Graphics g) {
		// Forcing the background dirty turns update into a full repaint.
		background.backgroundDirty = true;
		update(g);
	}

	/**
	 * Paints what is dirty. The background covers the panels, so when it is dirty, the canvas has
	 * a new size or a message moves the mask region, every panel is painted again over it.
	 */
	public void update(Graphics g) {
		// Every queued message is taken in turn, so the last one sent decides the mask's place and
		// text.
		for (Message message; (message = app.messages.poll()) != null;)
			show(message, g.getFontMetrics());
		if (BaseCanvas.canvasWidth != paintedWidth || BaseCanvas.canvasHeight != paintedHeight) {
			paintedWidth = BaseCanvas.canvasWidth;
			paintedHeight = BaseCanvas.canvasHeight;
			background.backgroundDirty = true;
		}
		// Read once here, because the panels' painting might change the flag before the mask check
		// below.
		boolean all = background.backgroundDirty;
		if (all) {
			background.drawBackground(g);
			for (TexturePanel panel : panels)
				panel.backgroundDirty = panel.borderDirty = true;
		}
		// paintVisible leaves its clip set, so each panel paints on its own copy.
		for (TexturePanel panel : panels) {
			Graphics own = g.create();
			panel.paintVisible(own);
			own.dispose();
		}
		// Drawn after the panels, so the mask lies on top of them.
		if (all)
			drawMask(g);
	}

	/**
	 * The mask region becomes a box at the message's place by its panel, holding the panel's
	 * texture id.
	 */
	void show(Message message, FontMetrics metrics) {
		MaskRegion mask = app.mask;
		maskText = message.panel.id;
		mask.left = message.panel.x + message.x;
		mask.top = message.panel.y + message.y;
		// For text 40 pixels wide with a font height of 15, the box is 48 by 19, leaving 4 pixels
		// of padding each side.
		mask.right = mask.left + metrics.stringWidth(maskText) + 8;
		mask.bottom = mask.top + metrics.getHeight() + 4;
		mask.active = true;
		// Makes the next update a full repaint, which draws the mask in its new place.
		background.backgroundDirty = true;
	}

	public void drawMask(Graphics g) {
		MaskRegion mask = app.mask;
		if (!mask.active)
			return;
		g.setColor(Color.black);
		g.fillRect(mask.left, mask.top, mask.right - mask.left, mask.bottom - mask.top);
		g.setColor(Color.yellow);
		g.drawRect(mask.left, mask.top, mask.right - mask.left - 1, mask.bottom - mask.top - 1);
		// The baseline sits 2 pixels plus the font's descent above the bottom, so descenders stay
		// inside the box.
		g.drawString(maskText, mask.left + 4, mask.bottom - 2 - g.getFontMetrics().getDescent());
	}
}
