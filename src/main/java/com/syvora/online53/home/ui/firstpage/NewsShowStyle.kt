/*
 * Maps each news view type code to a row layout and the binding logic for it, with each enum
 * constant acting as its own OnNewsViewBind. An adapter can call matchType with a view type to
 * pick a constant, inflate its layoutId and then call onBindView with the holder and a
 * MaterialBean. All three constants fill the title, the author-and-praise line and the pinned
 * marker in the same way. Each opens item.router on a throttled click, with shareRouter in the
 * bundle, and they differ only in how cover pictures are shown.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.wshelper.router.AppRouter

/**
 * code is the value that matchType compares against viewType, and codes 0 to 2 are distinct, so
 * each view type resolves to exactly one constant.
 */
enum class NewsShowStyle(val code: Int, val layoutId: Int) : OnNewsViewBind {

    //无图或一张图
    Right(0, R.layout.item_news_right_img) {
        override fun onBindView(
            context: Context,
            item: MaterialBean,
            holder: ViewHolder
        ) {
            // The description joins author and praiseNum with a bar, and a null part becomes
            // empty; with a null author and praiseNum 12 it reads " | 12".
            holder
                .doAction<ImageView>(R.id.newsImg) {
                    // Only the first cover picture is shown; a null or empty list yields an empty
                    // string, which is passed together with the placeholder resource.
                    load(it, item.coverPics?.run {
                        if (isNotEmpty()) get(0) else ""
                    } ?: "", R.mipmap.bg_ws_placeholder)
                }
                .doAction<TextView>(R.id.topView) {
                    // isTop is nullable, so null counts as not pinned and the marker is hidden.
                    showView(it, item.isTop == true)
                }
                .setText(R.id.newsTitleTv, item.title)
                .setText(R.id.newsDescTv, (item.author ?: "") + " | " + (item.praiseNum ?: ""))
                .itemView
                .throttleClick {
                    // A null router and a null shareRouter both become empty strings, so the
                    // bundle always carries a String value.
                    AppRouter.open(context, item.router ?: "", bundleOf("shareRouter" to item.shareRouter.orEmpty()))
                }
        }
    },

    //1张大图
    OneBig(1, R.layout.item_news_big_img) {
        override fun onBindView(
            context: Context,
            item: MaterialBean,
            holder: ViewHolder
        ) {
            holder
                .doAction<ImageView>(R.id.newsImg) {
                    load(it, item.coverPics?.run {
                        if (isNotEmpty()) get(0) else ""
                    } ?: "", R.mipmap.bg_ws_placeholder)
                }
                .doAction<TextView>(R.id.topView) {
                    showView(it, item.isTop == true)
                }
                .setText(R.id.newsTitleTv, item.title)
                .setText(R.id.newsDescTv, (item.author ?: "") + " | " + (item.praiseNum ?: ""))
                .itemView
                .throttleClick {
                    AppRouter.open(context, item.router ?: "", bundleOf("shareRouter" to item.shareRouter.orEmpty()))
                }
        }
    },

    //多张图
    Multiple(2, R.layout.item_news_many_img) {
        override fun onBindView(
            context: Context,
            item: MaterialBean,
            holder: ViewHolder
        ) {
            holder
                .doAction<RecyclerView>(R.id.imgRv) {
                    // The current item is stored on the RecyclerView on every bind because the
                    // adapter and its click lambda are built only once for a recycled row, and the
                    // tag lets a tap open the item shown now.
                    it.setTag(R.id.imgRv, item)
                    // Layout manager, decoration and adapter are set up only on the first bind, so
                    // later binds do not stack another GridDecoration; they just refresh the
                    // existing ChildAdapter with this item's pictures.
                    if (it.adapter == null) {
                        val rv = it
                        val salesAdapter =
                            ChildAdapter((item.coverPics ?: arrayListOf<String>()) as MutableList<String>) {
                                // Falls back to the item captured at creation if the tag is
                                // missing or is not a MaterialBean.
                                val current = rv.getTag(R.id.imgRv) as? MaterialBean ?: item
                                AppRouter.open(context, current.router ?: "", bundleOf("shareRouter" to current.shareRouter.orEmpty()))
                            }
                        // Three columns, so five pictures fill one full row and two cells of a
                        // second row.
                        it.layoutManager = GridLayoutManager(context, 3)
                        val mHorizontalDivider = GridDecoration(context, 0, 8f, 8f)
                        mHorizontalDivider.skipDraw = false
                        it.addItemDecoration(mHorizontalDivider)
                        it.adapter = salesAdapter
                    } else {
                        (it.adapter as ChildAdapter).refresh((item.coverPics ?: arrayListOf<String>()) as MutableList<String>)
                    }
                }.doAction<TextView>(R.id.topView) {
                    showView(it, item.isTop == true)
                }
                .setText(R.id.newsTitleTv, item.title)
                .setText(R.id.newsDescTv, (item.author ?: "") + " | " + (item.praiseNum ?: ""))
                .itemView
                .throttleClick {
                    AppRouter.open(context, item.router ?: "", bundleOf("shareRouter" to item.shareRouter.orEmpty()))
                }
        }
    };


    companion object {
        /**
         * 根据viewType匹配item
         */
        fun matchType(viewType: Int): NewsShowStyle {
            // Takes the first constant whose code equals viewType; an unknown code such as 7
            // matches nothing and falls back to Right instead of throwing.
            return values()
                .filter {
                    it.code == viewType
                }.let {
                    if (it.isEmpty())
                        Right
                    else
                        it[0]
                }
        }
    }

}
