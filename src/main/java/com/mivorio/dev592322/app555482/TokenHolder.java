/*
 * Creates one ConstructorToken during class initialization and exposes it as a shared constant.
 */
package com.mivorio.dev592322.app555482;

final class TokenHolder {
	public static final ConstructorToken token;

	static {
		token = new ConstructorToken((byte) 0);
	}
}
