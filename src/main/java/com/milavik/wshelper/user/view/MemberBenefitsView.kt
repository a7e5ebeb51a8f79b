/*
 * Shows member benefits as swipeable pages of four items, with a row of indicators under them.
 * refresh splits the data into groups of four, makes a MemberBenefitsFragment and an indicator for
 * each group, and tells the inner FragmentPagerAdapter to reload. The page-change listener then
 * recolours the indicators as pages change. The adapter reads the shared fragments list and the
 * FragmentManager stored by refresh, so refresh must run before the pager asks for pages.
 */
package com.milavik.wshelper.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.VMemberBenefitsBinding
import com.milavik.wshelper.user.entity.MemberBenefitsRespVO

class MemberBenefitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var fm: FragmentManager
    private val fragments = mutableListOf<Fragment>()
    private var vpAdapter: MemberBenefitsAdapter? = null
    /**
     * Holds the indicator currently drawn in the selected colour, so that onPageSelected can turn
     * it back to the plain colour.
     */
    private var lastSelectedIndicator: ImageView? = null
    private val binding = VMemberBenefitsBinding.inflate(LayoutInflater.from(context), this)
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Moves the selected colour from the previous indicator to the indicator at the new
        // position.
        override fun onPageSelected(position: Int) {
            lastSelectedIndicator?.setImageDrawable(
                createShape(
                    toResColor(R.color.cor_f7, context),
                    dpF(8)
                )
            )
            // refresh clears the container and then adds one indicator per page in page order, so
            // the child index equals the page position.
            val iv = binding.indicatorContainer.getChildAt(position) as ImageView
            iv.setImageDrawable(
                createShape(
                    toResColor(R.color.c_66a1, context),
                    dpF(8)
                )
            )
            lastSelectedIndicator = iv
        }
    }

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    /**
     * Draws a 14 by 4 dp rounded shape in the selected or the plain colour, and remembers the
     * selected indicator as lastSelectedIndicator.
     */
    private fun addIndicator(isSelect: Boolean) {
        val ivIndicator = ImageView(context)
        val lp = FrameLayout.LayoutParams(dp(14).toInt(), dp(4).toInt())
        ivIndicator.layoutParams = lp
        ivIndicator.scaleType = ImageView.ScaleType.CENTER_CROP
        ivIndicator.setPadding(dp(2).toInt(), 0, dp(2).toInt(), 0)
        ivIndicator.setImageDrawable(
            createShape(
                if (isSelect) toResColor(R.color.c_66a1, context) else toResColor(
                    R.color.cor_f7,
                    context
                ),
                dpF(8)
            )
        )
        if (isSelect) {
            lastSelectedIndicator = ivIndicator
        }
        binding.indicatorContainer.addView(ivIndicator)
    }


    fun refresh(
        fm: FragmentManager,
        data: MutableList<MemberBenefitsRespVO>
    ) {
        // An empty list hides the whole view, but the rest of the method still runs, so old pages
        // and indicators are cleared.
        if (data.isEmpty()) {
            gone()
        } else {
            visible()
        }
        // The adapter's destroyItem and instantiateItem use this field, because its constructor
        // parameter is not kept as a property.
        this.fm = fm
        // The adapter and the page listener are created on the first call only, so later calls do
        // not register the listener again.
        if (vpAdapter == null) {
            vpAdapter = MemberBenefitsAdapter(this.fm)
            binding.contentVp.adapter = vpAdapter
            binding.contentVp.addOnPageChangeListener(pageChangeListener)
        }
        fragments.clear()
        binding.indicatorContainer.removeAllViews()
        // This is the ceiling of size / 4. For example, 9 items give 9 / 4 + 1 = 3 pages, 8 items
        // give exactly 2, and 0 items give none.
        val pageCount = if (data.size % 4 == 0) data.size / 4 else data.size / 4 + 1
        for (i in 0 until pageCount) {
            // Exclusive end of the page's slice, capped at the list size. With 9 items, pages 0
            // and 1 get four items each and page 2 gets subList(8, 9).
            val pageSize =
                if ((i * 4 + 4) > data.size) {
                    data.size
                } else {
                    (i * 4) + 4
                }
            val fragment = MemberBenefitsFragment.newInstance(data.subList(i * 4, pageSize))
            // Only page 0's indicator starts in the selected colour.
            addIndicator(i == 0)
            fragments.add(fragment)
        }
        // With a single page, the indicator row is hidden.
        if (pageCount <= 1) {
            binding.indicatorContainer.gone()
        } else {
            binding.indicatorContainer.visible()
        }
        // The pager then calls getItemPosition, which returns POSITION_NONE for fragments this
        // refresh dropped, so those pages are rebuilt from the new list.
        vpAdapter?.notifyDataSetChanged()
    }

    inner class MemberBenefitsAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Returns the fragment that refresh made for this position; getCount reads the same list.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Fragments dropped by refresh are removed instead of going through super, once the pager
         * has made a page of the new list its primary one (it still holds a dropped one as such
         * while it populates).
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as Fragment
            if (fragments.contains(fragment)) {
                super.destroyItem(container, position, obj)
            } else {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }

        /**
         * Each fragment gets its own id, so the tag super looks a page up by never finds a fragment
         * that an earlier refresh put at the same position.
         */
        override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * A fragment that is not added, or is not in the current list, reports POSITION_NONE; any
         * other fragment reports its index in fragments.
         */
        override fun getItemPosition(obj: Any): Int {
            val fragment = obj as? Fragment
            if (fragment != null && (!fragment.isAdded || !fragments.contains(fragment)))
                return POSITION_NONE
            return fragments.indexOf(fragment)
        }

        /**
         * super hands back the fragment its tag finds (getItemId gives each its own). One that is
         * not the current list's fragment at this position is replaced by it, so the page shows the
         * new data.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var fragment = super.instantiateItem(container, position) as Fragment
            val desired =
                fragments[position]
            if (fragment != desired) {
                fm
                    .beginTransaction()
                    .add(container.id, desired)
                    .commitNowAllowingStateLoss()
                fragment = desired
            }
            return fragment
        }

        /**
         * Every page gets an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }


    }
}
