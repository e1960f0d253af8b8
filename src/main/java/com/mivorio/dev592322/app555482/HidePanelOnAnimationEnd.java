/*
 * Sets a SlidingPanel to GONE when an animation ends; the start and repeat callbacks do nothing.
 */
package com.mivorio.dev592322.app555482;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
    /**
     * Held by a strong reference, so the panel stays reachable as long as the listener is.
     */
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
