/*
 * Only package code can create it, through the constructor whose byte argument is ignored.
 */
package com.mivorio.dev592322.app555482;

public final class ConstructorToken {
	private ConstructorToken() {
	}

	ConstructorToken(final byte unused) {
		this();
	}
}
