/*
 * Carries a panel, an offset inside it, and the channel that the queue stamps on it when it is
 * sent.
 */
package com.telmevex.messages;

import com.telmevex.gui.TexturePanel;

/**
 * A message about a panel, shown at (x, y) from the panel's top-left corner.
 */
public class Message {

	public final TexturePanel panel;
	public final int x, y;
	/** The channel it was sent on. */
	public int channel;

	public Message(TexturePanel panel, int x, int y) {
		this.panel = panel;
		this.x = x;
		this.y = y;
	}
}
