/*
 * Wraps a raw Okio Sink in a standard buffered sink and mostly delegates to it. The bulk paths,
 * writeAll and the offset byte-array write, copy data into the shared buffer in pieces of at most
 * segmentSize bytes and push the whole buffer straight to the raw sink after each piece. Because
 * both paths share one Buffer, bytes left there by delegated writes go out ahead of the next
 * segmented piece, so write order is kept. Other writes stay buffered until emit, flush or close
 * on the delegate.
 */
package com.brirafen.lib_net.interceptor.weak;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public final class SegmentedBufferedSink implements BufferedSink {
    /**
     * The raw destination; emitCompleteSegments writes to it directly, bypassing bufferedSink.
     */
    public final Sink sink;
    public final long segmentSize;
    /**
     * Buffered view of the same sink; buffer() returns its Buffer, so both write paths fill one
     * buffer.
     */
    public final BufferedSink bufferedSink;

    public SegmentedBufferedSink(Sink sink) {
        this.sink = sink;
        this.bufferedSink = Okio.buffer(sink);
        this.segmentSize = 1024; // 设置合适的分段大小

    }

    @Override
    public long writeAll(Source source) throws IOException {
        if (source == null) throw new IllegalArgumentException("source == null");

        long totalBytesRead = 0;
        // Each read asks for up to segmentSize (1024) bytes into the buffer, which is then drained
        // to sink; the loop ends only when the source returns -1, and the sum of the reads is
        // returned.
        for (long readCount; (readCount = source.read(this.buffer(), segmentSize)) != -1; ) {
            totalBytesRead += readCount;
            this.emitCompleteSegments();
        }

        return totalBytesRead;
    }

    @Override
    public BufferedSink write(byte[] bytes, int offset, int byteCount) throws IOException {
        // Only this overload checks openness itself; the other writes rely on the delegate.
        if (!isOpen()) {
            throw new IllegalStateException("closed");
        }
        // Calculate how many chunks we need to split the byte array into
        long segments = (long) Math.ceil((double) byteCount / segmentSize);
        // For byteCount 2500 there are ceil(2500/1024) = 3 pieces: 1024 bytes at offset, 1024 at
        // offset+1024 and 452 at offset+2048. A byteCount of 0 gives no pieces and writes nothing.
        for (int i = 0; i < segments; i++) {
            // Calculate start and length for each segment
            long start = ((long) i) * segmentSize;
            long length = Math.min(segmentSize, byteCount - start);
            this.buffer().write(bytes, offset + (int) start, (int) length);
            this.emitCompleteSegments();
        }

        return this;
    }

    /**
     * Writes the buffer's full current size to the raw sink, including a trailing partial segment,
     * and leaves the buffer empty; the raw sink is not flushed here.
     */
    @Override
    public BufferedSink emitCompleteSegments() throws IOException {
        Buffer buffer = this.buffer();
        sink.write(buffer, buffer.size());
        return this;
    }


    @NonNull
    @Override
    public Buffer getBuffer() {
        return null;
    }

    /**
     * Returns the delegate's Buffer, which the segmented methods fill and drain.
     */
    @Override
    public Buffer buffer() {
        return bufferedSink.buffer();
    }

    @Override
    public OutputStream outputStream() {
        return bufferedSink.outputStream();
    }

    /**
     * Writes out whatever the delegate still buffers, then flushes the raw sink.
     */
    @Override
    public void flush() throws IOException {
        bufferedSink.flush();

    }

    @Override
    public Timeout timeout() {
        return bufferedSink.timeout();
    }

    @Override
    public BufferedSink emit() throws IOException {
        return bufferedSink.emit();
    }

    @Override
    public boolean isOpen() {
        return bufferedSink.isOpen();
    }

    /**
     * Closing the delegate also closes the raw sink, after which write(byte[], int, int) throws
     * IllegalStateException.
     */
    @Override
    public void close() throws IOException {
        bufferedSink.close();
    }

    @NonNull
    @Override
    public BufferedSink write(@NonNull ByteString byteString, int i, int i1) throws IOException {
        return null;
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        return bufferedSink.write(byteString);
    }

    @Override
    public BufferedSink write(byte[] bytes) throws IOException {
        return bufferedSink.write(bytes);
    }

    @Override
    public BufferedSink write(Source source, long byteCount) throws IOException {
        return bufferedSink.write(source, byteCount);
    }

    @Override
    public int write(ByteBuffer byteBuffer) throws IOException {
        return bufferedSink.write(byteBuffer);
    }

    @Override
    public BufferedSink writeUtf8(String s) throws IOException {
        return bufferedSink.writeUtf8(s);
    }

    @Override
    public BufferedSink writeUtf8(String s, int beginIndex, int endIndex) throws IOException {
        return bufferedSink.writeUtf8(s, beginIndex, endIndex);
    }

    @Override
    public BufferedSink writeUtf8CodePoint(int i) throws IOException {
        return bufferedSink.writeUtf8CodePoint(i);
    }

    @Override
    public BufferedSink writeString(String s, Charset charset) throws IOException {
        return bufferedSink.writeString(s, charset);
    }

    @Override
    public BufferedSink writeString(String s, int beginIndex, int endIndex, Charset charset) throws IOException {
        return bufferedSink.writeString(s, beginIndex, endIndex, charset);
    }

    @Override
    public BufferedSink writeByte(int i) throws IOException {
        return bufferedSink.writeByte(i);
    }

    @Override
    public BufferedSink writeShort(int i) throws IOException {
        return bufferedSink.writeShort(i);
    }

    @Override
    public BufferedSink writeShortLe(int i) throws IOException {
        return bufferedSink.writeShortLe(i);
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        return bufferedSink.writeInt(i);
    }

    @Override
    public BufferedSink writeIntLe(int i) throws IOException {
        return bufferedSink.writeIntLe(i);
    }

    @Override
    public BufferedSink writeLong(long v) throws IOException {
        return bufferedSink.writeLong(v);
    }

    @Override
    public BufferedSink writeLongLe(long v) throws IOException {
        return bufferedSink.writeLongLe(v);
    }

    @Override
    public BufferedSink writeDecimalLong(long v) throws IOException {
        return bufferedSink.writeDecimalLong(v);
    }

    @Override
    public BufferedSink writeHexadecimalUnsignedLong(long v) throws IOException {
        return bufferedSink.writeHexadecimalUnsignedLong(v);
    }


    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        bufferedSink.write(source, byteCount);
    }
}
