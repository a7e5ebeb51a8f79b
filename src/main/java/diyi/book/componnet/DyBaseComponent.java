/*
 * Base class for click-read components. attach stores the controller and the current page, and
 * inflateView must come after it because it reads that controller. inflateView builds the layout,
 * finds the shared views, opens the energy-rule screen when the energy ball is tapped and awards
 * energy when the bezier animation ends, then hands the root to initView. getEnergyRect caches the
 * check-in view's on-screen bounds, and most interface callbacks are empty defaults.
 */
package diyi.book.componnet;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrorix.commonlib.view.CheckInView;
import com.yy.mobile.rollingtextview.RollingTextView;

import diyi.book.EnergyRuleActivity;
import diyi.book.R;
import diyi.book.bean.DyNewBook;
import diyi.book.controller.DyBaseClickReadController;

import clickread.ClickReadComponent;

import java.util.Objects;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.BezierView;

/**
 * description: 基本功能组件基类
 */
public abstract class DyBaseComponent implements ClickReadComponent {

    public Context mContext;
    public DyBaseClickReadController mController;
    private View rootView;


    public BezierView bezierView;

    public CheckInView mCheckInView;//点读能量球动画
    /**
     * Set from the controller in attach and then kept in step by onPageChanged.
     */
    protected int currentPosition;

    public RollingTextView today_time, today_energy;
    /**
     * Cached screen bounds of the check-in view, filled lazily by getEnergyRect.
     */
    private RectF mEnergyRect;
    public ConstraintLayout checkrootview;
    /**
     * Set from outside, and cleared after one note-type award in onAnimEnd.
     */
    public boolean isNote;
    public boolean isMathBook;

    public DyBaseComponent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * 获取引导组件
     */
    @Override
    public GuideComponent createGuideComponent() {
        return null;
    }

    // 是否刷新书数据
    @Override
    public boolean refreshBookEngineData() {
        return true;
    }

    @Override
    public void attach(@NonNull DyBaseClickReadController controller) {
        this.mController = controller;
        currentPosition = controller.getCurrentPosition();
    }

    @Override
    public void onBookInitSuccess(DyNewBook dyNewBook) {
        if (checkrootview != null && mController != null) {
            // INVISIBLE rather than GONE keeps the ball's space in the layout, and the bounds are
            // cached only when the ball is shown.
            if (mController.showEnergyBall) {
                checkrootview.setVisibility(View.VISIBLE);
                mEnergyRect = getEnergyRect();
            } else {
                checkrootview.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onBookStateChanged(int state) {

    }

    @Override
    public void release() {
    }

    @Override
    public void onPageChanged(int currentPosition, boolean fromUser) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onPageBeforeChanged(int oldPage, boolean fromUser) {

    }

    @Override
    public View getView() {
        return rootView;
    }
    public RectF getEnergyRect() {
        // A cached rect is reused only if every edge is non-zero, so a view not yet laid out (all
        // zeros) or one touching the screen's left or top edge is measured again on each call.
        if (mEnergyRect != null && mEnergyRect.left != 0 && mEnergyRect.top != 0 && mEnergyRect.right != 0 && mEnergyRect.bottom != 0) {
            return mEnergyRect;
        }
        if (mCheckInView == null) {
            // A fresh empty rect is returned without being cached, so a later call can still
            // measure once the view exists.
            return new RectF();
        }
        int w = mCheckInView.getMeasuredWidth();
        int h = mCheckInView.getMeasuredHeight();

        final int[] location = new int[2];
        mCheckInView.getLocationOnScreen(location);
        // Built from the screen position plus the measured size, so a view at (100, 200) measuring
        // 80×80 gives (100, 200, 180, 280).
        mEnergyRect = new RectF(location[0], location[1], location[0] + w,
                location[1] + h);
        return mEnergyRect;
    }

    @Override
    public View inflateView() {
        // Inflated against the controller's view for layout params but not attached, so isAdded
        // stays false until someone adds rootView to a parent.
        rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), mController.getControlView(), false);
        // Each findViewById may return null when the subclass layout lacks that id, which is why
        // later code checks these fields for null.
        bezierView = rootView.findViewById(R.id.bezier_view);

        today_time = rootView.findViewById(R.id.today_time);
        today_energy = rootView.findViewById(R.id.today_energy);
        mCheckInView = rootView.findViewById(R.id.dy_checkInView);
        checkrootview = rootView.findViewById(R.id.checkrootview);
        if (checkrootview != null) {
            checkrootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mController != null) {
                        mController.resumeVideo();
                    }
                    Intent intent = new Intent(mContext, EnergyRuleActivity.class);
                    intent.putExtra("data", mController.getEnergyHelper().energyInfo);
                    mContext.startActivity(intent);
                }
            });
            // Same visibility rule as onBookInitSuccess, applied at inflate time.
            if (mController.showEnergyBall) {
                checkrootview.setVisibility(View.VISIBLE);
            } else {
                checkrootview.setVisibility(View.INVISIBLE);
            }
        }

        if (bezierView != null) {
            bezierView.setCallback(new BezierView.Callback() {
                @Override
                public void onAnimStart() {

                }

                @Override
                public void onAnimEnd() {
                    //点读
                    if (isNote && mController != null
                            && mController.getDyPageChangeListener() != null
                            && mController.getCurrentClickControlInfo() != null) {
                        // A note-type click control earns "note" energy once and then clears
                        // isNote, so the following ends award "click_read" energy. Any other
                        // control type, or a missing listener or control info, also gets
                        // "click_read".
                        if (Objects.equals(mController.getCurrentClickControlInfo().control_type, "砥翼注释点")) {
                            mController.getEnergyHelper().addEnergy("note");
                            isNote = false;
                        } else {
                            mController.getEnergyHelper().addEnergy("click_read");
                        }
                    } else {
                        mController.getEnergyHelper().addEnergy("click_read");
                    }
                }
            });
        }
        // Runs last so subclasses see every shared field already bound.
        initView(rootView);

        return rootView;
    }

    public void showComponentAnim(View view) {
        if(view == null){
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.menu_bottombar_in); //加载动画资源文件
        view.startAnimation(anim);
    }

    public void hideComponentAnim(View view){
        if(view == null){
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.menu_bottombar_out); //加载动画资源文件
        view.startAnimation(anim);
    }

    public void onVisibilityChanged(boolean visible, Animation animation){

    }

    public void onPagerLayoutParamsChanged(){

    }

    public boolean isShowing() {
        // isAdded is checked first so getView is non-null before isShown is called.
        return isAdded() && getView().isShown();
    }

    public boolean isAdded() {
        return getView() != null && getView().getParent() != null;
    }

    public void playClickSound() {
        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
    }

}
