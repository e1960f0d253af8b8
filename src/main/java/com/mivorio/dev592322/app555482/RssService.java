/*
 * Runs on IntentService's worker thread, one intent at a time, so the blocking fetch and parse
 * stay off the main thread. Anything meant for the UI is posted through a Handler on the main
 * looper.
 */
package com.mivorio.dev592322.app555482;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the feed at the intent's "address" and stores its entries under "feed". A feed that
 * can't be fetched or read is toasted on the main thread; "receiver" learns that it ended either
 * way, on the main thread (result 1 when stored, 0 when not).
 */
public final class RssService extends IntentService {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public RssService() {
		super("RssService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		boolean stored = false;
		try {
			// Every failure lands in the catch below: a missing or malformed address, a connect or
			// read taking over 15000 ms, or a parse error.
			final HttpURLConnection connection = (HttpURLConnection) new URL(intent.getStringExtra("address")).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try {
				final InputStream in = connection.getInputStream();
				new FeedParser(getContentResolver(), intent.getStringExtra("feed")).parse(in);
				in.close();
				// This is set only after the parse returns, so result 1 always means the entries
				// were stored.
				stored = true;
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			handler.post(new ToastRunnable(this, getString(R.string.feed_load_failed)));
		}
		final ResultReceiver receiver = intent.getParcelableExtra("receiver");
		final int result = stored ? 1 : 0;
		if (receiver != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					receiver.send(result, null);
				}
			});
		}
	}
}
