/*
 * Shows home entrance materials as swipeable pages in a ViewPager2, with a row of bar indicators
 * below. refresh cuts the material list into fixed-size chunks, wraps each chunk in an
 * EntranceFragment, rebuilds one indicator per page and notifies the adapter, which serves the
 * shared fragments list directly. The page-change callback recolors the previously highlighted
 * indicator and the newly selected one. After attachment the view reports its own screen bounds to
 * FunctionViewRecorder.
 */
package com.syvora.online53.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.syvora.online53.R
import com.syvora.online53.databinding.VFunctionEntranceBinding
import com.syvora.online53.model.RealQuestionResponse
import com.syvora.online53.utils.visible
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape

class FunctionEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private val binding = VFunctionEntranceBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Tracks the highlighted bar so onPageSelected can reset it without scanning; each refresh
     * points it at the first new indicator.
     */
    private var lastSelectedIndicator: ImageView? = null
    private var vpAdapter: EntranceAdapter? = null
    /**
     * Shared with EntranceAdapter; refresh clears and refills it before calling
     * notifyDataSetChanged.
     */
    private val fragments = arrayListOf<Fragment>()

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        // post defers the call to a later message-loop pass, so the recorder reads the view's
        // measured size and position rather than zeros.
        post { FunctionViewRecorder.collectLocation(this) }
    }

    private fun addIndicator(selected: Boolean) {
        val indicator = ImageView(context)
        val lp = FrameLayout.LayoutParams(indicator.dp(14), indicator.dp(4))
        indicator.layoutParams = lp
        indicator.scaleType = ImageView.ScaleType.CENTER_CROP
        indicator.setPadding(indicator.dp(2), 0, indicator.dp(2), 0)
        indicator.setImageDrawable(
            createShape(
                if (selected) R.color.c_66a1.toResColor(context) else R.color.cor_f7.toResColor(
                    context
                ), dpF(8)
            )
        )
        // Only the highlighted indicator updates the tracker.
        if (selected) lastSelectedIndicator = indicator
        binding.indicatorContainer.addView(indicator)
    }

    fun refresh(
        fragment: Fragment,
        data: List<RealQuestionResponse.LayoutHome.Material>,
        style: String,
        integer: Int?
    ) {
        //show hide
        if (data.isEmpty()) gone() else visible()
        // The adapter and page callback are created once; later refreshes only replace content, so
        // the callback is never registered twice.
        if (vpAdapter == null) {
            vpAdapter = EntranceAdapter(fragment)
            binding.contentVp.adapter = vpAdapter
            binding.contentVp.registerOnPageChangeCallback(pageChangeListener)
        }
        fragments.clear()
        binding.indicatorContainer.removeAllViews()
        // An explicit integer wins; otherwise multiline gives 8 items per page and any other style
        // 4.
        val pageItemCount = integer ?: if (style == "multiline") 8 else 4
        // Ceiling division: 10 items at 4 per page gives 2 remainder 2, so 3 pages; an empty list
        // gives 0 pages.
        val page = if (data.size % pageItemCount == 0) data.size / pageItemCount
        else data.size / pageItemCount + 1
        for (index in 0 until page) {
            val s = index * pageItemCount
            var e = s + pageItemCount
            // Clamps the last chunk, e.g. page 2 of 10 items: s=8, e=12 becomes 10, so subList(8,
            // 10).
            if (e > data.size) e = data.size
            val subData = data.subList(s, e)
            val frag = EntranceFragment.newInstance(subData)
            addIndicator(index == 0)
            fragments.add(frag)
        }
        // A single page needs no indicator row.
        if (page <= 1) binding.indicatorContainer.gone() else binding.indicatorContainer.visible()
        vpAdapter?.notifyDataSetChanged()
    }

    inner class EntranceAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Ids come from fragment hash codes, so the new fragment instances made by each refresh
         * get new ids and FragmentStateAdapter replaces the old pages instead of reusing them.
         */
        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        /**
         * Must match getItemId so stale ids from a previous refresh are reported as gone.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }

    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            lastSelectedIndicator?.setImageDrawable(
                createShape(
                    R.color.cor_f7.toResColor(context), dpF(8)
                )
            )
            // Indicator index equals page index because refresh adds exactly one indicator per
            // page, in order.
            val curView = binding.indicatorContainer.getChildAt(position) as ImageView
            curView.setImageDrawable(
                createShape(
                    R.color.c_66a1.toResColor(context), dpF(8)
                )
            )
            lastSelectedIndicator = curView
        }
    }

}
