/*
 * Shows a titled vertical list of recommended topic entries, hidden until data arrives. Init
 * inflates a title-plus-list binding, builds the adapter whose item binder styles each row's tags,
 * counts and sale badge, attaches it to the RecyclerView, then hides the view. Callers then pass
 * data to refresh(), which either hides the view again or fills in the titles, the "more" route
 * and the list. Row taps and the "more" label both navigate through AppRouter.
 */
package com.evvitec.resource.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.Foundation
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.text.RoundBackgroundColorSpan
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.book.bookdesc.ItemRecommendTopic
import com.evvitec.resource.book.bookdesc.RecommendTopics
import com.evvitec.resource.databinding.VTitleChildrenBinding
import com.evvitec.wshelper.router.AppRouter

/**
 * @description 相关推荐通用专题列表
 */
class RecommendTopicView   @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * LinearLayout.
     */
    private val binding = VTitleChildrenBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned in initContentRv() during init, so it is always set before refresh() can use it.
     */
    private lateinit var topicAdapter: LiteAdapter<ItemRecommendTopic>

    init {
        orientation = VERTICAL
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.apply {
            tagNameTv.text = ""
            toIntentAllTv.text = ""
            initContentRv()
            //设置左右外边距为16dp
            contentRv.layoutParams.apply {
                // The cast requires contentRv's parent in the layout to be a FrameLayout; any
                // other parent type throws at construction.
                this as FrameLayout.LayoutParams
                setMargins(16.dp.toInt(), 0, 16.dp.toInt(), 0)
            }
            // The view starts hidden; refresh() shows it only when the list is non-empty.
            gone()
        }
    }

    private fun initContentRv() {
        topicAdapter = buildAdapterEx<ItemRecommendTopic>(context) {
            register(R.layout.item_recommend_topic) { holder, data, _ ->
                holder.itemView.background = createShape(R.color.cor_fafa.toResColor(context), dpF(8))
                holder.doAction<ImageView>(R.id.topicImg) {
                    it.load(data.imgPath.orEmpty(), R.mipmap.icon_defalut_ws)
                }.doAction<TextView>(R.id.topicName) {
                    // Without a description the name line may use two lines instead of one.
                    it.maxLines = if (data.desc.orEmpty().isEmpty()) 2 else 1
                    val latTopic = if (data.isTopic) "专题 " else ""
                    // For type "AB", isTopic true and name "X" the text is "AB 专题 X"; a null name
                    // is printed as "null" and then gets no bold span.
                    val contentText = "${data.specialTypeName.orEmpty()} $latTopic${data.name}"
                    val contentStr = SpannableString(contentText)
                    // The filled tag covers only the type name, indices 0 to 2 in the example; an
                    // empty type name gives a zero-length span.
                    contentStr.setSpan(
                        RoundBackgroundColorSpan(
                            10.dp,  R.color.basePrimaryColor.toResColor(context = context), R.color.white.toResColor(context),
                            2.dp, 4.dp, 2.dp
                        ),
                        0, (data.specialTypeName ?: "").length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The outlined topic tag covers the two characters of "专题" that follow the
                    // separator space, indices 3 to 5 in the example.
                    if (data.isTopic) {
                        //添加专题标签
                        contentStr.setSpan(
                            RoundBackgroundColorSpan(
                                10.dp,  R.color.white.toResColor(context = context), R.color.basePrimaryColor.toResColor(context),
                                2.dp, 4.dp, 2.dp, false, strokeWidth = 1.dp / 2, strokeColor =  R.color.basePrimaryColor.toResColor(context = context)
                            ),
                            (data.specialTypeName ?: "").length + 1, (data.specialTypeName ?: "").length + 3,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Bold is measured back from the end, so it covers exactly the trailing name
                    // whatever the tags before it.
                    contentStr.setSpan(
                        StyleSpan(Typeface.BOLD),
                        contentText.length - (data.name ?: "").length, contentText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    it.text = contentStr
                }.doAction<TextView>(R.id.topicCount) {
                    val prefix = if (data.isHot) "hot " else ""
                    // Topic items show their census text and other items their download count.
                    val countStr =
                        if (data.isTopic) data.censusStr else data.downloadNumStr
                    if (prefix.isNotEmpty()) {
                        val contentStr = SpannableString("$prefix$countStr")
                        // Red covers indices 0 to 3, the word "hot", and leaves the following
                        // space uncoloured.
                        contentStr.setSpan(
                            ForegroundColorSpan(R.color.cor_ff1d1d.toResColor(context = Foundation.context)),
                            0,
                            3,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = contentStr
                    } else {
                        it.text = countStr
                    }
                }.doAction<ImageView>(R.id.onSaleImg) {
                    // The sale badge appears only when favorableMode is exactly 1.
                    if (data.favorableMode == 1) {
                        it.visible()
                    } else {
                        it.gone()
                    }
                }
            }
            // The extra parameters are joined with "&", so they follow the query already in
            // item.router; the type name is URL-encoded.
            itemClickListener { _, item ->
                val router =
                    "${item.router}&topicTypeName=${Uri.encode(item.specialTypeName.orEmpty())}&lastPage=相关推荐"
                AppRouter.open(context, router)
            }
        }
        binding.contentRv.adapter = topicAdapter
        binding.contentRv.layoutManager = LinearLayoutManager(context)
        // Rows are separated by a 16dp white divider.
        binding.contentRv.addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayoutManager.HORIZONTAL,
                16.dp.toInt(),
                R.color.white.toResColor(context = context)
            )
        )
    }

    /**
     * 刷新专题列表
     */
    @SuppressLint("SetTextI18n")
    fun refresh(res: RecommendTopics) {
        // A null or empty list hides the view and leaves the previous titles, click route and
        // adapter data unchanged.
        if (res.listSpecialRes.orEmpty().isEmpty()) {
            gone()
            return
        }
        visible()
        binding.tagNameTv.text = res.leftTitle ?: ""
        binding.toIntentAllTv.text = res.moreTitle ?: ""
        // The listener is replaced on each refresh and captures this call's route; a null route
        // opens an empty string.
        binding.toIntentAllTv.onClick {
            AppRouter.open(binding.toIntentAllTv.context, res.moreRouter ?: "")
        }
        // Replaces the rows shown by the adapter with this call's list.
        topicAdapter.updateData(res.listSpecialRes.orEmpty())
    }
}
