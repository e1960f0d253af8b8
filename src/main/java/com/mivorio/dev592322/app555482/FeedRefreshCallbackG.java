/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74683 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackG implements RefreshCallback {
    final Rss74683 owner;

    FeedRefreshCallbackG(Rss74683 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
