package com.mivorio.dev592322.app555482;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ForceSkipInputStreamCopy extends FilterInputStream {
    public ForceSkipInputStreamCopy(InputStream in) {
        super(in);
    }

    /**
     * Skips the requested number of bytes; when the wrapped stream skips
     * nothing, a single byte is read instead, stopping at end of stream.
     */
    @Override
    public final long skip(long bytes) throws IOException {
        long totalSkipped = 0, skipped = 0;

        while (totalSkipped < bytes) {
            skipped = in.skip(bytes - totalSkipped);

            // A zero skip need not mean end of stream, so a single read decides, and -1 stops the
            // loop.
            if (skipped == 0) {
                if (read() < 0) {
                    break;
                }

                skipped = 1;
            }
            // The total grows only by bytes actually skipped or read, so the result is exact.
            totalSkipped += skipped;
        }
        return totalSkipped;
    }

}
