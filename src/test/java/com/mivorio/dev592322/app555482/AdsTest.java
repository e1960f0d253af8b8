/*
 * Checks that the ad code neither throws nor adds anything on screen. After a feed screen is built
 * and cycled, the fallback chain, the static lifecycle dispatches and one network's show are
 * called directly against an empty container.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void adCodeShowsNothing() {
		// A feed screen runs the ad lifecycle calls on resume and pause.
		Activity activity = Robolectric.buildActivity(Rss74676.class).setup().pause().resume().get();
		FrameLayout container = new FrameLayout(activity);
		AdNetworkFallback fallback = new AdNetworkFallback();
		fallback.resetFallbackIndex();
		// Repeated requests walk the fallback chain; here they only need to finish without
		// throwing.
		for (int i = 0; i < 11; i++) {
			fallback.getNextFallbackNetwork(activity, container);
		}
		AdNetworkFallback.dispatchStart(activity);
		AdNetworkFallback.dispatchResume(activity);
		AdNetworkFallback.dispatchPause(activity);
		assertFalse(new LeadBoltAdNetwork().show(activity, container, AdAnchor.DOWN));
		assertEquals(0, container.getChildCount());
	}
}
