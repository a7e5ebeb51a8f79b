/*
 * Downloads a URL into a file and connects it to RxJava. DownloadSource runs the blocking download
 * when subscribed and emits the file once, or an IOException. DownloadObserver stores the
 * subscription's Disposable in the shared downloader.disposable field and forwards the file or the
 * error to the Callback. FinallyAction, run as an Action, clears that field and calls onFinish.
 * All three hold the same downloader instance, and each accepts a null Callback.
 */
package com.jalrorix.tools;

import com.jalrorix.util.network.WeakNetworkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one image (a book's icon) into a file: DownloadSource fetches it, DownloadObserver
 * hands the file or the error to the callback, FinallyAction ends the run.
 */
public final class IconDownloader {

    public interface Callback {
        void onDownloaded(File file);

        void onFailed(Throwable throwable);

        void onFinish();
    }

    public Disposable disposable;

    /**
     * Writes to a temporary file first, so an interrupted download never leaves a half file under
     * the target name.
     */
    public File download(String url, File target) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // The try-with-resources closes the response and its body on every path, including the
        // exceptions thrown below.
        try (Response response = WeakNetworkManager.getClient().newCall(request).execute()) {
            // A non-2xx status or a missing body becomes an IOException carrying the code and URL,
            // which DownloadSource passes on as an error.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            File parent = target.getParentFile();
            // The mkdirs result is not checked; if it fails, opening the temporary file below
            // throws instead.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // For a target named icon.png the temporary file is icon.png.tmp in the same folder.
            File tmp = new File(target.getPath() + ".tmp");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // If the rename fails, the temporary file is removed and the call throws, so nothing
            // is left under either name.
            if (!tmp.renameTo(target)) {
                tmp.delete();
                throw new IOException("cannot write " + target);
            }
            return target;
        }
    }

    public static final class DownloadSource implements ObservableOnSubscribe<File> {
        public final IconDownloader downloader;
        public final File file;
        public final String url;

        public DownloadSource(IconDownloader downloader, File file, String url) {
            this.downloader = downloader;
            this.file = file;
            this.url = url;
        }

        @Override
        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
            try {
                File result = downloader.download(url, file);
                // Emits only if the subscriber is still attached, then completes, so an observer
                // sees at most one file.
                if (!emitter.isDisposed()) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            } catch (IOException e) {
                // tryOnError drops the error when the stream is already disposed. Other exceptions
                // thrown from subscribe are delivered by RxJava's create as onError.
                emitter.tryOnError(e);
            }
        }
    }

    public static final class DownloadObserver implements Observer<File> {
        public final IconDownloader downloader;
        public final Callback callback;

        public DownloadObserver(IconDownloader downloader, Callback callback) {
            this.downloader = downloader;
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Each new subscription overwrites this field, so only the latest download can be
            // cancelled through it.
            downloader.disposable = d;
        }

        @Override
        public void onNext(File file) {
            if (callback != null) callback.onDownloaded(file);
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) callback.onFailed(e);
        }

        /**
         * Nothing to do here, since ending the run is left to FinallyAction.
         */
        @Override
        public void onComplete() {
        }
    }

    public static final class FinallyAction implements Action {
        public final IconDownloader downloader;
        public final Callback callback;

        public FinallyAction(IconDownloader downloader, Callback callback) {
            this.downloader = downloader;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Cleared before onFinish, so code in the callback already sees no active download.
            downloader.disposable = null;
            if (callback != null) callback.onFinish();
        }
    }
}
