/*
 * An empty interface that adds nothing to what ClassNameProvider declares.
 */
package com.mivorio.dev592322.app555482;

public interface PullableView extends ClassNameProvider {
	
}
