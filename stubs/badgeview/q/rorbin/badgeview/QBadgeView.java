// Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: the members the app
// calls. The count is drawn in a red circle at the target's top right corner, through the
// target's overlay; 0 hides it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private int badgeNumber;
    private View target;
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (badgeNumber <= 0 || target == null) return;
            String label = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            float r = text.getTextSize() * 0.8f;
            float cx = target.getWidth() - r, cy = r;
            canvas.drawCircle(cx, cy, r, circle);
            canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text);
        }

        // Alpha and colour filters set on this drawable are ignored, so the badge always draws
        // fully opaque in the fixed red and white paints. A Drawable is expected to apply them.
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        circle.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) this.target.getOverlay().remove(badge);
        this.target = target;
        target.getOverlay().add(badge);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        if (target != null) target.invalidate();
        return this;
    }
}
