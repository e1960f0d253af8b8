/*
 * Round-trips an AudioItem through a Parcel. The int 7 written after it must read back unchanged,
 * which shows the item reads exactly what it wrote.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.*;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {
	@Test
	public void parcelRoundTrip() {
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(new AudioItem((byte) 0), 0);
		parcel.writeInt(7);
		parcel.setDataPosition(0);
		assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
		assertEquals(7, parcel.readInt());
	}
}
