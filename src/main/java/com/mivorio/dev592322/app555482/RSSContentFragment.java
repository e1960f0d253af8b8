/*
 * Builds one entry page from the arguments set by newInstance. The title and date go into text
 * views, and the WebView either loads the link or renders the content. ContentWebViewClient
 * reports loads back through onLoadStarted and onLoadFinished, which use the progress bar found in
 * onCreateView.
 */
package com.mivorio.dev592322.app555482;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One entry: title, date and, in a WebView, its content (or, for OPEN_LINK_IN_APP, its link).
 */
public final class RSSContentFragment extends Fragment {

	boolean loading;
	private ProgressBar progress;

	public static RSSContentFragment newInstance(String title, String link, String content, String date, LinkAction mode) {
		final RSSContentFragment fragment = new RSSContentFragment();
		final Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("link", link);
		args.putString("content", content);
		args.putString("date", date);
		args.putSerializable("mode", mode);
		// Keeping the values as fragment arguments lets a fragment the system recreates rebuild
		// the same page.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.content_page, container, false);
		final Bundle args = getArguments();
		((TextView) view.findViewById(R.id.content_title)).setText(args.getString("title"));
		((TextView) view.findViewById(R.id.content_date)).setText(args.getString("date"));
		progress = (ProgressBar) view.findViewById(R.id.content_progress);
		final WebView web = (WebView) view.findViewById(R.id.content_web);
		web.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
		// Enum constants keep their identity through the Bundle, so == is enough to compare them.
		if (args.getSerializable("mode") == LinkAction.OPEN_LINK_IN_APP) {
			web.loadUrl(args.getString("link"));
		} else {
			// The link is the base URL, so relative links and images in the content resolve
			// against the entry's own address.
			web.loadDataWithBaseURL(args.getString("link"), args.getString("content"), "text/html", "utf-8", null);
		}
		return view;
	}

	/**
	 * Shows the loading indicator while the page loads.
	 */
	void onLoadStarted() {
		progress.setVisibility(View.VISIBLE);
	}

	void onLoadFinished() {
		progress.setVisibility(View.GONE);
	}
}
