/*
 * Shows a grade's recommended special topics in a fixed-size centered dialog and opens the topic
 * the user taps. newInstance stores the grade id in the arguments. onViewCreated reads it, builds
 * the list and asks the view model to load. The observers in subscribeLiveData then fill the
 * adapter, or close the dialog when the result is empty or the request fails. Tapping an item
 * opens a route built from that item's data and then closes the dialog.
 */
package com.evvitec.resource.ui.fragment

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.resource.R
import com.evvitec.resource.book.bookdesc.ItemRecommendTopic
import com.evvitec.resource.databinding.FragmentHomeRecommendSpecialResBinding
import com.evvitec.resource.viewModel.RecommendSpecialResVM
import com.evvitec.wshelper.router.AppRouter

class HomeRecommendSpecialResFragment :
    BaseDialogFragment<RecommendSpecialResVM, FragmentHomeRecommendSpecialResBinding>(FragmentHomeRecommendSpecialResBinding::inflate) {

    private lateinit var topicAdapter: LiteAdapter<ItemRecommendTopic>
    /**
     * Set by initData before the load request; it is an empty string when no grade id was passed.
     */
    private lateinit var gradeId: String

    override val mViewModel: RecommendSpecialResVM by viewModels()

    private fun initData() {
        // The default covers a missing key, and the elvis covers null arguments, so gradeId is
        // never left uninitialised.
        gradeId = arguments?.getString(PARAM_GRADE_ID, "") ?: ""
    }

    private fun initViews() {
        binding.close.throttleClick { dismiss() }
        topicAdapter = requireContext().buildAdapterEx<ItemRecommendTopic> {
            register(R.layout.item_home_recommend_topic) { holder, item, position ->
                holder.doAction<ImageView>(R.id.topicImg) { it.load(item.imgPath ?: "", R.mipmap.icon_defalut_ws) }
                    .doAction<TextView>(R.id.topicName) { it.text = item.name ?: "" }
                    .doAction<TextView>(R.id.resTypeNameTv) { it.text = item.specialTypeName ?: "" }
                    .doAction<TextView>(R.id.nowPrice) {
                        // Price and unit are shown as one string, but the spans below style only
                        // the price part. For example, price "12" and unit "pts" give "12pts",
                        // with the spans covering indices 0 to 2.
                        val price = item.exchangePrice ?: ""
                        val priceUnit = item.exchangeMethod ?: ""
                        val span =
                            SpannableString("${price}${priceUnit}")
                                .apply {
                                    // When price is empty, all three spans have zero length and
                                    // the unit shows unstyled.
                                    setSpan(
                                        ForegroundColorSpan(R.color.cor_6e6e.toResColor(Foundation.getContext())),
                                        0,
                                        "$price".length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        0,
                                        "$price".length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    // The true flag makes the 18 a dp value rather than pixels.
                                    setSpan(
                                        AbsoluteSizeSpan(18, true),
                                        0,
                                        "$price".length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                        it.text = span
                    }
                    .doAction<ImageView>(R.id.onSaleImg) {
                        // Only favorableMode 1 shows the sale badge; any other value, including
                        // null, hides it. Both branches set visibility, so a recycled row never
                        // keeps a previous item's badge state.
                        if (item.favorableMode == 1) {
                            it.visible()
                        } else {
                            it.gone()
                        }
                    }
            }
            // The type name is URL-encoded and, together with a fixed lastPage value, is appended
            // to the item's router string with "&".
            itemClickListener { position, item ->
                val path: String = item.router + "&topicTypeName=" + Uri.encode(item.specialTypeName ?: "") +
                        "&lastPage=" + "相关推荐"
                AppRouter.open(requireContext(), path)
                // Closes the dialog after navigating, so it is not left open behind the opened
                // page.
                dismiss()
            }
        }
        binding.recyclerView.adapter = topicAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Draws a 1dp divider between rows in the cor_f5f5 colour.
        binding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                requireContext(), LinearLayoutManager.HORIZONTAL,
                1.dp().toInt(), R.color.cor_f5f5.toResColor(requireContext())
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before the load because gradeId is lateinit. initViews must create
        // topicAdapter before any list emission reaches the observer.
        initData()
        initViews()
        mViewModel.getHomeRecommendSpecialRes(gradeId)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.recommendSpecialRes) {
            // An empty result closes the dialog instead of showing an empty list.
            if (it.isEmpty()) {
                dismiss()
            } else {
                topicAdapter.updateData(it)
            }
        }
        // Any request error also closes the dialog.
        observe(mViewModel.requestError) { dismiss() }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        // The size is fixed at 265 by 480 dp, whatever the number of items.
        windowParams.width = 265.dp().toInt()
        windowParams.height = 480.dp().toInt()
        windowParams.gravity = Gravity.CENTER
    }

    companion object {
        const val PARAM_GRADE_ID = "gradeId"

        /**
         * Use this factory so the grade id arrives through arguments and survives fragment
         * recreation.
         */
        fun newInstance(gradeId: String): HomeRecommendSpecialResFragment {
            val args = Bundle()
            args.putString(PARAM_GRADE_ID, gradeId)
            val fragment = HomeRecommendSpecialResFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
