/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74705 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackJ implements RefreshCallback {
    final Rss74705 owner;

    FeedRefreshCallbackJ(Rss74705 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
