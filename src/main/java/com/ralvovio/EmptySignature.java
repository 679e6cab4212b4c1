/*
 * Singleton digest contributor that adds no bytes to a MessageDigest.
 */
package com.ralvovio;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdatable {

	private static final EmptySignature INSTANCE = new EmptySignature();

	private EmptySignature() {
	}

	public static EmptySignature getInstance() {
		return INSTANCE;
	}

	@Override
	public void updateDigest(MessageDigest messageDigest) {
	}

	@Override
	public String toString() {
		return "EmptySignature";
	}
}
