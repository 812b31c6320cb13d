/*
 * Holds a rectangle and a flag, shared by the mouse, which hides it, and the renderer, which
 * places and draws it.
 */
package com.telmevex.gui;

/**
 * A screen region drawn over the panels; the panels paint around it while it is active.
 */
public class MaskRegion {

	public boolean active;
	/**
	 * right and bottom lie one past the region, as drawMask's widths show.
	 */
	public int left, right, top, bottom;
}
