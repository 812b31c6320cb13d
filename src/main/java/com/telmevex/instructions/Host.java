/*
 * Gives any implementer a factory for message-sending callbacks. Each call builds a new
 * MessageSender bound to this host.
 */
package com.telmevex.instructions;

import com.telmevex.utilities.Callback;

/**
 * The owner of a MessageSender.
 */
public interface Host {

	/**
	 * A new callback, owned by this host, that sends a message about the panel it is called with.
	 */
	default Callback messageSender() {
		return new MessageSender(this);
	}
}
