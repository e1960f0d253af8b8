/*
 * Robolectric tests of the share menu and ActivityChooserModel. Before each test, addShareApps
 * registers two activities, Alpha and Beta, that answer ACTION_SEND text/plain. One test opens an
 * entry's content screen, reaches its options menu through the window's private panel state, and
 * checks the share submenu and the intent it starts. Another fills a chooser history past its
 * limit and reloads it from file. The last feeds DefaultSorter made-up records and reads back the
 * order.
 */
package com.mivorio.dev592322.app555482;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.view.Menu;
import android.view.SubMenu;
import android.view.Window;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void addShareApps() throws Exception {
		for (String label : new String[] { "Alpha", "Beta" }) {
			ComponentName name = new ComponentName("com.example." + label.toLowerCase(), "Share");
			// nonLocalizedLabel is the name the share submenu shows for each app.
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(name).nonLocalizedLabel = label;
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
		}
	}

	private static Menu optionsMenu(Activity activity) throws Exception {
		// getPanelState and the state's menu field are private members of the window class, so
		// they are reached by reflection.
		Method getPanelState = activity.getWindow().getClass().getDeclaredMethod("getPanelState", int.class, boolean.class);
		getPanelState.setAccessible(true);
		Object state = getPanelState.invoke(activity.getWindow(), Window.FEATURE_OPTIONS_PANEL, false);
		Field menu = state.getClass().getDeclaredField("menu");
		menu.setAccessible(true);
		return (Menu) menu.get(state);
	}

	@Test
	public void shareStartsChosenAppAndListsItFirst() throws Exception {
		ContentValues values = new ContentValues();
		values.put("feed", "Rss74676");
		values.put("title", "Entry one");
		values.put("content", "<p>Body</p>");
		values.put("link", "http://example.com/1");
		values.put("pubdate", DateHelper.getCurrentDate());
		app.getContentResolver().insert(EntryProvider.CONTENT_URI, values);
		Intent start = new Intent(app, RSSClassicContentActivity.class).putExtra("feed", "Rss74676")
				.putExtra("position", 0).putExtra("mode", LinkAction.SHOW_RSS_CONTENT);
		Activity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, start).setup().get();
		// Runs what the activity posted during setup before the menu is read.
		shadowOf(getMainLooper()).idle();

		Menu menu = optionsMenu(activity);
		// Opening the share item fills its submenu; with no history yet, Alpha comes before Beta.
		assertTrue(menu.performIdentifierAction(R.id.menu_share, 0));
		SubMenu apps = menu.findItem(R.id.menu_share).getSubMenu();
		assertEquals(2, apps.size());
		assertEquals("Alpha", apps.getItem(0).getTitle().toString());
		assertEquals("Beta", apps.getItem(1).getTitle().toString());
		// Choosing Beta starts ACTION_SEND aimed at Beta's package, with the title as subject and
		// the title plus link as text.
		apps.performIdentifierAction(apps.getItem(1).getItemId(), 0);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.example.beta", sent.getComponent().getPackageName());
		assertEquals("Entry one", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Entry one http://example.com/1", sent.getStringExtra(Intent.EXTRA_TEXT));

		// Reopening the submenu lists Beta first, the app just chosen.
		menu.performIdentifierAction(R.id.menu_share, 0);
		assertEquals("Beta", apps.getItem(0).getTitle().toString());
	}

	private static int indexOf(ActivityChooserModel model, String pkg) {
		// Only two share apps exist, so an app that is not at index 0 is at 1.
		return model.getActivity(0).activityInfo.packageName.equals(pkg) ? 0 : 1;
	}

	@Test
	public void historyIsSavedTrimmedToFiftyAndReadBackInOrder() throws Exception {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
		ActivityChooserModel model = ActivityChooserModel.getInstance(app, "h");
		model.setIntent(share);
		for (int i = 0; i < 53; i++) {
			// The index is looked up again on each pass because a choice can reorder the model's
			// activities; 3 Alpha choices and then 50 Beta ones make 53 records.
			model.chooseActivity(indexOf(model, i < 3 ? "com.example.alpha" : "com.example.beta"));
		}
		// "h.xml" is another model on the same file; its load runs after every save queued above.
		ActivityChooserModel reread = ActivityChooserModel.getInstance(app, "h.xml");
		reread.setIntent(share);
		final boolean[] loaded = new boolean[1];
		reread.registerObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				loaded[0] = true;
			}
		});
		// Polls up to 250 × 20 ms, about 5 s, for the reloaded model's change notification.
		for (int i = 0; i < 250 && !loaded[0]; i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(loaded[0] && new File(app.getFilesDir(), "h.xml").isFile());
		// Trimming to 50 drops the 3 oldest records, all Alpha, so only Beta remains and becomes
		// the default.
		assertEquals(50, reread.mHistoricalRecords.size());
		assertEquals("com.example.beta", reread.mHistoricalRecords.get(0).activity.getPackageName());
		assertEquals("com.example.beta", reread.getDefaultActivity().activityInfo.packageName);
	}

	private static String sorted(List activities, String... chosenOldestFirst) {
		List list = new ArrayList(activities);
		List records = new ArrayList();
		// Every record has weight 1.0, and the arguments run oldest first.
		for (String pkg : chosenOldestFirst) records.add(new HistoricalRecord(new ComponentName(pkg, "Share"), 0L, 1.0f));
		new DefaultSorter(null, (byte) 0).sort(list, records);
		List<String> order = new ArrayList<String>();
		for (Object activity : list) order.add(((ActivityResolveInfo) activity).resolveInfo.activityInfo.packageName);
		return order.toString();
	}

	@Test
	public void defaultSorterPutsRecentAndFrequentFirst() {
		List activities = new ArrayList();
		for (String pkg : new String[] { "a", "b", "c" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = pkg;
			info.activityInfo.name = "Share";
			activities.add(new ActivityResolveInfo(null, info));
		}
		// With equal counts the newer choice, b, leads; two picks of a outrank one newer b; x
		// matches no activity and is ignored, so c leads; activities never chosen keep their order
		// after the chosen ones.
		assertEquals("[b, a, c]", sorted(activities, "a", "b"));
		assertEquals("[a, b, c]", sorted(activities, "a", "a", "b"));
		assertEquals("[c, a, b]", sorted(activities, "c", "x"));
	}
}
