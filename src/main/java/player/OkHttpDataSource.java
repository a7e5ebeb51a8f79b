/*
 * Serves ExoPlayer's network reads through a blocking OkHttp call. open turns the DataSpec's
 * position and length into a Range header, rejects unsuccessful replies, and skips ahead in the
 * body itself when a server answers 200 to a ranged request. It returns the byte count left to
 * read, or C.LENGTH_UNSET. read caps each read at the remaining count and reports transferred
 * bytes, and close releases the response. ExoPlayer calls open, then read until end of input, then
 * close, and the instance can be opened again afterwards.
 */
package player;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ExoPlayer 的网络数据源，经 OkHttp 取数据，所以客户端的拦截器（缓存、解密）对音频也生效。
 * 服务端（或拦截器）不按 Range 回复时，跳过已播放的部分。
 */
public final class OkHttpDataSource extends BaseDataSource {
    private final OkHttpClient client;
    private Response response;
    private InputStream stream;
    private Uri uri;
    private long bytesRemaining;

    OkHttpDataSource(OkHttpClient client) {
        // true marks the source as network-backed for transfer listeners.
        super(true);
        this.client = client;
    }

    public static DataSource.Factory factory(OkHttpClient client) {
        // Each createDataSource call gets a fresh instance sharing the one client, because a
        // source keeps per-open state in its fields.
        return () -> new OkHttpDataSource(client);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        transferInitializing(dataSpec);
        Request.Builder builder = new Request.Builder().url(uri.toString());
        // A Range header is sent only for a non-zero start or a known length. For example,
        // position 1000 with length 500 gives "bytes=1000-1499", and position 1000 with unset
        // length gives "bytes=1000-".
        if (dataSpec.position > 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            builder.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        response = client.newCall(builder.build()).execute();
        // The code is read before closeQuietly drops the response. Leaving response null means the
        // close() that ExoPlayer makes after a failed open skips transferEnded, which matches the
        // transferStarted that never ran.
        if (!response.isSuccessful() || response.body() == null) {
            int code = response.code();
            closeQuietly();
            throw new IOException("HTTP " + code + " " + uri);
        }
        stream = response.body().byteStream();
        long length = response.body().contentLength();
        // A 200 reply to a request with a start position means the Range header was ignored and
        // the body begins at byte 0, so the leading bytes are skipped. For example, position 1000
        // with content length 5000 skips 1000 bytes and leaves length 4000.
        if (response.code() == 200 && dataSpec.position > 0) {
            long skipped = 0;
            while (skipped < dataSpec.position) {
                // skip may move fewer bytes than asked, hence the loop. A result of 0 or less is
                // taken as the body ending before the position.
                long n = stream.skip(dataSpec.position - skipped);
                if (n <= 0) {
                    throw new IOException("cannot skip to " + dataSpec.position);
                }
                skipped += n;
            }
            if (length != -1) {
                length -= dataSpec.position;
            }
        }
        // The requested length wins when it is set. Otherwise the response length is used, or
        // LENGTH_UNSET when the body length is unknown (-1).
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : (length == -1 ? C.LENGTH_UNSET : length);
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A zero-length request returns 0 without touching the stream.
        if (readLength == 0) {
            return 0;
        }
        // Once the known byte count is used up, end of input is reported even if the stream holds
        // more.
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        // With unknown length the caller's size is used as it stands. Otherwise min keeps the read
        // within the requested range, and the result fits an int because it is at most readLength.
        int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(bytesRemaining, readLength);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        // An unknown length stays LENGTH_UNSET, so reading then ends only on the stream's -1.
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        // transferEnded runs only while a response from a successful open is held, pairing it with
        // that open's transferStarted.
        if (response != null) {
            closeQuietly();
            transferEnded();
        }
        uri = null;
    }

    private void closeQuietly() {
        if (response != null) {
            response.close();
            response = null;
        }
        // The stream belongs to the response body, so closing the response is what releases it.
        stream = null;
    }
}
