/*
 * Gives a ViewPager2 one BookTypeFragment per list entry, each built from the Int at that
 * position.
 */
package com.evvitec.wrongbook.ui.owner

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VpAdapter(val fragment: Fragment, val list: List<Int>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): BookTypeFragment {
        return BookTypeFragment.newInstance(list[position])
    }
}
