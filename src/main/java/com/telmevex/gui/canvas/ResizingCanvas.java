package com.telmevex.gui.canvas;

import com.telmevex.TG;

import java.awt.Graphics;

public class ResizingCanvas
		extends BaseCanvas {

	public ResizingCanvas(TG m) {
		super(m);
	}

	public final void update(Graphics g) {
		this.game.renderer.update(g);
	}

	public final void paint(Graphics g) {
		// The size is cached in static fields, which TexturePanel.drawBackground reads to count
		// its tiles.
		BaseCanvas.canvasSize = this.getSize();

		// remember the new canvas size
		if (BaseCanvas.canvasSize.width != BaseCanvas.canvasWidth || BaseCanvas.canvasSize.height != BaseCanvas.canvasHeight)
				{
			BaseCanvas.canvasWidth = BaseCanvas.canvasSize.width;
			BaseCanvas.canvasHeight = BaseCanvas.canvasSize.height;
		}

		// paint ends in update, so both paths render through the renderer.
		this.update(g);
	}
}
