/*
 * Wraps one fixed fragment as a function returning it.
 */
package com.syvora.online53.home.ui.interact

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
