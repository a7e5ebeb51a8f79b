/*
 * Wraps another request body so its bytes go out at a capped rate. writeTo puts a forwarding sink
 * in front of the real sink and cuts each write into slices of at most bytesPerSec bytes. After
 * each slice it sleeps through ThrottledResponseBody.pause. Type and length come unchanged from
 * the wrapped body.
 */
package com.jalrorix.util.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** A request body written at no more than bytesPerSec (weak-network simulation). */
public class ThrottledRequestBody extends RequestBody {
    private final long bytesPerSec;
    private final RequestBody delegate;

    public ThrottledRequestBody(long bytesPerSec, RequestBody delegate) {
        this.bytesPerSec = bytesPerSec;
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink throttled = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                while (byteCount > 0) {
                    // Example: a 2500-byte write at 1024 per second goes out as 1024, 1024 and 452
                    // bytes, with sleeps of 1000, 1000 and 441 ms.
                    long chunk = Math.min(byteCount, bytesPerSec);
                    super.write(source, chunk);
                    byteCount -= chunk;
                    ThrottledResponseBody.pause(chunk, bytesPerSec);
                }
            }
        });
        delegate.writeTo(throttled);
        // Flushes the wrapping buffer so its last bytes reach the real sink before writeTo
        // returns.
        throttled.flush();
    }
}
