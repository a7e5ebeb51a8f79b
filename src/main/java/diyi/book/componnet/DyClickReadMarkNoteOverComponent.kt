/*
 * Shows a floating panel beside a tapped region with up to two actions: one for the comment info
 * and one for notes or marks. getLayoutId copies the region rect and asks ImageOCRHelper for a
 * direction code, which picks the top or bottom layout. initView binds the views, sizes and fills
 * the panel from overInfo, wires the clicks, and then positions the arrow and the panel in posted
 * runnables once widths are measured. A click stops read-aloud, removes the component and passes
 * the chosen data to the controller.
 */
package diyi.book.componnet

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.brirafen.tools.extension.isNotNullAndNotEmpty
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.screenWidth

import diyi.book.R
import diyi.book.bean.ClickNoteCommentOverInfo
import diyi.book.bean.PagesDTO
import diyi.book.bean.StudyNoteBean
import diyi.book.controller.DyMagicClickReadController
import app.book.helper.ImageOCRHelper

class DyClickReadMarkNoteOverComponent(context: Context, private val overInfo: ClickNoteCommentOverInfo) :
        DyBaseComponent(context), View.OnClickListener {
    private var overRootParent: ConstraintLayout? = null
    private var overParent: ConstraintLayout? = null
    private var overArrow: ImageView? = null

    private var lookZhuShiIcon: ImageView? = null
    private var lookZhuShiTxt: TextView? = null
    private var lookNoteMarkIcon: ImageView? = null
    private var lookNoteMarkTxt: TextView? = null


    //top 1 bottom 2;
    private var mIsTop: Int = -1

    /**
     * Copy of overInfo.rectF, so the positioning math works on its own rect rather than the
     * caller's.
     */
    private var maxRectF = RectF()

    /**
     * Inset used when the panel overflows a screen edge: the panel may extend this far past the
     * rect's edge if there is room.
     */
    private val maxSpace = mContext.resources.getDimensionPixelSize(R.dimen.dp_20)
    /**
     * Pixel gap between the rect and the panel when the panel is placed above or below it.
     */
    private val distance = 50

    /**
     * Panel height estimate passed to the direction calculation; the extra 50 px matches the
     * distance gap.
     */
    private val floatViewHeight = mContext.resources.getDimensionPixelSize(R.dimen.dp_74) + 50
    /**
     * Panel width when only one action is shown; twoWidth is used when both actions are shown.
     */
    private val oneWidth = mContext.resources.getDimensionPixelSize(R.dimen.dp_89)
    private val twoWidth = mContext.resources.getDimensionPixelSize(R.dimen.dp_162)

    /**
     * Sizes the panel and shows or hides each action from overInfo. The wide two-icon background
     * is used only when comment info exists and a note or mark list is non-empty.
     */
    private fun handleUIElement() {
        val layoutParams = overParent?.layoutParams as? ConstraintLayout.LayoutParams
        if (overInfo?.commentInfo != null && (overInfo.noteList.isNotNullAndNotEmpty() || overInfo.markList.isNotNullAndNotEmpty())) {
            layoutParams?.width = twoWidth
            overParent?.background = ResourcesCompat.getDrawable(mContext.resources, R.mipmap.note_btn_bg_twoicon, null)
        } else {
            layoutParams?.width = oneWidth
            overParent?.background = ResourcesCompat.getDrawable(mContext.resources, R.mipmap.note_btn_bg_oneicon, null)
        }

        overParent?.layoutParams = layoutParams

        if (overInfo?.commentInfo != null) {
            lookZhuShiIcon?.letVisible()
            lookZhuShiTxt?.letVisible()
        } else {
            lookZhuShiIcon?.letGone()
            lookZhuShiTxt?.letGone()
        }

        // Notes take precedence: when both notes and marks exist, the second action shows notes,
        // and onClick edits the notes.
        if (overInfo?.noteList != null && overInfo?.noteList!!.size > 0) {
            lookNoteMarkIcon?.letVisible()
            lookNoteMarkIcon?.setImageResource(R.mipmap.look_note_icon)
            lookNoteMarkTxt?.letVisible()
            lookNoteMarkTxt?.text = "看笔记"
        } else if (overInfo?.markList != null && overInfo?.markList!!.size > 0) {
            lookNoteMarkIcon?.letVisible()
            lookNoteMarkIcon?.setImageResource(R.mipmap.look_mark_icon)
            lookNoteMarkTxt?.letVisible()
            lookNoteMarkTxt?.text = "看标记"
        } else {
            lookNoteMarkIcon?.letGone()
            lookNoteMarkTxt?.letGone()
        }
    }


    /**
     * Posted so the arrow has its measured width. leftMargin = centerX - width/2 centers the arrow
     * on the rect; for example, centerX 300 and width 40 give a margin of 280.
     */
    private fun moveArrow() {

        overArrow?.post {
            if (overArrow != null) {
                val width = overArrow?.width
                val layoutParams: ConstraintLayout.LayoutParams = overArrow?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.leftMargin = (maxRectF.centerX() - width!! / 2).toInt()
                overArrow?.layoutParams = layoutParams
            }

        }
    }


    /**
     * Positions the panel after layout. Horizontally, it is centered on the rect when it fits on
     * screen and pinned near the overflowing edge otherwise. Vertically, it follows mIsTop, offset
     * by the controller's flTopEnergyHeight.
     */
    private fun moveOperate() {

        val screenWidth = mContext.screenWidth
        val centerX = maxRectF.centerX()


        overParent?.post {
            if (overParent != null) {
                CommonLogger.commonLogger("====noteParent===" + overParent?.width)
                val layoutParams: ConstraintLayout.LayoutParams = overParent?.layoutParams as ConstraintLayout.LayoutParams
                val width = overParent?.width!!
                val parentStartLeft = centerX - width / 2

                // Centered fit, e.g. centerX 400, width 324, screen 1080: the start at 238 and the
                // end at 562 are both inside the screen, so leftMargin is 238.
                if (parentStartLeft > 0
                        && (centerX + width / 2) < (screenWidth)) {
                    layoutParams.leftMargin = parentStartLeft.toInt()
                } else {
                    // Left overflow: the panel aligns to the rect's left edge, and steps maxSpace
                    // further left only when that edge exceeds maxSpace, so a non-negative rect
                    // left never gives a negative margin.
                    if (parentStartLeft < 0) {
                        //左边界
                        val left = maxRectF.left.toInt()
                        if (left > maxSpace) {
                            layoutParams.leftMargin = left - maxSpace

                        } else {
                            layoutParams.leftMargin = left
                        }
                    } else {
                        //右边界
                        val right = maxRectF.right
                        if ((screenWidth - right).toInt() > maxSpace) {
                            layoutParams.leftMargin = right.toInt() - width + maxSpace
                        } else {
                            layoutParams.leftMargin = (right.toInt() - width)
                        }
                    }
                }


                // Vertical placement requires mController to be a DyMagicClickReadController,
                // because the hard cast throws for any other type.
                when (mIsTop) {
                    1 -> {
                        // Above: the panel's bottom sits distance px above the rect's top, with
                        // flTopEnergyHeight added to the rect's coordinate.
                        layoutParams.topMargin = maxRectF.top.toInt() + (mController as DyMagicClickReadController).flTopEnergyHeight - overParent?.height!! - distance
                    }
                    2 -> layoutParams.topMargin = (maxRectF.bottom + (mController as DyMagicClickReadController).flTopEnergyHeight + distance).toInt()
                    else -> {
                        val maxTop = maxRectF.centerY() - overParent?.height!! / 2
                        layoutParams.topMargin = ((maxTop + (mController as DyMagicClickReadController).flTopEnergyHeight).toInt())
                    }
                }


                overParent?.layoutParams = layoutParams
                // Alpha is set to 1 only here, after the final margins are applied.
                overRootParent?.alpha = 1f

            }

        }
    }

    private fun setOnclickListener() {
        lookZhuShiIcon?.setOnClickListener(this)
        lookZhuShiTxt?.setOnClickListener(this)
        lookNoteMarkIcon?.setOnClickListener(this)
        lookNoteMarkTxt?.setOnClickListener(this)
    }

    private fun stopClickRead() {
        mController.stopAudio()
        mController.clearHighlight()
    }

    /**
     * Besides choosing the layout, sets maxRectF and mIsTop, which initView's positioning reads
     * later. The height of mController.pagerRectF is passed as the available height for the
     * direction choice.
     */
    override fun getLayoutId(): Int {
        maxRectF = RectF(overInfo.rectF)
        mIsTop = ImageOCRHelper.calculateArrowDirection(mController.pagerRectF.height(), floatViewHeight, maxRectF.top, maxRectF.bottom)


        return when (mIsTop) {
            1, 3 -> R.layout.component_click_mark_note_over_layout_top
            else -> R.layout.component_click_mark_note_over_layout_bottom
        }
    }

    override fun initView(view: View?) {
        overRootParent = view?.findViewById(R.id.overRootParent)
        overParent = view?.findViewById(R.id.overParent)
        overArrow = view?.findViewById(R.id.overArrow)

        lookZhuShiIcon = view?.findViewById(R.id.lookZhuShiIcon)
        lookZhuShiTxt = view?.findViewById(R.id.lookZhuShiTxt)
        lookNoteMarkIcon = view?.findViewById(R.id.lookNoteMarkIcon)
        lookNoteMarkTxt = view?.findViewById(R.id.lookNoteMarkTxt)


        // Sets the panel's width before moveOperate's posted runnable reads the measured width.
        handleUIElement()

        setOnclickListener()

        moveArrow()

        moveOperate()
    }

    /**
     * Every click first stops read-aloud and removes this component, then dispatches on the view
     * id.
     */
    override fun onClick(view: View?) {
        stopClickRead()
        mController.removeComponent(this)
        val viewId = view?.id
        when (viewId) {
            R.id.lookZhuShiIcon, R.id.lookZhuShiTxt -> {
                // Comment action: records the comment as the current control info before showing
                // it. The value is null if it is not a PagesDTO.ControlInfoBean, and recording is
                // skipped for other controller types.
                overInfo.commentInfo?.also {
                    (mController as? DyMagicClickReadController)?.setCurrentClickControlInfo(it as? PagesDTO.ControlInfoBean)
                    this.mController.showNote(it)
                }
            }
            R.id.lookNoteMarkIcon, R.id.lookNoteMarkTxt -> {
                if (overInfo?.noteList != null && overInfo?.noteList!!.size > 0) {
                    (mController as? DyMagicClickReadController)?.editNote(overInfo?.noteList!!)
                } else if (overInfo?.markList != null) {

                    // With an empty mark list there is nothing to open, so the click only closes
                    // the panel.
                    if (overInfo?.markList?.isEmpty() == true) {
                        return
                    }

                    // Opens only the first mark, in edit mode, wrapped in a StudyNoteBean.
                    val studyNoteBean = StudyNoteBean()
                    studyNoteBean.isEdit = true
                    studyNoteBean.markNoteBean = overInfo?.markList?.get(0)

                    (mController as? DyMagicClickReadController)?.showStudyNote(studyNoteBean)
                }
            }
        }
    }

}
