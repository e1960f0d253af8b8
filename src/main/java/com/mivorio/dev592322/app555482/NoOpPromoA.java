/*
 * A promo view in which every override reports nothing to show: canShow, populate and show all
 * return false, and getLayoutId returns 0.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpPromoA extends SlideAdView {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean populate(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, AdAnchor adAnchor) {
        return false;
    }
}
