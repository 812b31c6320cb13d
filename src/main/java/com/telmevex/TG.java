/*
 * Builds the window and the grid of texture panels over a tiled background panel, then drives them
 * all with one timer. Each timer tick re-runs only the panels that need it and repaints the
 * canvas. Mouse events go to PanelMouse, which highlights and draws on panels and reports the
 * pointed panel through the messageSender callback. The Renderer shares this object's mask and
 * message queue, and it paints what step and the mouse have marked dirty.
 */
package com.telmevex;

import com.telmevex.gui.MaskRegion;
import com.telmevex.gui.PanelMouse;
import com.telmevex.gui.Renderer;
import com.telmevex.gui.TexturePanel;
import com.telmevex.gui.canvas.ResizingCanvas;
import com.telmevex.instructions.Host;
import com.telmevex.messages.MessageQueue;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Timer;

/**
 * The program: a window of bordered texture panels over a tiled background texture, each panel
 * running its texture frame after frame. It owns the callback that sends a message about the
 * panel the mouse points at.
 */
public class TG implements Host {

	/**
	 * The texture loaded into the background panel, which the Renderer tiles over the whole
	 * canvas.
	 */
	static final String BACKGROUND = "gradient";
	static final String[] TEXTURES = { "gradient", "scroll", "bands", "weave", "grid", "rings", "pulse", "ripples", "storm",
		"smoke", "emboss", "reaction", "crystal", "lichen", "zoo", "spectrum", "threads", "fountain", "waterfall" };
	/**
	 * One panel's pitch is SIZE + 2 * BORDER + GAP = 128 + 18 + 16 = 162 pixels in each direction.
	 */
	static final int SIZE = 128, BORDER = 9, GAP = 16, COLUMNS = 5, FRAME_MILLIS = 40;

	public Renderer renderer;
	public MaskRegion mask = new MaskRegion();
	public MessageQueue messages = new MessageQueue();
	final TexturePanel background;
	final List<TexturePanel> panels = new ArrayList<>();

	/**
	 * Creates the panels in rows of COLUMNS and loads their textures.
	 */
	TG() {
		// The background is a 64 by 64 panel at the origin, drawn tiled rather than placed in the
		// grid.
		background = new TexturePanel(this, 0, 0, SIZE / 2, SIZE / 2);
		background.loadTexture(BACKGROUND);
		for (int i = 0; i < TEXTURES.length; i++) {
			// Panel i sits at column i % COLUMNS and row i / COLUMNS. For i = 7 that is column 2,
			// row 1, so x = 16 + 2 * 162 = 340 and y = 16 + 162 = 178.
			TexturePanel panel = new TexturePanel(this, GAP + i % COLUMNS * (SIZE + 2 * BORDER + GAP),
					GAP + i / COLUMNS * (SIZE + 2 * BORDER + GAP), SIZE, SIZE);
			panel.loadTexture(TEXTURES[i]);
			panels.add(panel);
		}
		// Built last, after every panel exists, because it keeps the background and the panel
		// list.
		renderer = new Renderer(this, background, panels);
	}

	/**
	 * One frame: each panel whose program has a frame part, or whose ops asked for it, is run and
	 * rendered again.
	 */
	void step() {
		// Panels that meet none of these tests keep their last image, so static textures cost
		// nothing per frame.
		for (TexturePanel panel : allPanels())
			if (panel.surface.cursor.marks[0] >= 0 || panel.surface.cursor.dirty || panel.surface.redraw != 0)
				panel.refresh();
	}

	List<TexturePanel> allPanels() {
		// Returns a new list, so adding the background never changes panels. The background is
		// placed last, after the grid panels.
		List<TexturePanel> all = new ArrayList<>(panels);
		all.add(background);
		return all;
	}

	void open() {
		Frame window = new Frame("Textures");
		ResizingCanvas canvas = new ResizingCanvas(this);
		// A ceiling division: 19 textures in columns of 5 need 4 rows.
		int rows = (TEXTURES.length + COLUMNS - 1) / COLUMNS;
		// With the pitch of 162 this asks for 16 + 5 * 162 = 826 by 16 + 4 * 162 = 664 pixels.
		canvas.setPreferredSize(new Dimension(GAP + COLUMNS * (SIZE + 2 * BORDER + GAP), GAP + rows * (SIZE + 2 * BORDER + GAP)));
		window.add(canvas);
		window.pack();
		// A Swing timer fires on the event dispatch thread every 40 ms, about 25 frames a second,
		// so step, repaint and the mouse handlers never run at the same time.
		Timer frames = new Timer(FRAME_MILLIS, e -> {
			step();
			canvas.repaint();
		});
		// The mouse only ever hit-tests the grid panels, never the background.
		PanelMouse mouse = new PanelMouse(this, panels, messageSender());
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The timer is stopped before the window goes, so no step runs against a disposed
				// window.
				frames.stop();
				window.dispose();
			}
		});
		window.setVisible(true);
		// The timer starts only once the window is visible, so the first tick already has a canvas
		// to repaint.
		frames.start();
	}

	public static void main(String[] args) {
		// The program is built and opened on the event dispatch thread, the same thread its timer
		// and listeners use.
		EventQueue.invokeLater(() -> new TG().open());
	}
}
