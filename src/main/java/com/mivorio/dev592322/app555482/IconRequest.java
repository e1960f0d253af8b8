/*
 * IconLoader.requestIcon fills iconId and callback after construction, and IconWorker reads both
 * when it drains the queue.
 */
package com.mivorio.dev592322.app555482;

/** Icon request package data. */
final class IconRequest {
	final IconLoader owner;
	public int iconId;
	public DrawableCallback callback;

	private IconRequest(final IconLoader icons) {
		this.owner = icons;
	}

	IconRequest(final IconLoader icons, final byte unused) {
		this(icons);
	}
}
