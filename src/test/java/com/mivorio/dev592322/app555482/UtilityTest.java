/*
 * Checks RotatedImage, Easing and the ForceSkip streams. At 90 degrees a 100 × 50 bitmap reports
 * 50 wide and 100 tall. easeOutCubic(0.5, 100, 1) gives 87.5, which is 100 × (1 − 0.5³). noSkip's
 * 10-byte stream skips nothing, so each wrapper must advance on its own: 4 bytes, then the 6 left
 * of a request for 10, then 0 at the end.
 */
package com.mivorio.dev592322.app555482;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
	@Test
	public void rotatedImageAndEasing() {
		RotatedImage image = new RotatedImage();
		image.rotationDegrees = 90;
		image.setBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
		assertEquals(50, image.rotatedWidth);
		assertEquals(100, image.rotatedHeight);
		assertEquals(87.5f, Easing.easeOutCubic(0.5f, 100f, 1f), 0.001f);
	}

	private static InputStream noSkip() {
		return new ByteArrayInputStream(new byte[10]) {
			@Override
			public synchronized long skip(long n) {
				return 0;
			}
		};
	}

	@Test
	public void forceSkipShortOnlyAtEnd() throws Exception {
		for (FilterInputStream in : new FilterInputStream[] {
				new ForceSkipInputStream(noSkip()), new ForceSkipInputStreamCopy(noSkip()) }) {
			assertEquals(4, in.skip(4));
			assertEquals(6, in.skip(10));
			assertEquals(0, in.skip(3));
		}
	}
}
