/*
 * A FrameLayout over scratch cards that decides when a touch is scratching instead of scrolling.
 * On a touch down inside the enlarged area of an unfinished kind-0, style-1 answer, while the
 * controller's bookState is 0, it turns off activity scrolling, flags scratching and consumes the
 * event. Up or cancel turns scrolling back on. Moves with two or more pointers are also consumed.
 * Every event, hit or not, is passed as path points to each ScratchCardView child.
 */
package diyi.book.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import com.brirafen.view.view.scratch.ScratchCardView
import diyi.book.bean.PagesDTO
import diyi.book.controller.DyMagicClickReadController

class GuaKaParentFrameLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var mController: DyMagicClickReadController? = null

    var answerInfo: List<PagesDTO.AnswerInfoBean>? = null

    companion object {
        @JvmStatic
        fun guaKaAreaClickRect(origin: RectF): RectF {
            // The margin is 10 only when both sides exceed 40, otherwise 20; e.g. a 30×60 rect
            // grows by 20 on each side to 70×100.
            val increase = if (origin.width() > 40f && origin.height() > 40f) 10 else 20
            val rect = RectF()
            rect.top = origin.top - increase
            rect.left = origin.left - increase
            rect.bottom = origin.bottom + increase
            rect.right = origin.right + increase
            return rect
        }
    }

    private fun scratchPath(event: MotionEvent) {
        this.children.forEach {
            if (it is ScratchCardView) {
                with(it) {
                    // Event coordinates belong to this layout, so the child's left and top are
                    // subtracted to get points in the child's space.
                    val x = event.x - left
                    val y = event.y - top
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            scratchPath.moveTo(x, y)
                        }
                        MotionEvent.ACTION_MOVE -> scratchPath.lineTo(x, y)
                        // Releasing runs the child's completeCheck on a new thread.
                        MotionEvent.ACTION_UP -> Thread(completeCheck).start()
                    }
                    invalidate()
                    invalidate()
                }
            }

        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var disableScrollEvent = false
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!answerInfo.isNullOrEmpty()) {
                // Scratch areas only capture the touch while bookState is 0.
                if (mController?.bookState == 0) {
                    for (info in answerInfo!!) {
                        if (!info!!.isFinish && info.kind == 0) {
                            if (info.style == 1) {
                                if (guaKaAreaClickRect(info.trackRect).contains(event.x, event.y)) {
                                    mController?.activity?.enableScroll(false)
                                    disableScrollEvent = true
                                    mController?.isScratching = true
                                }
                            }
                        }
                    }
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Scrolling is turned back on for every up or cancel, whether or not a scratch
            // started.
            mController?.activity?.enableScroll(true)
            mController?.isScratching = false
        }

        if (event.action == MotionEvent.ACTION_MOVE && event.pointerCount >= 2) {
            disableScrollEvent = true
        }
        // Points go to the scratch cards even when the touch is not in an answer area.
        scratchPath(event)
        return if (disableScrollEvent) {
            true
        } else {
            // Otherwise the FrameLayout's default handling decides whether the event is consumed.
            super.onTouchEvent(event)
        }
    }

}
