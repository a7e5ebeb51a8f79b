/*
 * Shows a row of three stars for a score. showStar maps the score to a star-level string and picks
 * a full or empty image for each slot. It then hides all three stars by setting alpha to 0.
 * handleAnimator chains a 200 ms pop-in for each star in order, left, then centre, then right,
 * with each one starting when the previous one ends, so the row finishes after about 600 ms.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import animator.AnimatorEndListener
import com.jalrorix.util.Utils
import diyi.book.R
import diyi.book.databinding.VideoQuestionScoreViewLayoutBinding

class EvaluationScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: VideoQuestionScoreViewLayoutBinding? = null

    private val binding get() = _binding!!

    init {
        _binding = VideoQuestionScoreViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The value runs 0 to 1.3 to 1.0 linearly over 200 ms and drives alpha and scale together, so
     * each star overshoots to 1.3 before settling at 1. The animator starts inside this function,
     * and callers add their end listener afterward.
     */
    private fun getAnimator(view: ImageView): ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.3f, 1.0f).setDuration(200).apply {
        interpolator = LinearInterpolator()
        start()
        addUpdateListener {
            val percent = it.animatedValue as Float
            view.alpha = percent
            view.scaleX = percent
            view.scaleY = percent
        }
    }

    /**
     * Each star's animator is created only in the previous one's end callback, which makes the
     * three pop-ins run one after another rather than at the same time.
     */
    private fun handleAnimator(
        view: ImageView,
        center:ImageView,
        right:ImageView,
    ) {
        getAnimator(view).addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                getAnimator(center).addListener(object : AnimatorEndListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        getAnimator(right)
                    }
                })
            }
        })
    }

    fun showStar(score: Int) {
        val starLevel =  Utils.getDyScoreStarStrShuMei(score.toFloat())
        // Alpha is reset to 0 so that no star shows before its own pop-in begins.
        binding.leftStar.alpha = 0f
        binding.centerStar.alpha = 0f
        binding.rightStar.alpha = 0f
        // A level string that matches no branch keeps the previous images, but the stars still
        // animate.
        when (starLevel) {
            "0星" -> {
                binding.leftStar.setImageResource(R.drawable.img_score_empty)
                binding.centerStar.setImageResource(R.drawable.img_score_empty)
                binding.rightStar.setImageResource(R.drawable.img_score_empty)
            }
            "1星" -> {
                binding.leftStar.setImageResource(R.drawable.img_score_full)
                binding.centerStar.setImageResource(R.drawable.img_score_empty)
                binding.rightStar.setImageResource(R.drawable.img_score_empty)
            }
            "2星" -> {
                binding.leftStar.setImageResource(R.drawable.img_score_full)
                binding.centerStar.setImageResource(R.drawable.img_score_full)
                binding.rightStar.setImageResource(R.drawable.img_score_empty)
            }
            "3星" -> {
                binding.leftStar.setImageResource(R.drawable.img_score_full)
                binding.centerStar.setImageResource(R.drawable.img_score_full)
                binding.rightStar.setImageResource(R.drawable.img_score_full)
            }
        }
        handleAnimator(binding.leftStar,binding.centerStar,binding.rightStar)
    }
}
