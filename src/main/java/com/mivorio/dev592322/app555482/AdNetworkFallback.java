/*
 * Picks the next ad network to show inside a view and forwards activity lifecycle events to every
 * network created so far. All state is static, so every instance shares one fallback cursor and
 * one object per network field. getNextFallbackNetwork advances the cursor and scans positions up
 * to maxFallbackIndex. It creates the chosen network on first use, makes this object its listener
 * and fills the layout attached to the view. resetFallbackIndex rewinds the scan, and the dispatch
 * methods call each non-null network in field order, adNetwork0 to adNetwork14.
 */
package com.mivorio.dev592322.app555482;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class AdNetworkFallback implements FallbackListener {

	/**
	 * Shared cursor into the fallback order. It starts at 0, is set back to 0 only by
	 * resetFallbackIndex and is otherwise raised by getNextFallbackNetwork, so the first scan
	 * after a reset begins at position 1.
	 */
	private static int fallbackIndex = 0;

	private static final boolean fallbackDisabled = false;

	/**
	 * Compile-time false constant, so every Log.d block below is skipped unless this value is
	 * changed.
	 */
	private static final boolean debugEnabled = false;

	/**
	 * Highest position the scan visits. With fallbackDisabled false this is max(0, 9) = 9, and
	 * with it true it is max(1, 9) = 9, so the bound is 9 either way.
	 */
	private static final int maxFallbackIndex = Math
			.max(fallbackDisabled ? 1 : 0, 9);

	private static int networkSlot1 = -1;

	private static int networkSlot2 = -1;

	private static int networkSlot3 = -1;

	private static int networkSlot4 = -1;

	private static int networkSlot5 = -1;

	private static int networkSlot6 = -1;

	private static int networkSlot7 = 0;

	private static int networkSlot8 = -1;

	private static int networkSlot9 = -1;

	private static int networkSlot10 = -1;

	private static int networkSlot11 = -1;

	private static int networkSlot12 = -1;

	private static int networkSlot13 = -1;

	private static int networkSlot14 = -1;

	private static int networkSlot15 = -1;

	private static int networkSlot16 = -1;

	private static int networkSlot17 = -1;

	private static int networkSlot18 = -1;

	private static int networkSlot19 = -1;

	private static int networkSlot20 = -1;

	private static int networkSlot21 = -1;

	private static int networkSlot22 = -1;

	private static int networkSlot23 = -1;

	private static int networkSlot24 = -1;

	private static int networkSlot25 = -1;

	private static int networkSlot26 = -1;

	private static int networkSlot27 = -1;

	private static int networkSlot28 = -1;

	private static int networkSlot29 = -1;

	private static int networkSlot30 = -1;

	/**
	 * One object per network type, null until created. The dispatch methods skip every field that
	 * is still null, so a network only receives events once it exists.
	 */
	private static SecondAdNetwork adNetwork1 = null;

	private static EighthAdNetwork adNetwork7 = null;

	private static ThirteenthAdNetwork adNetwork12 = null;

	private static NinthAdNetwork adNetwork8 = null;

	private static FirstAdNetwork adNetwork0 = null;

	private static FifthAdNetwork adNetwork4 = null;

	private static NullAdView adNetwork10 = null;

	private static LeadBoltAdNetwork adNetwork6 = null;

	private static TenthAdNetwork adNetwork9 = null;

	private static SixthAdNetwork adNetwork5 = null;

	private static ThirdAdNetwork adNetwork2 = null;

	private static FourthAdNetwork adNetwork3 = null;

	private static FifteenthAdNetwork adNetwork14 = null;

	private static TwelfthAdNetwork adNetwork11 = null;

	private static FourteenthAdNetwork adNetwork13 = null;

	private static boolean fallbackActive = false;

	static void reset() {
	}

	static void checkNetworks() {
		if (AdNetworkFallback.adNetwork0 != null) {
			final FirstAdNetwork ad = AdNetworkFallback.adNetwork0;
		}
		if (AdNetworkFallback.adNetwork1 != null) {
			final SecondAdNetwork ad = AdNetworkFallback.adNetwork1;
		}
		if (AdNetworkFallback.adNetwork2 != null) {
			final ThirdAdNetwork ad = AdNetworkFallback.adNetwork2;
		}
		if (AdNetworkFallback.adNetwork3 != null) {
			final FourthAdNetwork ad = AdNetworkFallback.adNetwork3;
		}
		if (AdNetworkFallback.adNetwork4 != null) {
			final FifthAdNetwork ad = AdNetworkFallback.adNetwork4;
		}
		if (AdNetworkFallback.adNetwork5 != null) {
			final SixthAdNetwork ad = AdNetworkFallback.adNetwork5;
		}
		if (AdNetworkFallback.adNetwork6 != null) {
			final LeadBoltAdNetwork ad = AdNetworkFallback.adNetwork6;
		}
		if (AdNetworkFallback.adNetwork7 != null) {
			final EighthAdNetwork ad = AdNetworkFallback.adNetwork7;
		}
		if (AdNetworkFallback.adNetwork8 != null) {
			final NinthAdNetwork ad = AdNetworkFallback.adNetwork8;
		}
		if (AdNetworkFallback.adNetwork9 != null) {
			final TenthAdNetwork ad = AdNetworkFallback.adNetwork9;
		}
		if (AdNetworkFallback.adNetwork10 != null) {
			final NullAdView ad = AdNetworkFallback.adNetwork10;
		}
		if (AdNetworkFallback.adNetwork11 != null) {
			final TwelfthAdNetwork ad = AdNetworkFallback.adNetwork11;
		}
		if (AdNetworkFallback.adNetwork12 != null) {
			final ThirteenthAdNetwork ad = AdNetworkFallback.adNetwork12;
		}
		if (AdNetworkFallback.adNetwork13 != null) {
			final FourteenthAdNetwork ad = AdNetworkFallback.adNetwork13;
		}
		if (AdNetworkFallback.adNetwork14 != null) {
			final FifteenthAdNetwork ad = AdNetworkFallback.adNetwork14;
		}
	}

	static void verifyNetworks() {
		if (AdNetworkFallback.adNetwork0 != null) {
			final FirstAdNetwork ad = AdNetworkFallback.adNetwork0;
		}
		if (AdNetworkFallback.adNetwork1 != null) {
			final SecondAdNetwork ad = AdNetworkFallback.adNetwork1;
		}
		if (AdNetworkFallback.adNetwork2 != null) {
			final ThirdAdNetwork ad = AdNetworkFallback.adNetwork2;
		}
		if (AdNetworkFallback.adNetwork3 != null) {
			final FourthAdNetwork ad = AdNetworkFallback.adNetwork3;
		}
		if (AdNetworkFallback.adNetwork4 != null) {
			final FifthAdNetwork ad = AdNetworkFallback.adNetwork4;
		}
		if (AdNetworkFallback.adNetwork5 != null) {
			final SixthAdNetwork ad = AdNetworkFallback.adNetwork5;
		}
		if (AdNetworkFallback.adNetwork6 != null) {
			final LeadBoltAdNetwork ad = AdNetworkFallback.adNetwork6;
		}
		if (AdNetworkFallback.adNetwork7 != null) {
			final EighthAdNetwork ad = AdNetworkFallback.adNetwork7;
		}
		if (AdNetworkFallback.adNetwork8 != null) {
			final NinthAdNetwork ad = AdNetworkFallback.adNetwork8;
		}
		if (AdNetworkFallback.adNetwork9 != null) {
			final TenthAdNetwork ad = AdNetworkFallback.adNetwork9;
		}
		if (AdNetworkFallback.adNetwork10 != null) {
			final NullAdView ad = AdNetworkFallback.adNetwork10;
		}
		if (AdNetworkFallback.adNetwork11 != null) {
			final TwelfthAdNetwork ad = AdNetworkFallback.adNetwork11;
		}
		if (AdNetworkFallback.adNetwork12 != null) {
			final ThirteenthAdNetwork ad = AdNetworkFallback.adNetwork12;
		}
		if (AdNetworkFallback.adNetwork13 != null) {
			final FourteenthAdNetwork ad = AdNetworkFallback.adNetwork13;
		}
		if (AdNetworkFallback.adNetwork14 != null) {
			final FifteenthAdNetwork ad = AdNetworkFallback.adNetwork14;
		}
	}

	/**
	 * Sends the start event as onAttach to each created network in the fixed order adNetwork0 to
	 * adNetwork14. A network created later misses the events sent before it existed.
	 */
	static void dispatchStart(final Activity activity) {
		if (AdNetworkFallback.adNetwork0 != null) {
			AdNetworkFallback.adNetwork0.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork1 != null) {
			AdNetworkFallback.adNetwork1.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork2 != null) {
			AdNetworkFallback.adNetwork2.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork3 != null) {
			AdNetworkFallback.adNetwork3.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork4 != null) {
			AdNetworkFallback.adNetwork4.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork5 != null) {
			AdNetworkFallback.adNetwork5.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork6 != null) {
			AdNetworkFallback.adNetwork6.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork7 != null) {
			AdNetworkFallback.adNetwork7.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork8 != null) {
			AdNetworkFallback.adNetwork8.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork9 != null) {
			AdNetworkFallback.adNetwork9.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork10 != null) {
			AdNetworkFallback.adNetwork10.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork11 != null) {
			AdNetworkFallback.adNetwork11.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork12 != null) {
			AdNetworkFallback.adNetwork12.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork13 != null) {
			AdNetworkFallback.adNetwork13.onAttach(activity);
		}
		if (AdNetworkFallback.adNetwork14 != null) {
			AdNetworkFallback.adNetwork14.onAttach(activity);
		}
	}

	/**
	 * Same fan-out as dispatchStart but calling onResume. The base SlideAdView hook is empty, so
	 * only networks that override it react.
	 */
	static void dispatchResume(final Activity activity) {
		if (AdNetworkFallback.adNetwork0 != null) {
			AdNetworkFallback.adNetwork0.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork1 != null) {
			AdNetworkFallback.adNetwork1.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork2 != null) {
			AdNetworkFallback.adNetwork2.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork3 != null) {
			AdNetworkFallback.adNetwork3.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork4 != null) {
			AdNetworkFallback.adNetwork4.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork5 != null) {
			AdNetworkFallback.adNetwork5.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork6 != null) {
			AdNetworkFallback.adNetwork6.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork7 != null) {
			AdNetworkFallback.adNetwork7.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork8 != null) {
			AdNetworkFallback.adNetwork8.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork9 != null) {
			AdNetworkFallback.adNetwork9.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork10 != null) {
			AdNetworkFallback.adNetwork10.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork11 != null) {
			AdNetworkFallback.adNetwork11.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork12 != null) {
			AdNetworkFallback.adNetwork12.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork13 != null) {
			AdNetworkFallback.adNetwork13.onResume(activity);
		}
		if (AdNetworkFallback.adNetwork14 != null) {
			AdNetworkFallback.adNetwork14.onResume(activity);
		}
	}

	/**
	 * Same fan-out with onPause, in the same field order that start and resume use.
	 */
	static void dispatchPause(final Activity activity) {
		if (AdNetworkFallback.adNetwork0 != null) {
			AdNetworkFallback.adNetwork0.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork1 != null) {
			AdNetworkFallback.adNetwork1.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork2 != null) {
			AdNetworkFallback.adNetwork2.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork3 != null) {
			AdNetworkFallback.adNetwork3.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork4 != null) {
			AdNetworkFallback.adNetwork4.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork5 != null) {
			AdNetworkFallback.adNetwork5.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork6 != null) {
			AdNetworkFallback.adNetwork6.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork7 != null) {
			AdNetworkFallback.adNetwork7.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork8 != null) {
			AdNetworkFallback.adNetwork8.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork9 != null) {
			AdNetworkFallback.adNetwork9.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork10 != null) {
			AdNetworkFallback.adNetwork10.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork11 != null) {
			AdNetworkFallback.adNetwork11.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork12 != null) {
			AdNetworkFallback.adNetwork12.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork13 != null) {
			AdNetworkFallback.adNetwork13.onPause(activity);
		}
		if (AdNetworkFallback.adNetwork14 != null) {
			AdNetworkFallback.adNetwork14.onPause(activity);
		}
	}

	/**
	 * Rewinds the shared cursor so the next getNextFallbackNetwork call scans from position 1
	 * again. Because the field is static, this affects every instance.
	 */
	@Override
	public final void resetFallbackIndex() {
		if (debugEnabled) {
			Log.d("AdFallback",
					new StringBuilder("resetting mCurrentFallbackIndex from ")
							.append(fallbackIndex).append(" to 0").toString());
		}
		fallbackIndex = 0;
	}

	/**
	 * A null view returns before the cursor moves. Otherwise the cursor advances by one on every
	 * call, even when no position matches. Starting from 0, successive calls set it to 1, 2 and so
	 * on. Once it is 9, the next call starts at 10, skips the loop and attaches nothing until
	 * resetFallbackIndex runs.
	 */
	@Override
	public final void getNextFallbackNetwork(final Activity activity, final View view) {
		if (view == null)
			return;
		boolean done = false;
		if (debugEnabled) {
			Log.d("AdFallback",
					new StringBuilder("getNextFallbackNetwork - mCurrentFallbackIndex is: ")
							.append(AdNetworkFallback.fallbackIndex).toString());
		}
		if (debugEnabled) {
			Log.d("AdFallback",
					new StringBuilder("getNextFallbackNetwork starting from: ")
							.append(AdNetworkFallback.fallbackIndex + 1)
							.toString());
		}
		SlideAdView curAdNetwork = null;
		// index walks from the new cursor up to maxFallbackIndex, and done stops it at the first
		// match. A match writes its position back into the cursor, so the next call resumes after
		// it.
		int index = AdNetworkFallback.fallbackIndex + 1;
		AdNetworkFallback.fallbackIndex = index;
		while (!done && (index <= AdNetworkFallback.maxFallbackIndex)) {
			// A position matches only when fallbackDisabled is true and index equals -1.
			if (fallbackDisabled && (index == -1)) {
				done = true;
				AdNetworkFallback.fallbackIndex = index;
				// The null check keeps one adNetwork6 object across calls. Later choices and the
				// dispatch methods therefore see the same instance with its shown and listener
				// state.
				if (AdNetworkFallback.adNetwork6 == null) {
					AdNetworkFallback.adNetwork6 = new LeadBoltAdNetwork();
				}
				if (debugEnabled) {
					Log.d("AdFallback",
							new StringBuilder("chose LeadBolt, index: ")
									.append(index).toString());
				}
				curAdNetwork = AdNetworkFallback.adNetwork6;
			}
			// The loop makes maxFallbackIndex minus the old cursor passes at most; for example, 9
			// passes when the cursor was 0.
			++index;
		}
		if (curAdNetwork != null) {
			// The chosen network gets this object as its FallbackListener and is flagged shown
			// before its layout is filled.
			curAdNetwork.listener = this;
			curAdNetwork.shown = true;
		}
		if (curAdNetwork != null) {
			// attachLayout receives the view and the network's layout id. Only a non-null result
			// reaches populate, and populate's boolean is ignored.
			final View adViewLayout = AdLayouts.attachLayout(view,
					curAdNetwork.getLayoutId());
			if (adViewLayout != null) {
				curAdNetwork.populate(activity, adViewLayout);
			}
		}
	}
}
