/*
 * Wraps a fixed fragment as a producer that returns the same instance on every call.
 */
package com.evvitec.wrongbook.ui.fragment

import androidx.fragment.app.Fragment

internal class WrongTopicFragmentViewModelFragment(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
