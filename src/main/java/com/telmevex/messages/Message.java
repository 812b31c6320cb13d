package com.telmevex.messages;

import com.telmevex.gui.TexturePanel;

public class Message {

	public Message(TexturePanel panel, int a, int b) {
		throw new UnsupportedOperationException("issue 7");
	}
}
