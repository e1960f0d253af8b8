/*
 * Boots the app's launcher activity under Robolectric while a local HTTP server answers feed
 * requests. It asserts nothing: the printed output is the whole result.
 */
package com.mivorio.dev592322.app555482;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: boots the launcher activity under Robolectric, with the stand-in feed server up, and
 * prints what the dashboard shows. Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AppStart {
	@Test
	public void start() throws Exception {
		// Serves the files under stubs/feeds on port 8765; the finally block stops the server even
		// when the launch fails.
		final HttpServer server = FeedServer.start(8765, new File("stubs/feeds"));
		try {
			final Application app = RuntimeEnvironment.getApplication();
			final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			final DashboardActivity dashboard = (DashboardActivity) Robolectric
					.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			final ListView list = dashboard.getListView();
			((BaseListAdapter) list.getAdapter()).icons.workerThread.join(5000);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Dashboard (" + launch.getComponent().getShortClassName() + "), " + list.getCount() + " rows:");
			// Only rows that were laid out are printed, which can be fewer than getCount; the tall
			// screen qualifier leaves room for more of them.
			for (int i = 0; i < list.getChildCount(); i++) {
				final TextView label = (TextView) list.getChildAt(i).findViewById(R.id.label);
				final ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.icon);
				System.out.println("  " + label.getText() + " | icon " + (icon.getDrawable() != null ? "set" : "not set"));
			}
		} finally {
			server.stop(0);
		}
	}
}
