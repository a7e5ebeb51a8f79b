// Stand-in for the EasyPhotos photo picker: the image engine the album draws pictures with.
package engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageCallback {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
