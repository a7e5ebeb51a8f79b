/*
 * Pager adapter that serves a caller-supplied list of fragments by position; setData swaps the
 * whole list.
 */
package com.syvora.online53.wrongbook.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WSPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var fragments: MutableList<Fragment> = mutableListOf()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Ids come from each fragment's hashCode, so a different fragment at the same position gets a
     * different id.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    fun setData(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

}
