/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74680 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackD implements RefreshCallback {
    final Rss74680 owner;

    FeedRefreshCallbackD(Rss74680 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
