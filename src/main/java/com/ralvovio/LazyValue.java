/*
 * Computes a value on first access and returns the stored result afterwards.
 */
package com.ralvovio;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements LazyProvider, Serializable {

	private Function0 initializer;

	private Object value;

	public LazyValue(Function0 initializer) {
		this.initializer = initializer;
		// A sentinel marks the uninitialized state, so a null result still counts as computed and
		// is not recomputed.
		this.value = UninitializedMarker.INSTANCE;
	}

	@Override
	public boolean isInitialized() {
		return this.value != UninitializedMarker.INSTANCE;
	}

	@Override
	public Object getValue() {
		if (this.value == UninitializedMarker.INSTANCE) {
			this.value = this.initializer.invoke();
			// the factory is only needed once
			this.initializer = null;
		}
		return this.value;
	}

	@Override
	public String toString() {
		// Checks initialization first so that printing never runs the initializer.
		return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}
}
