/*
 * Shows paged topic search results in a list inside a pull-to-refresh container, driven by a
 * shared SearchTopicVM. Pulling down calls refreshTopic and scrolling to the end calls
 * loadMoreTopic. Results come back through searchTopicResp, and the view model's currentPage
 * decides whether they replace the list or are appended to it. Each row builds styled text: a type
 * badge, an optional topic badge, the keyword highlight, a bold name, a hot marker and prices. A
 * click closes the input and opens the row's router.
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
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.FSearchShowTopticBinding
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

class ShowTopicFragment : BaseFragment<SearchTopicVM, FSearchShowTopticBinding>(
    FSearchShowTopticBinding::inflate
) {
    /**
     * Filled in onViewCreated from the "tag" argument; stays empty when no argument was given.
     */
    private var costTag: String = ""
    /**
     * Assigned in initAdapter; the observer in subscribeLiveData uses it, so it must be set before
     * the first result arrives.
     */
    private lateinit var adapter: LiteAdapter<TopicItem>

    // Shares the view model with the parent WsTopicFragment, otherwise with the host
    override val mViewModel: SearchTopicVM by viewModels(
        ownerProducer = { if (parentFragment is WsTopicFragment) parentFragment as ViewModelStoreOwner else context as ViewModelStoreOwner }
    )

    companion object {
        // Puts costTag in the arguments bundle under "tag", which the framework keeps when it
        // recreates the fragment.
        fun newInstance(costTag: String, vm: SearchTopicVM): ShowTopicFragment {
            val fragment = ShowTopicFragment()
            val bundle = Bundle()
            bundle.putString("tag", costTag)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty string when arguments are null or hold no "tag".
        costTag = arguments?.getString("tag", "") ?: ""

        initAdapter()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchTopicResp) {

            // Passes the current page and the total page count so the container can finish its
            // refresh or load-more state.
            onRefreshEnd(binding.refreshContainer, mViewModel.currentPage, it.pages)

            binding.apply {
                // Page 1 means a new search or a refresh, so the list is replaced; any later page
                // is appended.
                if (mViewModel.currentPage == 1) {
                    if (it.records.isNullOrEmpty()) {
                        // Clears old rows before the empty state is shown, so no earlier results
                        // stay under it.
                        adapter.clear()
                        sflStatusLayout.showEmpty("没有相关结果", R.mipmap.resource_pic_empty_hot_book)
                    } else {
                        sflStatusLayout.showContent()
                        adapter.updateData(it.records)

                    }
                } else {
                    // Null records on a later page append nothing.
                    adapter.addAll(it.records ?: emptyList())

                }
            }
        }
    }


    private fun initAdapter() {

        adapter = buildAdapterEx(requireContext()) {
            register<TopicItem>(R.layout.item_search_topic_result) { holder, item, index ->
                holder.itemView.background = createShape(
                    toResColor(R.color.white, requireContext()), holder.dpF(8)
                )

                holder.doAction<ImageView>(R.id.topicImg) {
                    load(it, item.imgPath, R.mipmap.icon_defalut_ws)
                }.doAction<TextView>(R.id.topicName) {

                    // Allows the title a second line only when there is no description line below
                    // it.
                    it.maxLines = if (item.desc.isEmpty()) 2 else 1
                    val isTopicStr = if (item.isTopic) "专题 " else ""
                    // For specialTypeName "Art", isTopic true and name "Pen", this gives "Art 专题
                    // Pen"; the badge span covers 0..3 and the topic span covers 4..6.
                    val discount = "${item.specialTypeName} $isTopicStr${item.name}"
                    val ssb = SpannableString(discount)

                    // Draws the type name as a rounded badge; the range is exactly
                    // specialTypeName's characters.
                    ssb.setSpan(
                        RoundBackgroundColorSpan(
                            dpF(10),
                            toResColor(R.color.basePrimaryColor, requireContext()),
                            toResColor(R.color.white, requireContext()),
                            dpF(2),
                            dpF(4),
                            dpF(2)
                        ),
                        0,
                        item.specialTypeName.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // Covers the two characters after the space that follows the type name; these
                    // are the "专题" label, which exists only for topics.
                    if (item.isTopic) {
                        ssb.setSpan(
                            RoundBackgroundColorSpan(
                                dpF(10),
                                toResColor(R.color.basePrimaryColor, requireContext()),
                                toResColor(R.color.basePrimaryColor, requireContext()),
                                dpF(2),
                                dpF(4),
                                dpF(2),
                                true,
                                dpF(1) /2
                            ),
                            item.specialTypeName.length+1,
                            item.specialTypeName.length + 3,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Only the first match is coloured; when the keyword is absent, indexOf
                    // returns -1 and the highlight is skipped.
                    val startIndex =
                        discount.indexOf(mViewModel.searchKeyword)
                    val endIndex = startIndex + mViewModel.searchKeyword.length
                    if (startIndex >= 0) {
                        ssb.setSpan(
                            ForegroundColorSpan(
                                toResColor(R.color.basePrimaryColor, Foundation.context)
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The name is always the tail of the string, so its range starts at
                    // discount.length minus name.length.
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        discount.length - item.name.length,
                        discount.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    it.text = ssb

                }.doAction<TextView>(
                    R.id.topicDescTv
                ) {

                    // Hides the description when it is empty; otherwise the view model builds its
                    // text from the keyword.
                    if (item.desc.isEmpty()) {
                        it.gone()
                    } else {
                        it.visible()
                        it.text = mViewModel.matchFirstKey(item.desc, mViewModel.searchKeyword)
                    }
                }.doAction<TextView>(
                    R.id.topicCount
                ) {
                    // The prefix is "hot " (four characters), and the red span at 0..3 colours the
                    // word but not the space.
                    val hot = if (item.isHot) "hot " else ""

                    // Topics show censusStr; other items show downloadNumStr.
                    val count =
                        if (item.isTopic) item.censusStr else item.downloadNumStr

                    if (hot.isNotEmpty()) {
                        val ts = SpannableString("$hot$count")

                        ts.setSpan(
                            ForegroundColorSpan(
                                toResColor(R.color.cor_ff1d1d, Foundation.context)
                            ),
                            0,
                            3,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = ts
                    } else {
                        it.text = count
                    }


                }.doAction<TextView>(R.id.originalPrice) {
                    // favorableMode 1 shows the struck-through line price. Assigning flags
                    // replaces the paint's other flags with strike-through plus anti-alias.
                    if (item.favorableMode == 1) {
                        it.visible()
                        it.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        it.text = "${item.linePrice}${item.exchangeMethod}"
                    } else it.gone()

                }.doAction<TextView>(R.id.nowPrice) {

                    // The text is the price followed by the method; only the price part is styled.
                    val exchangePrice = item.exchangePrice
                    val exchangeMethod = item.exchangeMethod
                    val ssb = SpannableString("$exchangePrice$exchangeMethod")

                    ssb.setSpan(
                        ForegroundColorSpan(
                            toResColor(R.color.cor_6e6e, Foundation.context)
                        ),
                        0,
                        exchangePrice.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        exchangePrice.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // The second argument true makes 18 a dip size, so the price scales with
                    // screen density.
                    ssb.setSpan(
                        AbsoluteSizeSpan(18, true),
                        0,
                        exchangePrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.text = ssb
                }.doAction<ImageView>(R.id.onSaleImg) {
                    // The sale badge uses the same favorableMode 1 check as the original price, so
                    // the two appear together.
                    if (item.favorableMode == 1) {
                        it.visible()
                    } else it.gone()
                }

            }

            // Closes the search input before leaving the page.
            itemClickListener { _: Int, item: TopicItem ->
                mViewModel.closeInput()
                // The extra parameters are joined with "&", so they extend the query already in
                // item.router; the type name is URL-encoded so its spaces or symbols cannot break
                // the query.
                val router =
                    item.router + "&topicTypeName=" + Uri.encode(item.specialTypeName) + "&lastPage=小专题列表页"
                AppRouter.open(requireContext(), router)
            }


        }


        // Adds a 16dp divider in the cor_f7 colour between rows.
        binding.resultRv.adapter = adapter
        binding.resultRv.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                0,
                dp(16).toInt(),
                toResColor(R.color.cor_f7, requireContext())
            )
        )

        // Both gestures are enabled, and their listeners only ask the view model to load; the list
        // is updated by the searchTopicResp observer.
        binding.refreshContainer.setEnableRefresh(true)
        binding.refreshContainer.setEnableLoadMore(true)
        binding.refreshContainer.setOnLoadMoreListener {
            mViewModel.loadMoreTopic()
        }.setOnRefreshListener {
            mViewModel.refreshTopic()
        }

    }
}
