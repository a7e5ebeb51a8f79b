// Stand-in for the EasyPhotos photo picker: what the album reports when it closes.
package picker;

import java.util.ArrayList;

import core.easyPhotos.models.album.entity.Photo;

public abstract class AlbumCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
