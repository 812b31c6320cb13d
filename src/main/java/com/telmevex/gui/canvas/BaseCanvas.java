/*
 * An AWT canvas that keeps the game object for subclasses and holds the drawing size in static
 * fields, shared by every instance.
 */
package com.telmevex.gui.canvas;

import com.telmevex.TG;

import java.awt.Canvas;
import java.awt.Dimension;

/**
 * The canvas the program paints on. Its size is kept in static fields, which
 * TexturePanel.drawBackground reads.
 */
public class BaseCanvas extends Canvas {

	public static Dimension canvasSize;
	public static int canvasWidth, canvasHeight;

	protected TG game;

	public BaseCanvas(TG game) {
		this.game = game;
	}
}
