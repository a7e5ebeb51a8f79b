// Stand-in for the EasyPhotos photo picker: the photos picked, which the preview shows.
package selection;

import android.content.Context;

import java.util.ArrayList;

import core.easyPhotos.models.album.entity.Photo;

public final class SelectedPhotos {
    public static final ArrayList<Photo> photos = new ArrayList<>();

    private SelectedPhotos() {
    }

    /** The selection needs no context here; the album's copies stay in the app's cache. */
    public static void attach(Context context) {
    }

    public static void add(Photo photo) {
        photos.add(photo);
    }

    public static void clear() {
        photos.clear();
    }
}
