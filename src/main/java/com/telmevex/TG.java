package com.telmevex;

import com.telmevex.gui.MaskRegion;
import com.telmevex.gui.Renderer;
import com.telmevex.messages.MessageQueue;

/**
 * The program: a window of bordered texture panels.
 */
public class TG {

	public Renderer renderer;
	public MaskRegion mask = new MaskRegion();
	public MessageQueue messages;

	public static void main(String[] args) {
		throw new UnsupportedOperationException("issue 3");
	}
}
