/*
 * Lets Glide load images from an AesFileSource. The factory builds a loader, and the loader wraps
 * each source in an AesDataFetcher under a cache key. The fetcher hands Glide an in-memory stream
 * of the bytes that EncryptedFileReader.readAndDecrypt returns for the source's file and key. The
 * whole file is read into memory before Glide decodes it, and the load is reported as local.
 */
package aes.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.brirafen.tools.utils.EncryptedFileReader;
import com.brirafen.tools.utils.LOG;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class AesModelLoader implements ModelLoader<AesFileSource, InputStream> {

    /**
     * Factory that creates {@link AesModelLoader}s.
     */
    public static final class AesModelLoaderFactory
            implements ModelLoaderFactory<AesFileSource, InputStream> {
        @NonNull
        @Override
        public final ModelLoader<AesFileSource, InputStream> build(@NonNull MultiModelLoaderFactory unused) {
            // The loader keeps no state, so a fresh instance per build is enough, and teardown has
            // nothing to release.
            return new AesModelLoader();
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    @Nullable
    public final LoadData<InputStream> buildLoadData(@NonNull
                                                     AesFileSource model, int width, int height,
                                                     @NonNull Options options) {
        LOG.i("AESModelLoader", "buildLoadData\uff1a" + model.file.getAbsolutePath());
        // ObjectKey compares the model with equals, which AesFileSource does not override, so two
        // sources for the same file and key still get different cache keys.
        return new LoadData<>(new ObjectKey(model), new AesDataFetcher(model));
    }

    @Override
    public final boolean handles(@NonNull AesFileSource model) {
        // Every AesFileSource is accepted; no check on the file or key is made here.
        return true;
    }

    public static final class AesDataFetcher
            implements DataFetcher<InputStream> {

        public AesFileSource model;

        public AesDataFetcher(final AesFileSource model) {
            this.model = model;
        }

        @Override
        public final void loadData(@NonNull Priority priority,
                                   @NonNull final DataCallback<? super InputStream> callback) {
            // With no model the method returns without calling the callback.
            if (model == null) {
                return;
            }
            // Reading and decrypting run on the calling thread, and the callback fires before
            // loadData returns.
            callback.onDataReady(
                    new ByteArrayInputStream(
                            EncryptedFileReader.readAndDecrypt(model.file, model.key)
                    )
            );
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @NonNull
        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
