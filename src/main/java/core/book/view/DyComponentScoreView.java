package core.book.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.bean.PagesDTO;
import diyi.book.databinding.DyScoreViewBinding;
import diyi.book.databinding.DyScoreViewPadBinding;
import diyi.book.views.DyScoreGroup;

/**
 * The star badge of a scored control on a book page (朗读评价, 遮盖背诵评价, 练习评价...): up to three
 * stars for the control's score once it is done. A new score can fly a star from the badge to the
 * energy counter.
 */
public class DyComponentScoreView extends FrameLayout {

    /** Told when the flying star has arrived. */
    public interface ResultCallback {
        void onFinish();
    }

    private ImageView leftStar;
    private ImageView centerStar;
    private ImageView rightStar;

    public DyComponentScoreView(Context context) {
        super(context);
    }

    /** Inflates the badge (the pad layout on large screens) and shows the control's stars. */
    public void init(PagesDTO.ControlInfoBean controlInfo) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (DensityKt.isPad(getContext())) {
            DyScoreViewPadBinding binding = DyScoreViewPadBinding.inflate(inflater, this, true);
            leftStar = binding.leftStar;
            centerStar = binding.centerStar;
            rightStar = binding.rightStar;
        } else {
            DyScoreViewBinding binding = DyScoreViewBinding.inflate(inflater, this, true);
            leftStar = binding.leftStar;
            centerStar = binding.centerStar;
            rightStar = binding.rightStar;
        }
        update(controlInfo);
    }

    /** Full stars by the score's star level ("0星" to "3星"); a control not done yet shows none. */
    public void update(PagesDTO.ControlInfoBean controlInfo) {
        if (leftStar == null) {
            return;
        }
        int stars = 0;
        if (controlInfo != null && controlInfo.isDone) {
            String level = Utils.getDyScoreStarStrShuMei(controlInfo.digitalScore);
            stars = level == null || level.isEmpty() ? 0 : Character.getNumericValue(level.charAt(0));
        }
        leftStar.setImageResource(stars >= 1 ? R.drawable.img_score_full : R.drawable.img_score_empty);
        centerStar.setImageResource(stars >= 2 ? R.drawable.img_score_full : R.drawable.img_score_empty);
        rightStar.setImageResource(stars >= 3 ? R.drawable.img_score_full : R.drawable.img_score_empty);
    }

    /**
     * Shows the new score; when it brings energy, a star flies from the badge to (toX, toY) in the
     * score group, and the callback hears when it lands. Without energy it hears at once.
     */
    public void updateStarAnimation(PagesDTO.ControlInfoBean controlInfo, DyScoreGroup scoreGroup, boolean hasEnergy,
                                    float toX, float toY, ResultCallback callback) {
        update(controlInfo);
        if (!hasEnergy || scoreGroup == null) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        ImageView star = new ImageView(getContext());
        star.setImageResource(R.drawable.img_score_full);
        int size = Utils.dp2px(getContext(), 20f);
        scoreGroup.addView(star, new ViewGroup.LayoutParams(size, size));
        int[] from = new int[2];
        int[] group = new int[2];
        getLocationOnScreen(from);
        scoreGroup.getLocationOnScreen(group);
        float startX = from[0] - group[0] + getWidth() / 2f - size / 2f;
        float startY = from[1] - group[1] + getHeight() / 2f - size / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(star, "translationX", startX, toX - group[0] - size / 2f),
                ObjectAnimator.ofFloat(star, "translationY", startY, toY - group[1] - size / 2f));
        set.setDuration(600);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scoreGroup.removeView(star);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        set.start();
    }
}
