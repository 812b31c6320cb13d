package com.telmevex.gui.canvas;

import com.telmevex.TG;

import java.awt.Graphics;

/**
 * A canvas which skips all screen clears on <code>update()</code>.
 */
public class RepaintCanvas
		extends BaseCanvas {

	public RepaintCanvas(TG game) {
		super(game);
	}

	/**
	 * This override never clears the screen, unlike AWT's default update. Both update and paint go
	 * to the renderer.
	 */
	public final void update(Graphics g) {
		this.game.renderer.update(g);
	}

	public final void paint(Graphics g) {
		this.game.renderer.paint(g);
	}
}
