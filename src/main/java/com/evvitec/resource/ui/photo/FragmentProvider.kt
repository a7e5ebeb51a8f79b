/*
 * Wraps a fragment as a no-argument function that returns that same instance.
 */
package com.evvitec.resource.ui.photo

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: androidx.fragment.app.Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
