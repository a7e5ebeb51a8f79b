package com.evvitec.resource.ui.practice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evvitec.foundation.base.BaseFragment

/**
 * 暑假练习首页的tab页
 */
abstract class BasePracticeFragment<VM : BasePracticeVM, VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VM, VB>(inflate) {

    /**
     * 年级切换后由页面处理
     */
    abstract fun changeGradeId(gradeId: String)
}
