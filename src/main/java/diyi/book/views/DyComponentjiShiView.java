/*
 * A page's timer card: it inflates its layout over a transparent background and shows a lock icon
 * when the reader's buy type doesn't cover the control. A tap on a locked card asks the
 * controller's page-change listener to show the unlock tip. A tap on an unlocked card lets that
 * listener intercept it first, and otherwise hides the controller's components and opens the
 * control. The controller's buy type is read only once, in the constructor, so a later change of
 * buy type does not relock or unlock an existing card; setTime only replaces the shown text.
 */
package diyi.book.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.databinding.DyJishiViewBinding;

/**
 * The timer card of a 计时器 control on a page: it shows the time last kept for the control and
 * opens the timer screen through the controller. A lock blocks it for content the buy type lacks
 * (the same rule as the clock-in card).
 */
public class DyComponentjiShiView extends FrameLayout {

    private final DyJishiViewBinding binding;
    public final int controlId;
    public final String bookId;
    public final PagesDTO page;
    public final String controlType;
    public final String engineName;
    public final String controlStyle;
    private final DyMagicClickReadController mController;
    private final PagesDTO.ControlInfoBean controlInfoBean;

    public DyComponentjiShiView(@NonNull Context context, int controlId, String bookId, PagesDTO page, String controlType,
                                String engineName, DyMagicClickReadController controller, String controlStyle,
                                String canfree, PagesDTO.ControlInfoBean controlInfoBean) {
        super(context);
        this.controlId = controlId;
        this.bookId = bookId;
        this.page = page;
        this.controlType = controlType;
        this.engineName = engineName;
        this.mController = controller;
        this.controlStyle = controlStyle;
        this.controlInfoBean = controlInfoBean;
        binding = DyJishiViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        // && binds tighter than ||, so these are two separate cases: canfree "会员付费" locks unless
        // the buy type is TYPE_DY_PRO, and "跟随课本" locks only under TYPE_DY_EXP; any other canfree
        // value, null included, never locks.
        boolean locked = TextUtils.equals("会员付费", canfree) && !DYBookBuyType.TYPE_DY_PRO.getValue().equals(controller.getDyBuyEngieType())
                || TextUtils.equals("跟随课本", canfree) && DYBookBuyType.TYPE_DY_EXP.getValue().equals(controller.getDyBuyEngieType());
        binding.locakIv.setVisibility(locked ? View.VISIBLE : View.GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The lock icon's visibility is the lock state the click reads; it is set once in
                // the constructor and nothing in this class changes it afterwards.
                if (binding.locakIv.getVisibility() == View.VISIBLE) {
                    mController.getDyPageChangeListener().showUnlockTip(mController.getTitleProComponent(), controlInfoBean);
                } else if (!mController.getDyPageChangeListener().interceptClick(controlInfoBean)) {
                    mController.hideComponents();
                    mController.showControl(controlInfoBean);
                }
                // The click is tracked on every branch, locked or not.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /** The time kept for this control (page.jishiMap). */
    public void setTime(String time) {
        binding.timetv.setText(time);
    }
}
