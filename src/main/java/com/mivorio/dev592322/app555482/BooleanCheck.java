/*
 * A single yes-or-no test that callers evaluate through check().
 */
package com.mivorio.dev592322.app555482;

public interface BooleanCheck {
	boolean check();
}
