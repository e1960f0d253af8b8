/*
 * Runs as a RefreshCallback by calling refreshFeed(true) on the Rss74679 owner it was given.
 */
package com.mivorio.dev592322.app555482;

final class FeedRefreshCallbackC implements RefreshCallback {
    final Rss74679 owner;

    FeedRefreshCallbackC(Rss74679 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.refreshFeed(true);
    }
}
