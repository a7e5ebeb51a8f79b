/*
 * Builds a rounded, raised card that marks one sentence track during recitation, with a background
 * picked by the track's reciteStatus and, for status 2 only, a centred label. The nested Block
 * pairs a track with its card and layout params: add puts the card into a container, and
 * updateLayout sizes and places it from the track's trackRect plus a vertical offset. The card has
 * no size until updateLayout runs.
 */
package diyi.book.recite.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import diyi.book.R;
import diyi.book.bean.PagesDTO;

/**
 * 背诵: the block over the sentence being recited, as jalrorix.booksdk.view.BlockReciteView draws
 * it, for a PagesDTO track (the reader's page model).
 */
public class DyBlockReciteView extends CardView {

    public static class Block {
        public PagesDTO.TrackInfoBean trackInfoBean;
        public FrameLayout.LayoutParams lp;
        public DyBlockReciteView blockView;

        public Block(PagesDTO.TrackInfoBean trackInfoBean, DyBlockReciteView blockView) {
            this.trackInfoBean = trackInfoBean;
            this.blockView = blockView;
            // Starts at 0 by 0; this same object goes to addView, so later updateLayout calls
            // change the card's params in place.
            lp = new FrameLayout.LayoutParams(0, 0);
        }

        public void add(ViewGroup container) {
            container.addView(blockView, lp);
        }

        /** Status 2 grows the block 15 px on each side horizontally and 15 px in total vertically. */
        public void updateLayout(int globalOffset) {
            // With no track or no rect, lp keeps its earlier values.
            if (null != trackInfoBean && null != trackInfoBean.trackRect) {
                int offset = (trackInfoBean.reciteStatus == 2 ? 15 : 0);
                // Example: a 200 by 40 rect at (50, 100), status 2, globalOffset 30 gives width
                // 234, height 59, left 35 and top 100 - 7 + 30 = 123, since 15 / 2 truncates to 7.
                lp.width = (int) trackInfoBean.trackRect.width() + 4 + offset * 2;
                lp.height = (int) trackInfoBean.trackRect.height() + 4 + offset;
                lp.leftMargin = (int) trackInfoBean.trackRect.left - offset;
                lp.topMargin = (int) trackInfoBean.trackRect.top - offset / 2 + globalOffset;
            }
        }
    }

    public DyBlockReciteView(Context context, PagesDTO.TrackInfoBean reciteBean, int textSize) {
        super(context);
        setCardElevation(6);
        setClipToOutline(false);
        setClipChildren(false);
        // 8 dp converted to pixels.
        setRadius(8 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.TRANSPARENT);

        ImageView shaderView = new ImageView(context);
        // Status 2 and 0 have their own drawables; any other status gets the done drawable.
        shaderView.setBackgroundResource(reciteBean.reciteStatus == 2 ? R.drawable.digital_recite_new_bg
                : reciteBean.reciteStatus == 0 ? R.drawable.digital_recite_bg_unselect : R.drawable.digital_recite_bg_done);
        // -1 is MATCH_PARENT, so the background fills the card.
        addView(shaderView, new FrameLayout.LayoutParams(-1, -1));

        if (reciteBean.reciteStatus == 2) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // textSize is the page text's size in px; 0 means none was given, and the label falls back to 14 sp.
            if (0 != textSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                textView.setTextSize(14);
            }
            textView.setTextColor(0xffb67135);
            textView.setText("背诵本句");
            // -2 is WRAP_CONTENT, so the label stays its own size, centred.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            lp.gravity = Gravity.CENTER;
            addView(textView, lp);
        }
    }
}
