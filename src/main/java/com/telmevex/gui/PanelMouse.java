/*
 * Turns mouse events into panel actions. Moving tracks which panel is pointed at and reports
 * changes; pressing and dragging draw INK on that panel. Each drawing event also sets the panel's
 * redraw so the next timer step re-runs it. Only the grid panels handle the mouse.
 */
package com.telmevex.gui;

import com.telmevex.TG;
import com.telmevex.utilities.Callback;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

/**
 * The mouse on the panels: the panel pointed at is highlighted and the pointed callback is called
 * with it; a click plots a point on it, a drag draws segments, in the panel's own coordinates,
 * and the next frame draws the panel again.
 */
public class PanelMouse extends MouseAdapter {

	/** The value drawn: the top of the 16-bit range. */
	static final int INK = 0xFFFF;

	final TG app;
	final List<TexturePanel> panels;
	final Callback pointed;
	/**
	 * Remembered so highlighting and the callback run only when the pointed panel changes.
	 */
	TexturePanel current;
	int lastX, lastY;

	public PanelMouse(TG app, List<TexturePanel> panels, Callback pointed) {
		this.app = app;
		this.panels = panels;
		this.pointed = pointed;
	}

	/** The panel whose border box holds the point, or null. */
	TexturePanel panelAt(int x, int y) {
		// The box includes the border on both sides, and the first matching panel wins.
		for (TexturePanel panel : panels)
			if (x >= panel.x && x < panel.x + panel.width + 2 * TexturePanel.inset && y >= panel.y
					&& y < panel.y + panel.height + 2 * TexturePanel.inset)
				return panel;
		return null;
	}

	public void mouseMoved(MouseEvent e) {
		TexturePanel panel = panelAt(e.getX(), e.getY());
		if (panel == current)
			return;
		current = panel;
		for (TexturePanel each : panels)
			each.setStyle(each == panel ? TexturePanel.FLAG_HIGHLIGHT : 0);
		if (panel != null)
			pointed.call(panel);
		else if (app.mask.active) {
			app.mask.active = false;
			app.renderer.background.backgroundDirty = true;
		}
	}

	public void mousePressed(MouseEvent e) {
		lastX = e.getX();
		lastY = e.getY();
		TexturePanel panel = panelAt(lastX, lastY);
		if (panel != null) {
			// Coordinates are relative to the panel's outer corner at panel.x and panel.y.
			panel.plotPoint(lastX - panel.x, lastY - panel.y, INK);
			panel.surface.redraw = 1;
		}
	}

	public void mouseDragged(MouseEvent e) {
		// The hit test uses the previous point, so a stroke is drawn to the panel where that point
		// lies; it can run past the panel's edge.
		TexturePanel panel = panelAt(lastX, lastY);
		if (panel != null) {
			panel.drawSegment(lastX - panel.x, lastY - panel.y, e.getX() - panel.x, e.getY() - panel.y, INK);
			panel.surface.redraw = 1;
		}
		// Updated even when no panel was hit, so the next segment starts from here.
		lastX = e.getX();
		lastY = e.getY();
	}
}
