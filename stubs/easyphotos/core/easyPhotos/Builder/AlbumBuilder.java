// Stand-in for the EasyPhotos photo picker: opens the system's picker for images or videos (as
// the settings say), copies what was picked into the app's cache and hands the copies back.
package core.easyPhotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import core.easyPhotos.models.album.entity.Photo;
import picker.AlbumCallback;
import setting.ImageLoaderHelper;

public class AlbumBuilder {

    public static final class StartupType {
        public static final int ALBUM_CAMERA = 1;
    }

    /** The builder of the album being opened. */
    public static AlbumBuilder instance;
    private final FragmentActivity activity;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity, int startupType) {
        // The start type is not kept, so the system picker opens for any value, whereas in
        // EasyPhotos the start type chooses between opening the camera and the album.
        this.activity = activity;
    }

    /** How many items may be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** Opens the album; the callback gets the picked items or the cancel. */
    public void start(AlbumCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.count = count;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "album").commitNow();
    }

    public static class PickFragment extends Fragment {
        AlbumCallback callback;
        int count;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            boolean video = ImageLoaderHelper.mimeTypes.contains("video");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null) uris.add(data.getData());
            ArrayList<Photo> photos = new ArrayList<>();
            File dir = new File(requireContext().getCacheDir(), "album");
            dir.mkdirs();
            for (Uri uri : uris.subList(0, Math.min(count, uris.size()))) {
                Photo photo = new Photo();
                photo.uri = uri;
                photo.type = requireContext().getContentResolver().getType(uri);
                photo.name = System.currentTimeMillis() + "_" + photos.size() + (photo.type != null && photo.type.startsWith("video") ? ".mp4" : ".jpg");
                File copy = new File(dir, photo.name);
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    photo.path = copy.getAbsolutePath();
                    photos.add(photo);
                } catch (Exception e) {
                    copy.delete();
                }
            }
            // isOriginal is always false here, because this picker has no original-size toggle
            // like the one in EasyPhotos's album.
            callback.onResult(photos, false);
        }
    }
}
