/*
 * Wraps a fragment in a function that returns that same fragment on every call.
 */
package com.evvitec.resource.ui.practice.subject

import androidx.fragment.app.Fragment

internal class SubjectFragmentViewModelDefault1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
