/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74681 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackE implements RefreshCallback {
    final Rss74681 owner;

    FeedRefreshCallbackE(Rss74681 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
