package com.telmevex.gui;

import java.awt.Graphics;

/**
 * Paints the texture panels on the canvas.
 */
public class Renderer {

	public void paint(Graphics g) {
		throw new UnsupportedOperationException("issue 3");
	}

	public void update(Graphics g) {
		throw new UnsupportedOperationException("issue 3");
	}

	public void drawMask(Graphics g) {
		throw new UnsupportedOperationException("issue 3");
	}
}
