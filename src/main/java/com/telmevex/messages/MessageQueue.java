/*
 * Holds sent messages in arrival order. send writes the channel onto the message object itself,
 * and poll hands messages back oldest first.
 */
package com.telmevex.messages;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The messages sent and not yet shown, first sent first.
 */
public class MessageQueue {

	final Deque<Message> queue = new ArrayDeque<>();

	public void send(int channel, Message message) {
		message.channel = channel;
		queue.add(message);
	}

	/** The next message, or null. */
	public Message poll() {
		return queue.poll();
	}
}
