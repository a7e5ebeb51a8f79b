/*
 * Adds no behaviour of its own. Each of its three constructors forwards to the matching
 * HollowOutShadowView constructor, so the view can be built in code or inflated from layout XML
 * with attributes and a default style.
 */
package diyi.book.videoQuestion.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.jalrorix.commonlib.view.HollowOutShadowView;

/**
 * 视频题结果弹窗的遮罩：挖空得分区域（即 HollowOutShadowView）
 */
public class HollowedOutView extends HollowOutShadowView {

    public HollowedOutView(Context context) {
        super(context);
    }

    public HollowedOutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HollowedOutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
