/*
 * Checks that a closed SlidingPanel ends GONE and that the state it saves keeps a new panel GONE.
 * close() leaves the panel VISIBLE at first, and 20 steps of 50 ms, one second of looper time, let
 * the close finish. The saved state goes through a Parcel, which is rewound with
 * setDataPosition(0) before CREATOR reads it back.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {
	@Test
	public void closedPanelEndsGoneAndStaysClosedAfterRestore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SlidingPanel panel = new SlidingPanel(activity);
		activity.setContentView(panel);
		shadowOf(Looper.getMainLooper()).idle();
		panel.close();
		assertEquals(View.VISIBLE, panel.getVisibility());
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertEquals(View.GONE, panel.getVisibility());

		Parcel parcel = Parcel.obtain();
		panel.onSaveInstanceState().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		SlidingPanel restored = new SlidingPanel(activity);
		restored.onRestoreInstanceState((Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));
		assertEquals(View.GONE, restored.getVisibility());
	}
}
