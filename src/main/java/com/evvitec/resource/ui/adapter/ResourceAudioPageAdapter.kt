/*
 * Pages through a list of fragments that callers replace as a whole through setData.
 */
package com.evvitec.resource.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ResourceAudioPageAdapter (fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var fragments = mutableListOf<Fragment>()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Ids come from each fragment's hash code, so a new fragment instance at a position gets a new
     * id instead of reusing the fragment cached for that position.
     */
    override fun getItemId(position: Int): Long {
        return  fragments[position].hashCode().toLong()
    }

    fun setData(fragments: List<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }
}
