/*
 * Shows second-level topic search results in a list with pull-to-refresh and load-more. Its view
 * model is shared with the parent fragment. onViewCreated builds the adapter and wires the refresh
 * container to the view model's refresh and load-more calls. Responses arrive through
 * searchTopicResp: subscribeLiveData appends them, or replaces the list when currentPage is 1.
 * Each row is bound from a TopicItem with spans for the type label, topic badge, matched keyword
 * and price, and a tap opens the item's router with extra query parameters. resetResult lets a
 * caller empty the list and restart paging.
 */
package com.syvora.online53.home.ui.topicsearch

import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.FSearchShowTopticSecondBinding
import com.syvora.online53.home.entity.TopicItem
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.text.RoundBackgroundColorSpan
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.onRefreshEnd
import com.evvitec.wshelper.router.AppRouter

/**
 * 第二层的小专题
 */
class ShowTopicSecondFragment : BaseFragment<SearchTopicVM, FSearchShowTopticSecondBinding>(
    FSearchShowTopticSecondBinding::inflate
){
    /**
     * Assigned only inside initAdapter, so resetResult or the observer touching it before
     * onViewCreated throws an uninitialized-property exception.
     */
    private lateinit var adapter: LiteAdapter<TopicItem>
    /**
     * Scoped to the parent fragment, so searchKeyword, currentPage and results are shared with it;
     * the cast throws if this fragment is not hosted inside another fragment.
     */
    override val mViewModel: SearchTopicVM by viewModels(
        ownerProducer = {parentFragment as ViewModelStoreOwner}
    )
    companion object{
        // The arguments bundle stays empty; everything this fragment shows comes from the shared
        // view model.
        fun newInstance():ShowTopicSecondFragment{
            val args = Bundle()
            val fragment = ShowTopicSecondFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }
    private fun initAdapter() {
        val context = requireContext()
        buildAdapterEx<TopicItem>(context) {
            register(R.layout.item_search_topic_result){holder,item,position->
                with(holder.itemView){
                    background = createShape(toResColor(R.color.white,context),holder.dpF(8))
                }
                with(holder){
                    doAction<ImageView>(R.id.topicImg){ it.run {
                        load(this,item.imgPath,R.mipmap.icon_defalut_ws)

                    }}.doAction<TextView>(R.id.topicName){ it.run {
                        // When the description row is hidden, the title gets two lines instead of
                        // one.
                        maxLines = if(item.desc.isEmpty()) 2 else 1
                        val type = if(item.isTopic) "专题 " else ""
                        // Example: specialTypeName "AB", topic, name "XYZ" gives "AB 专题 XYZ",
                        // length 9.
                        val content = "${item.specialTypeName} $type${item.name}"
                        val s = SpannableString(content)
                        val span1 = RoundBackgroundColorSpan(
                            dpF(10),
                            toResColor(R.color.basePrimaryColor,requireContext()),
                            toResColor(R.color.white,requireContext()),
                            dpF(2),
                            dpF(4),
                            dpF(2)
                        )
                        // Covers the type name, indices 0..2 in the example.
                        s.setSpan(span1,0,item.specialTypeName.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        if(item.isTopic){
                            val span2 = RoundBackgroundColorSpan(
                                dpF(10),
                                toResColor(R.color.basePrimaryColor,requireContext()),
                                toResColor(R.color.basePrimaryColor,requireContext()),
                                dpF(2),
                                dpF(4),
                                dpF(2),
                                onlyStroke = true,
                                strokeWidth = dpF(1) / 2,
                            )
                            // Skips the space after the type name and covers the two badge
                            // characters, 3..5 in the example; only added when the badge text was
                            // inserted.
                            s.setSpan(span2,item.specialTypeName.length + 1,item.specialTypeName.length + 3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        // Only the first occurrence of the keyword is colored; when it is absent
                        // indexOf returns -1 and no span is set.
                        val index = content.indexOf(mViewModel.searchKeyword)
                        val end = index + mViewModel.searchKeyword.length
                        if(index >= 0){
                            s.setSpan(
                                ForegroundColorSpan(toResColor(R.color.basePrimaryColor,
                                    Foundation.context)),
                                index,end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        // Bolds the trailing name by counting back from the end, 6..9 in the
                        // example.
                        s.setSpan(StyleSpan(Typeface.BOLD),content.length - item.name.length,content.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        text = s
                    }}.doAction<TextView>(R.id.topicDescTv){ it.run {
                        if(item.desc.isEmpty()){
                            gone(this)
                        }else{
                            visible(this)
                            // The highlighted description comes from the view model's
                            // matchFirstKey with the current keyword.
                            text = mViewModel.matchFirstKey(item.desc,mViewModel.searchKeyword)
                        }
                    }}.doAction<TextView>(R.id.topicCount){ it.run {
                        val head = if(item.isHot) "hot " else ""
                        // Topics show censusStr, other items downloadNumStr.
                        val count = if(item.isTopic) item.censusStr else item.downloadNumStr
                        if(head.isNotEmpty()){
                            val s = SpannableString("$head$count")
                            // Range 0..3 colors "hot" but not the space after it.
                            s.setSpan(ForegroundColorSpan(toResColor(R.color.cor_ff1d1d,Foundation.context)),0,3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            text = s
                        }else{
                            text = count
                        }
                    }}.doAction<TextView>(R.id.originalPrice){ it.run {
                        // favorableMode 1 shows this crossed-out price and the sale image below;
                        // any other value hides both.
                        if(item.favorableMode == 1){
                            visible(this)
                            // Assigning flags replaces the paint's other flags with just
                            // strike-through and anti-aliasing.
                            paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                            text = "${item.linePrice}${item.exchangeMethod}"
                        }else{
                            gone(this)
                        }
                    }}.doAction<TextView>(R.id.nowPrice){ it.run {
                        val price = item.exchangePrice
                        val tips = item.exchangeMethod
                        val content = "$price$tips"
                        val s = SpannableString(content)
                        s.setSpan(ForegroundColorSpan(toResColor(R.color.cor_6e6e, Foundation.context)),0,price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        s.setSpan(StyleSpan(Typeface.BOLD), 0,price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // The true argument makes 18 a dp size; all three spans stop at
                        // price.length, so the exchangeMethod suffix keeps the default style.
                        s.setSpan(AbsoluteSizeSpan(18,true),0,price.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text = s
                    }}.doAction<ImageView>(R.id.onSaleImg){ it.run {
                        if(item.favorableMode == 1){
                            visible(this)
                        }else{
                            gone(this)
                        }
                    }}
                }
            }
            itemClickListener { adapterPosition, item ->
                mViewModel.closeInput()
                // Encoding keeps characters such as & or spaces in the type name from splitting
                // the query string.
                val specialTypeName = Uri.encode(item.specialTypeName)
                // The suffix starts with "&", so it is joined to item.router as further query
                // parameters, with a fixed lastPage value.
                val appendRouter = "${"&topicTypeName=$specialTypeName"}&lastPage=小专题列表页"
                val router = "${item.router}${appendRouter}"
                AppRouter.open(context = requireContext(), router)
            }
        }.apply {
            binding.resultRv.layoutManager = LinearLayoutManager(requireContext())
            binding.resultRv.adapter = this
            binding.resultRv.addItemDecoration(RecycleViewDivider(requireContext(), 0,dp(16).toInt(), toResColor(R.color.cor_f7,requireContext())))
            adapter = this
            // Both gestures are enabled; which page to fetch is tracked by the view model's
            // currentPage, not here.
            binding.refreshContainer.setEnableRefresh(true)
            binding.refreshContainer.setEnableLoadMore(true)
            binding.refreshContainer.setOnLoadMoreListener {
                mViewModel.loadMoreTopic()
            }
            binding.refreshContainer.setOnRefreshListener {
                mViewModel.refreshTopic()
            }
        }
    }

    /**
     * Empties the visible list and restarts paging, so the next response is treated as page 1.
     */
    fun resetResult() {
        adapter.clear()
        mViewModel.currentPage = 1
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchTopicResp){
            // The refresh container is ended with the current page and the response's total page
            // count before the list changes.
            onRefreshEnd(binding.refreshContainer, mViewModel.currentPage,it.pages)
            // Page 1 is a fresh result set, so old rows are dropped first; later pages append to
            // what is shown.
            if(mViewModel.currentPage == 1) adapter.clear()
            if(!it.records.isNullOrEmpty()){
                binding.sflStatusLayout.showContent()
                adapter.addAll(it.records)
            }else if(adapter.itemCount == 0){
                // An empty response shows the empty state only when no results are already listed.
                binding.sflStatusLayout.showEmpty("没有相关结果", R.mipmap.resource_pic_empty_search)
            }
        }
    }
}
