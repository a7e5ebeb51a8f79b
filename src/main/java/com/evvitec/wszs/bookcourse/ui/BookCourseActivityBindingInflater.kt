/*
 * Supplies the screen's view binding as a function object that inflates ActivityBookCourseBinding
 * from the given LayoutInflater without a parent.
 */
package com.evvitec.wszs.bookcourse.ui

import android.view.LayoutInflater
import com.evvitec.wszs.bookcourse.databinding.ActivityBookCourseBinding

private object BookCourseActivityBindingInflater :
    Function1<LayoutInflater, ActivityBookCourseBinding> {
    override fun invoke(p1: LayoutInflater): ActivityBookCourseBinding =
        ActivityBookCourseBinding.inflate(p1)
}
