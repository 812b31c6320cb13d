package com.telmevex.instructions;

/**
 * The owner of a MessageSender.
 */
public interface Host {
}
