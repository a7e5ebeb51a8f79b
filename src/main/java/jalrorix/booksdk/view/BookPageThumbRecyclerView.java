/*
 * Captures a snapshot of this RecyclerView's current drawing. crateBitmap renders the view into a
 * new ARGB_8888 bitmap of its own size and stores it. getBitmap returns the most recent snapshot,
 * or null before any succeeds.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.support.Logger2;

public class BookPageThumbRecyclerView extends RecyclerView {
    private Bitmap bitmap;

    public BookPageThumbRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BookPageThumbRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BookPageThumbRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void crateBitmap() {
        // Before layout the width or height is zero, so the error is logged and any earlier
        // snapshot is kept.
        if (getWidth() > 0 && getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws the whole view, including its visible children, into the new bitmap.
            draw(canvas);
            this.bitmap = bitmap;
        } else {
            Logger2.error("BookPageThumbRecyclerView", null, "Failed to crateBitmap,because of width of height is zero!");
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
