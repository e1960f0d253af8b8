/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74684 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackH implements RefreshCallback {
    final Rss74684 owner;

    FeedRefreshCallbackH(Rss74684 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
