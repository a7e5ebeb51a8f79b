/*
 * Wraps a response body so reading it is capped in speed. source builds one buffered source over
 * the wrapped body's source the first time it is called. Each read there asks for at most
 * bytesPerSec bytes, then sleeps as long as those bytes take at that rate. The static pause is
 * shared with ThrottledRequestBody, so both directions sleep by the same rule.
 */
package com.jalrorix.util.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** A response body read at no more than bytesPerSec (weak-network simulation). */
public class ThrottledResponseBody extends ResponseBody {
    private final long bytesPerSec;
    private final ResponseBody delegate;
    private BufferedSource source;

    public ThrottledResponseBody(long bytesPerSec, ResponseBody delegate) {
        this.bytesPerSec = bytesPerSec;
        this.delegate = delegate;
    }

    /** Sleeps as long as sending bytes at bytesPerSec takes. */
    static void pause(long bytes, long bytesPerSec) throws IOException {
        try {
            // Integer milliseconds, multiplied before dividing: 512 bytes at 1024 per second sleep
            // 500 ms, so a slice smaller than one second's worth still gets a partial sleep.
            Thread.sleep(bytes * 1000 / bytesPerSec);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, then reports the interruption as the IOException that
            // okio reads and writes may throw.
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and kept, so every source() call shares one buffer and one throttled stream.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, Math.min(byteCount, bytesPerSec));
                    // A read of -1 at the end of the stream, or of 0 bytes, returns at once
                    // without sleeping.
                    if (read > 0) {
                        pause(read, bytesPerSec);
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
