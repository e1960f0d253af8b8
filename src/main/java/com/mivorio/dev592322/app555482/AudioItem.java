package com.mivorio.dev592322.app555482;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	/**
	 * AudioItemCreator reads nothing from the parcel; the byte only selects this constructor.
	 */
	AudioItem(final byte unused) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Nothing is written, matching AudioItemCreator, which reads nothing back.
	}
}
