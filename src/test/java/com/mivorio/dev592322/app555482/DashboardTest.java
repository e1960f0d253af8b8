/*
 * Opens the dashboard and checks its eleven rows against the label and icon arrays. It also checks
 * the icon loader after recycling, the start of the tapped screen, and that an unknown screen name
 * starts nothing.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	@Test
	public void listsTheFeedScreensWithTheirIconsAndOpensTheTappedOne() throws Exception {
		final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		final ListView list = dashboard.getListView();
		final BaseListAdapter adapter = (BaseListAdapter) list.getAdapter();
		assertEquals(11, list.getCount());
		final View[] rows = new View[11];
		for (int i = 0; i < rows.length; i++) {
			// Rows are built directly through the adapter, so every one gets a view even if the
			// list would not lay it out.
			rows[i] = adapter.getView(i, null, list);
		}
		// Icons come from IconLoader's worker thread and reach the rows through the main looper.
		// The test therefore joins the thread for up to 5 s and then idles the looper.
		adapter.icons.workerThread.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		final TypedArray icons = dashboard.getResources().obtainTypedArray(R.array.activity_000_icons);
		for (int i = 0; i < rows.length; i++) {
			assertEquals(dashboard.getResources().getStringArray(R.array.activity_000_labels)[i],
					((TextView) rows[i].findViewById(R.id.label)).getText().toString());
			final ImageView icon = (ImageView) rows[i].findViewById(R.id.icon);
			// Row i's drawable must come from item i of activity_000_icons, which keeps labels and
			// icons paired by index.
			assertEquals(icons.getResourceId(i, 0), shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(R.drawable.dash_list_selector_holo_light_000, shadowOf(rows[i].getBackground()).getCreatedFromResId());
		}

		// After recycleIcons a request obtains the icon array again.
		final IconLoader loader = new IconLoader(new LruDrawableCache(dashboard), dashboard);
		final Drawable[] delivered = new Drawable[1];
		loader.recycleIcons();
		loader.requestIcon(3, d -> delivered[0] = d);
		loader.workerThread.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		// Index 3 is the fourth icon, compared with the resource id at the same index.
		assertEquals(icons.getResourceId(3, 0), shadowOf(delivered[0]).getCreatedFromResId());

		shadowOf(list).performItemClick(10);
		shadowOf(Looper.getMainLooper()).idle();
		final Intent started = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Rss74706.class.getName(), started.getComponent().getClassName());
		// Masking checks FLAG_ACTIVITY_CLEAR_TOP alone, whatever other flags are set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		ActivityLauncher.launchActivityByName(dashboard, "NoSuchScreen", "none");
		shadowOf(Looper.getMainLooper()).idle();
		// An unknown screen name starts nothing instead of throwing.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}
}
