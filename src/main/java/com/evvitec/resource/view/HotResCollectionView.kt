/*
 * Shows a horizontally paged list of hot resource items with a row of small indicator dots beneath
 * it. setData replaces the adapter's items, builds one dot view per item and sets up the more
 * button. Scrolling then drives checkSelectPosition, which asks the PagerSnapHelper for the
 * snapped child, turns it into an adapter position and recolors the matching dot. The RecyclerView
 * and the snap lookup share the same LinearLayoutManager, so positions read from it line up with
 * the list's items.
 */
package com.evvitec.resource.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ResourceHotCollentionViewBinding
import com.evvitec.resource.model.HotResRespVo
import com.evvitec.resource.ui.adapter.ResourceContainerAdapter
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.insertPagePrefix

/**
 * @description 热门推荐合辑
 */
class HotResCollectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val resourceContainerAdapter: ResourceContainerAdapter by lazy {
        ResourceContainerAdapter()
    }
    /**
     * Snaps one item at a time, and the snapped view decides which dot is highlighted.
     */
    var scrollHelper = PagerSnapHelper()
    val layoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ResourceHotCollentionViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        binding.containerRecyclerView.layoutManager = layoutManager
        binding.containerRecyclerView.adapter = resourceContainerAdapter
        // Recolors the dots on every scroll frame, not only once the snap settles.
        binding.containerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkSelectPosition()
            }
        })
        scrollHelper.attachToRecyclerView(binding.containerRecyclerView)
    }

    private fun checkSelectPosition() {
        // Nothing is recolored when no snap view is found, for example before the list has laid
        // out any children.
        scrollHelper.findSnapView(layoutManager)?.let {
            val pos = layoutManager.getPosition(it);

            val count = binding.indexLinearLayout.childCount
            // Dot i is highlighted when the snapped adapter position equals i. For example, with
            // three items snapped at position 1, the middle dot gets the first color and the other
            // two get the second.
            for (i in 0 until count) {
                val childAt = binding.indexLinearLayout.getChildAt(i)
                if(pos == i){
                    childAt.background = createShape(Color.parseColor("#FB6F26"),dpF(8))
                }else{
                    childAt.background = createShape(Color.parseColor("#F9F9F9"),dpF(8))
                }
            }
        }
    }

    fun setData(dataList: MutableList<HotResRespVo>, hasMore: Boolean? = false,jsonStr:String? = "/book53_hotresource_list".insertPagePrefix(),fromAudio:Boolean = false) {
        // The click listener is set again on each call, so it uses the latest jsonStr and
        // fromAudio. A null jsonStr makes the click do nothing.
        binding.moreIV.onClick {
            jsonStr?.let{
                if(fromAudio){
                    BusUtils.post("action_leave_audio_page",it)
                }else{
                    AppRouter.open(context,jsonStr)
                }
            }
        }
        // Clearing the data and the dots first lets repeated calls replace the list instead of
        // appending to it.
        resourceContainerAdapter.data.clear()
        resourceContainerAdapter.fromAudio = fromAudio
        binding.indexLinearLayout.removeAllViews()

        // A null hasMore is treated like false, which hides both more views.
        if (hasMore == true) {
            binding.moreIV.visible()
            binding.moreTV.visible()
        } else {
            binding.moreIV.gone()
            binding.moreTV.gone()
        }
        resourceContainerAdapter.data.addAll(dataList)
        // Adds one dot per item, sized from 9 and 4 with a side margin from 2 through
        // ScreenUtil.dip2px, so the dot count always equals the item count.
        resourceContainerAdapter.data.forEach() {
            val view = View(context)
            val margin = ScreenUtil.dip2px(context, 2f)
            val layoutParams =
                LinearLayout.LayoutParams(
                    ScreenUtil.dip2px(context, 9f),
                    ScreenUtil.dip2px(context, 4f)
                )
            layoutParams.setMargins(margin, 0, margin, 0)
            binding.indexLinearLayout.addView(view,layoutParams)
        }
        resourceContainerAdapter.notifyDataSetChanged()
        checkSelectPosition()
    }
}
