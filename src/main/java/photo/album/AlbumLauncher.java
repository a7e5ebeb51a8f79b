package photo.album;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import core.easyPhotos.Builder.AlbumBuilder;

import java.io.File;

import fileutil.FileHelper;
import setting.ImageLoaderHelper;
import engine.ImageCallback;
import selection.SelectedPhotos;

/**
 * 选择图片
 *
 */
public final class AlbumLauncher {

    /**
     * 打开 相册+拍照
     *
     * @param activity 传递当前的Activity对象
     * @return 相册+拍照Builder
     */
    public static AlbumBuilder newAlbumBuilder(final FragmentActivity activity, final boolean showCamera, @NonNull final ImageCallback callback) {
        // The callback and camera flag live in static fields, so a new call replaces any previous
        // session's settings.
        if (ImageLoaderHelper.callback != callback) {
            ImageLoaderHelper.callback = callback;
        }
        int startupType = AlbumBuilder.StartupType.ALBUM_CAMERA;
        // Earlier selection state is cleared before the new builder is created, so it does not
        // carry over.
        SelectedPhotos.clear();
        ImageLoaderHelper.reset();
        AlbumBuilder.instance = null;
        // The builder is also kept in AlbumBuilder.instance, and the most recent one replaces the
        // previous one.
        AlbumBuilder builder = AlbumBuilder.instance = new AlbumBuilder(activity, startupType);
        ImageLoaderHelper.showCamera = showCamera;
        return builder;
    }

    /**
     * @param context 上下文
     */
    public static void deleteFiles(final Context context, final File... files) {
        FileHelper.removeFiles(context, files);
    }

}
