/*
 * Declares three enum constants that have no fields or behaviour of their own.
 */
package com.mivorio.dev592322.app555482;

public enum LinkAction {

	SHOW_RSS_CONTENT,
	OPEN_LINK_IN_APP,
	OPEN_LINK_IN_BROWSER
	
}
