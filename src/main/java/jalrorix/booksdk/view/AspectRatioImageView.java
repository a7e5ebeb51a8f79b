/*
 * Image view that measures its height from its width and the drawable's own proportions, all
 * inside onMeasure.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按图片自身的宽高比定高的 ImageView：宽度由布局给定，高度 = 宽度 × 图片高 / 图片宽。
 * 没有图片（或图片无固有尺寸）时按普通 ImageView 测量。
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A missing drawable, or one reporting no intrinsic size (a color drawable reports -1),
        // falls back to normal measuring; this also keeps the division below from dividing by
        // zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The width size is used whatever the spec mode, so under UNSPECIFIED it can be 0, giving
        // a height of 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates: width 1080 with an 800×600 image gives 1080 * 600 / 800 = 810.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        // The height is set directly, ignoring any limit in heightMeasureSpec.
        setMeasuredDimension(width, height);
    }
}
