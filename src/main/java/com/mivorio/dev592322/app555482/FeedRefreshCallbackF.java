/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74682 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackF implements RefreshCallback {
    final Rss74682 owner;

    FeedRefreshCallbackF(Rss74682 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
