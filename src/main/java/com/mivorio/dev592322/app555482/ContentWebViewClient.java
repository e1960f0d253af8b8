package com.mivorio.dev592322.app555482;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {

	final RSSContentFragment fragment;
	
	private ContentWebViewClient(RSSContentFragment contentFragment) {
		this.fragment = contentFragment;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	ContentWebViewClient(RSSContentFragment contentFragment, byte ignored) {
		this(contentFragment);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.loading = false;
		fragment.onLoadFinished();
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.loading = true;
		fragment.onLoadStarted();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		if (url.startsWith("tel:")) {
			try {
				Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				fragment.startActivity(
					callIntent
				);
			} catch (Exception ex) {
				// fall back to loading in this web-view
				view.loadUrl(url);
			}
		} else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				fragment.startActivity(
					intent
				);
			} catch (Exception ex) {
				// fall back to loading in this web-view
				view.loadUrl(url);
			}
		} else {

			WebView.HitTestResult hr = view.getHitTestResult();
			// A missing hit result or UNKNOWN_TYPE keeps the load inside this WebView instead of
			// handing it to another app.
			boolean recognizedHitType = hr != null && hr.getType() != WebView.HitTestResult.UNKNOWN_TYPE;
			
			if (recognizedHitType) {
				try {
					if (!URLUtil.isAssetUrl(url)) {
						try {
							WebLinkLauncher.openUrl(view.getContext(), url);
						} catch (ActivityNotFoundException agh) {
							// last resort, load in same web-view
							view.loadUrl(url);
						}
					} else {
						view.loadUrl(url);
					}
				} catch (Exception ugh) {
					// last resort, load in same web-view
					view.loadUrl(url);
				}
			} else {
				// unknown hit type, load in this web-view
				view.loadUrl(url);
			}

		}
		
		return true;
		
	}

}
