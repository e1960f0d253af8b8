/*
 * An empty interface: it declares no methods for implementers to provide.
 */
package com.mivorio.dev592322.app555482;

public interface Marker {
	
}
