/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74677 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackB implements RefreshCallback {
    final Rss74677 owner;

    FeedRefreshCallbackB(Rss74677 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
