/*
 * Base type for deferred actions that take a single untyped argument.
 */
package com.telmevex.utilities;

/**
 * Something to be called later with one argument.
 */
public abstract class Callback {

	public abstract void call(Object object);
}
