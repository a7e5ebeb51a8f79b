/*
 * Draws a microphone bitmap that fills the view and, while recording, a ring arc that empties as a
 * countdown advances. A touch-down when idle plays a shrink-and-grow bounce, then fades the arc
 * paint in and calls the listener's onPreStart as that fade begins; a touch-down while recording
 * stops recording. setMaxDurationAndStartRecord turns a duration into 100 ms ticks, raises onStart
 * and starts an Rx interval on the main thread whose ticks increase progressValue and redraw.
 * Completion, an error or a stop call all go through reset, which disposes the interval, zeroes
 * the count and clears isRecording, and then through onFinish; detaching from the window only
 * resets.
 */
package diyi.book.videoQuestion.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.brirafen.tools.utils.CommonLogger
import diyi.book.R
import diyi.book.videoQuestion.listener.RecordListener
import animator.AnimatorEndListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 录音按钮，录音时显示倒计时进度
 */
class VoiceRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Number of ticks that make a full circle, derived from the duration; the arc sweep in onDraw
     * divides by it.
     */
    private var progressMaxValue: Int = 0
    private var progressWidth = 0f// 进度条宽度
    private var progressColor = 0// 进度条颜色
    private var maikefeng: Bitmap? = null
    private var micRect = RectF()
    private var progressRectF = RectF()
    internal var progressPaint: Paint? = null // 进度条画笔
    /**
     * Ticks counted so far; each interval emission adds one, and reset sets it back to zero.
     */
    private var progressValue = 0
    private var mHandler: Handler? = null

    /**
     * Handle to the running countdown, kept so reset can stop any further ticks.
     */
    private var flowInterval: Disposable? = null
    /**
     * Gates arc drawing and decides whether a touch-down starts a new recording or stops the
     * current one.
     */
    private var isRecording = false
    private var mListener: RecordListener? = null


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VoiceRecordView)
        progressWidth = array.getDimensionPixelOffset(
            R.styleable.VoiceRecordView_record_progress_width,
            context.resources.getDimension(R.dimen.dp_7).toInt()
        ).toFloat()
        progressColor = array.getColor(
            R.styleable.VoiceRecordView_record_progress_color,
            Color.parseColor("#64FFFC")
        )
        array.recycle()
        // The paint is built after the attributes are read because it copies progressWidth and
        // progressColor.
        initPaint()
        initBitmap()
        initListener()
    }


    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap; returns null when
     * the resource yields no drawable.
     */
    private fun getBitmapFromDrawable(id: Int): Bitmap? {
        val drawable = ResourcesCompat.getDrawable(resources, id, null) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 处理缩放动画
     */
    private fun handleScaleAnim(guide: Boolean = false) {
        val sx: ObjectAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.9f, 1f)
        val sy: ObjectAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.9f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(sx, sy)
        animatorSet.duration = 300
        // When guide is true only the bounce plays; otherwise the arc paint fades from alpha 0 to
        // 255 over 400 ms, and the pre-start callback fires as that fade begins.
        animatorSet.addListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator?) {
                if (!guide) {
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.addListener(object : AnimatorEndListener() {
                        override fun onAnimationStart(animation: Animator?) {
                            preStartRecord()
                        }
                    })
                    animator.addUpdateListener { animation ->
                        val alphaV = (animation.animatedValue as Float * 255).toInt()
                        progressPaint?.alpha = alphaV
                    }
                    animator.duration = 400
                    animator.start()
                }
            }
        })
        animatorSet.start()
    }


    private fun initBitmap() {
        maikefeng = getBitmapFromDrawable(R.drawable.video_question_maikefeng)
    }


    private fun initCountdown() {
        // Tick count is progressMaxValue plus 1. For example, 15000 ms gives 151 ticks and
        // 15500 ms gives 156, so the arc is fully emptied when completion calls stopRecord.
        flowInterval = Observable.intervalRange(
            0, progressMaxValue + 1L,
            0, PROGRESS_INTERVAL.toLong(), TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                progressValue += 1
                CommonLogger.commonLogger("VoiceRecordView==$progressValue")
                postInvalidate()
            }
            .doOnComplete {
                CommonLogger.commonLogger("VoiceRecordView==doOnComplete")
                stopRecord()
            }
            .doOnError {
                CommonLogger.commonLogger("VoiceRecordView==doOnError")
                stopRecord()
            }
            .subscribe()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!isRecording) {
                    handleScaleAnim()
                } else {
                    stopRecord()
                }
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // receives it.
            false
        }
    }


    private fun initPaint() {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@VoiceRecordView.progressColor
        }
        progressPaint?.style = Paint.Style.STROKE
        progressPaint?.strokeCap = Paint.Cap.ROUND
        progressPaint?.strokeWidth = this.progressWidth
    }

    internal fun preStartRecord() {
        mListener?.onPreStart()
    }

    private fun reset() {
        progressValue = 0
        // Disposing stops pending ticks; without it an earlier countdown would keep incrementing
        // progressValue.
        flowInterval?.dispose()
        isRecording = false
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown once the view leaves the window; the listener gets no onFinish on
        // this path.
        reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilds the bitmap on demand if it could not be created during init.
        if (maikefeng == null) {
            maikefeng = getBitmapFromDrawable(R.drawable.video_question_maikefeng)
        }
        maikefeng?.let {
            canvas.drawBitmap(it, null, micRect, null)
        }
        // Remaining sweep in degrees. With progressMaxValue 150 and progressValue 75 it is 180; at
        // 150 it is 0, and at 151 it goes negative, so no arc is drawn.
        val degree = 360f - progressValue * 1f / progressMaxValue * 360f
        progressPaint?.let {
            if (isRecording && degree >= 0) {
                // The arc is anchored at 12 o'clock and drawn counterclockwise by the remaining
                // sweep, so the gap opens on its clockwise side as time passes.
                canvas.drawArc(
                    progressRectF,
                    START_ANGLE,
                    -degree,
                    false,
                    it
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        micRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        val margin = context.resources.getDimension(R.dimen.dp_8).toInt().toFloat()
        // The arc box is inset by the dp_8 margin plus the full stroke width on each side; because
        // a stroke is centred on its path, the stroke's outer edge stays margin plus half the
        // stroke width inside the bitmap edge.
        progressRectF.set(
            micRect.left + margin + progressWidth,
            micRect.top + margin + progressWidth,
            micRect.right - margin - progressWidth,
            micRect.bottom - margin - progressWidth
        )
    }

    fun setMaxDurationAndStartRecord(duration: Long) {
        // Resetting first disposes any running countdown and restarts the count at zero.
        reset()
        isRecording = true
        mListener?.onStart()
        // Must be set before initCountdown, which reads it for the tick range; the division
        // truncates, so 15050 ms gives 150.
        progressMaxValue = (duration / PROGRESS_INTERVAL).toInt()
        initCountdown()
    }

    fun setOnRecordListener(listener: RecordListener) {
        this.mListener = listener
    }

    fun stopRecord() {
        reset()
        // onFinish runs after reset, so the listener already sees isRecording as false.
        mListener?.onFinish()
    }

    companion object {
        /**
         * Milliseconds per tick, used both for the interval period and to convert the duration
         * into ticks.
         */
        const val PROGRESS_INTERVAL = 100
        /**
         * Canvas angle for 12 o'clock, since Canvas measures 0 degrees at 3 o'clock and increases
         * clockwise.
         */
        const val START_ANGLE = -90F
    }
}
