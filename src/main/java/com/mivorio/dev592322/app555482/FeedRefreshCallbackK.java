/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74706 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackK implements RefreshCallback {
    final Rss74706 owner;

    FeedRefreshCallbackK(Rss74706 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
