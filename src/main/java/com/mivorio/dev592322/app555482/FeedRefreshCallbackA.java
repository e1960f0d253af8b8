/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74676 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackA implements RefreshCallback {
    final Rss74676 owner;

    FeedRefreshCallbackA(Rss74676 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
