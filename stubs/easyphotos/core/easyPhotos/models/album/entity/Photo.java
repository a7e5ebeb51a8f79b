// Stand-in for the EasyPhotos photo picker (not served by any registry): a picked photo or
// video, as the album hands it to the app.
package core.easyPhotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    /** The file's path on this device. */
    public String path;
    public String name;
    public String type;
    /** What the app marks the item as ("img" for a restored draft photo). */
    public String dsint;
}
