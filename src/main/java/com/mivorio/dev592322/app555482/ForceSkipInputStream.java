/*
 * A stream wrapper whose skip keeps going until the requested count is reached or the stream ends.
 */
package com.mivorio.dev592322.app555482;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ForceSkipInputStream extends FilterInputStream {
	public ForceSkipInputStream(InputStream stream) {
		super(stream);
	}

	@Override
	public final long skip(long bytes) throws IOException {
		long totalSkipped;
		long skipped = 0L;

		for(totalSkipped = 0L; totalSkipped < bytes; totalSkipped += skipped) {
			skipped = this.in.skip(bytes - totalSkipped);
			// When the inner skip moves nothing, one byte is read instead. End of stream stops the
			// loop and returns the count skipped so far.
			if(skipped == 0L) {
				if(this.read() < 0) {
					break;
				}

				skipped = 1L;
			}
		}

		return totalSkipped;
	}
}
