/*
 * Supplies a ViewPager with pages from fragments and titles from titles at the same index; only
 * the current page is resumed.
 */
package com.evvitec.foundation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WsFragmentPageAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragments: MutableList<Fragment> = ArrayList()
    var titles: MutableList<String> = ArrayList()
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Replaces the fragments but leaves titles unchanged and does not notify the pager.
     */
    fun setData(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    /**
     * FragmentPagerAdapter tags stored fragments by this id, so a replacement fragment at the same
     * position gets a new id and is not matched to the earlier one.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
