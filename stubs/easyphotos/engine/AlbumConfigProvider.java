// Stand-in for the EasyPhotos photo picker: the app's image engine for the album (Glide).
package engine;

import com.bumptech.glide.Glide;

public final class AlbumConfigProvider {
    private static final ImageCallback GLIDE = (context, uri, imageView) -> Glide.with(context).load(uri).into(imageView);

    private AlbumConfigProvider() {
    }

    public static ImageCallback getConfig() {
        return GLIDE;
    }
}
