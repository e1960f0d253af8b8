/*
 * Declares a single no-argument execute method that returns nothing.
 */
package com.mivorio.dev592322.app555482;

public interface RefreshCallback {
	
	public void execute();
	
}
