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
		// Duration 0 equals Toast.LENGTH_SHORT, and it must run on a thread with a Looper.
		Toast.makeText(this.service, this.message, 0).show();
	}
}
