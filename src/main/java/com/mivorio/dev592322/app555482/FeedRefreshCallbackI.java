/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74698 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackI implements RefreshCallback {
    final Rss74698 owner;

    FeedRefreshCallbackI(Rss74698 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
