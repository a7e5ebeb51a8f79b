/*
 * Draws the title block of a course row: a status tag, the 1-based index, a date, the title and a
 * lock icon. updateTitleInfo fills it from a task, and setEndInfo turns the same views into the
 * certificate entry by showing the medal and hiding tag and date. Because updateTitleInfo resets
 * the medal and date visibility, a view shown in end mode returns to normal when it is later bound
 * to a task. onSizeChanged scales the four text sizes by the screen width relative to 375dp.
 */
package com.evvitec.hustudy.ui.courselist

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.spF
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.hustudy.databinding.HsViewCourseTitleBinding
import com.evvitec.hustudy.model.response.CourseDetailResp

class CourseTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block because the edit-mode preview there calls updateTitleInfo,
     * which reads this binding.
     */
    private val viewBinding = HsViewCourseTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (isInEditMode) {
            // Sample task so layout previews show a filled row.
            updateTitleInfo(
                CourseDetailResp.Task(
                    "5.25",
                    "15681",
                    "Unit 1 元音 /iː/ /ɪ/ 和辅音 /p/ /b/ Unit 1 元音 /iː/ /ɪ/ 和辅音 /p/ /b/",
                    "5.24",
                    2,
                    "0",
                    1
                ),
                0
            )
        }
    }

    private fun setLocked(locked: Boolean) {
        viewBinding.acivLock.isVisible = locked
    }

    /**
     * Base sizes, applied as pixel values after scaling in onSizeChanged.
     */
    private val tagTextSize = spF(12)
    private val indexTextSize = spF(32)
    private val dateTextSize = spF(13)
    private val titleTextSize = spF(10)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The ratio is 1 when the screen is exactly 375dp wide; a wider screen enlarges every text
        // proportionally, for example 1.2 turns the index size into 1.2 times indexTextSize.
        val rate = ScreenUtil.getScreenWidth(context) / (dpF(375))
        viewBinding.apply {
            // Each size is reapplied only when it differs, so repeated size changes do not set the
            // same text size again.
            if (ttvTag.textSize != rate * tagTextSize) {
                ttvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, rate * tagTextSize)
            }
            if (wstvCourseIndex.textSize != rate * indexTextSize) {
                wstvCourseIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, rate * indexTextSize)
            }
            if (wstvCourseTime.textSize != rate * dateTextSize) {
                wstvCourseTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, rate * dateTextSize)
            }
            if (actvCourseTitle.textSize != rate * titleTextSize) {
                actvCourseTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rate * titleTextSize)
            }
        }
    }

    fun setEndInfo() {
        viewBinding.apply {
            acivMedal.isVisible = true
            // Shown in place of the section title for the certificate entry.
            actvCourseTitle.text = "结营证书"
            ttvTag.isVisible = false
            // The certificate entry never shows the lock, whatever lock state the view had before.
            setLocked(false)
            wstvCourseTime.isVisible = false
        }
    }

    fun updateTitleInfo(taskInfo: CourseDetailResp.Task, position: Int) {
        viewBinding.apply {
            // Locked tasks hide the tag and show the lock icon instead.
            ttvTag.isVisible = !taskInfo.isLocked
            // isStudy is checked first, then isNormal; any task that is neither shows MakeUp.
            if (taskInfo.isStudy) {
                ttvTag.setCurrentStatus(TitleTagView.Status.Study)
            } else if (taskInfo.isNormal) {
                ttvTag.setCurrentStatus(TitleTagView.Status.Normal)
            } else {
                ttvTag.setCurrentStatus(TitleTagView.Status.MakeUp)
            }
            wstvCourseTime.isVisible = true
            acivMedal.isVisible = false
            // Position 0 displays as 1.
            wstvCourseIndex.text = (position + 1).toString()
            wstvCourseTime.text = taskInfo.courseTimeShow
            actvCourseTitle.text = taskInfo.sectionTitle
            setLocked(taskInfo.isLocked)
        }
    }
}
