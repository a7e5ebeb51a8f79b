/*
 * Base for result dialog views that bundles shared effects. These are a curved flight animation,
 * registering a rect on a HollowedOutView, success and failure sounds, and a delayed
 * shrink-and-fade dismissal. startCountDown keeps its pending timer in mCountDownTimer. release
 * stops the sound player and disposes that timer, so calling it before the view goes away stops a
 * pending dismissal from starting.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import animator.AnimatorEndListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import sound.SoundEffectPlayer

abstract class BaseQuestionResultDialogView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Holds the pending startCountDown timer until it fires or release disposes it.
     */
    private var mCountDownTimer: Disposable? = null
    fun energyStarAnim(view: View, startX: Float, startY: Float, endX: Float, endY: Float, listener: () -> Unit) {
        val anim = Path()
        anim.moveTo(startX, startY)
        // The control point takes the larger of each coordinate pair. Start (0,100) and end
        // (200,0) give a control at (200,100), so the curve bows toward the right and lower side.
        anim.quadTo(max(startX, endX), max(startY, endY), endX, endY)
        val pathMeasure = PathMeasure(anim, false)
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.apply {
            duration = 800
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Runs once the 800 ms flight finishes.
                    listener()
                }
            })
            addUpdateListener {
                val currentValue = it.animatedFraction
                val pos = FloatArray(2)
                // Turns the fraction into a distance along the curve. At 0.5 on a 300-long path,
                // the point lies 150 along it. That point becomes the view's top-left x and y.
                pathMeasure.getPosTan(pathMeasure.length * currentValue, pos, null)
                val x = pos[0]
                val y = pos[1]
                view.x = x
                view.y = y
            }
            interpolator = PathInterpolator(0.5f, 0.25f, 0.5f, 1f)
            start()
        }
    }

    fun hollowedOutRectF(rectF: RectF?, view: HollowedOutView) {
        if (rectF != null) {
            // The rect's height is passed as both extra arguments. A null rect adds nothing.
            val width = rectF.height()
            view.addRectF(rectF, width, width)
        }
    }

    fun playFailureSound() {
        SoundEffectPlayer.getInstance().play("背诵整轮挑战失败音效.mp3")
    }

    fun playSuccessSound() {
        SoundEffectPlayer.getInstance().play("背诵整轮挑战成功音效.mp3")
    }

    /**
     * The sound player stop applies to its shared instance, not only to this view's sounds.
     */
    fun release() {
        SoundEffectPlayer.getInstance().stop()
        mCountDownTimer?.dispose()
    }

    fun startCountDown(view: View, listener: () -> Unit) {
        // After 4000 ms the view fades and scales to zero on the main thread over 400 ms, then the
        // listener runs, about 4.4 s after the call.
        mCountDownTimer = Observable.timer(4000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
                val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f)
                val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    alpha, scaleX, scaleY
                )
                animatorSet.duration = 400
                animatorSet.addListener(object : AnimatorEndListener() {
                    override fun onAnimationEnd(animation: Animator?) {
                        listener()
                    }
                })
                animatorSet.start()
            }
    }
}
