/*
 * Exposes a given fragment as a no-argument function returning that instance.
 */
package com.syvora.online53.home.ui.interact

import androidx.fragment.app.Fragment

class FragmentSupplierCopy(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
