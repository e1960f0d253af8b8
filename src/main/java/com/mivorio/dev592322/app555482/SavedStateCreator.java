/*
 * Rebuilds SlidingPanel.SavedState objects from a Parcel and creates typed arrays of them for the
 * Parcelable machinery.
 */
package com.mivorio.dev592322.app555482;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
