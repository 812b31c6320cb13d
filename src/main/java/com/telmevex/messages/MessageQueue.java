package com.telmevex.messages;

public class MessageQueue {

	public void send(int channel, Message message) {
		throw new UnsupportedOperationException("issue 7");
	}
}
