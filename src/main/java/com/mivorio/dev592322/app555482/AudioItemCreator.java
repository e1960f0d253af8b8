/*
 * Parcel creator that reads nothing from the parcel and returns a new AudioItem built with byte 0.
 * newArray returns a typed array of the requested size.
 */
package com.mivorio.dev592322.app555482;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel src) {
		return new AudioItem((byte) 0);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new AudioItem[size];
	}
}
