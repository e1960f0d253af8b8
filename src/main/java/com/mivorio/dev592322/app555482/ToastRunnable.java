package com.mivorio.dev592322.app555482;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final RssService service;
	String message;

	public ToastRunnable(RssService service, String message) {
		this.service = service;
		this.message = message;
	}

	@Override
	public final void run() {
		// It must run on a thread with a Looper.
		Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
	}
}
