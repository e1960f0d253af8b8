/*
 * A FeedActivity whose createRefreshCallback returns a new FeedRefreshCallbackA for itself.
 */
package com.mivorio.dev592322.app555482;

public final class Rss74676 extends FeedActivity {
	@Override
	protected RefreshCallback createRefreshCallback() {
		return new FeedRefreshCallbackA(this);
	}
}
