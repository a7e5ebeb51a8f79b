/*
 * Binds search result records to book rows whose titles may contain HTML markup, which is rendered
 * with Html.fromHtml. Covers load through Glide with rounded corners, and a tap opens the book
 * page with a search source.
 */
package com.syvora.online53.home.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import com.syvora.online53.home.entity.SearchBookResponse
import com.syvora.util.DensityUtils
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.wshelper.router.AppRouter

class SearchBookAdapter(val data: ArrayList<SearchBookResponse.BaseBookPageInfo.Record>, private val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Computed once per adapter from 12dp, so the cover radius scales with screen density.
     */
    private val cornerRadius:Int = DensityUtils.dpToPx(12f)
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var record = data[position]
        // The version text view shows readNum here rather than a version value.
        holder.setText(R.id.pubCompanyTV, record.pubCompany ?: "")
            .setText(R.id.publisherTV, record.publisher ?: "")
            .setText(R.id.bkVersionTV, record.readNum)
            .doAction(R.id.bookIV) { view: ImageView ->
                Glide.with(context).load(record.bookCoverImg).placeholder(R.mipmap.book_no_cover)
                    .error(R.mipmap.book_no_cover).apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius))).into(view)
            }.doAction(R.id.bookNameTV){ view: TextView ->
                view.text = Html.fromHtml(record.bookName?:"",Html.FROM_HTML_MODE_LEGACY)
            }.itemView.throttleClick {
                // The route is built with a string template, so bookId 5 yields
                // /book_index?id=5&source=/search, and a null bookId becomes the text null.
                AppRouter.openPath(context, "/book_index?id=${record.bookId}&source=/search")
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // No recycle flag is set, so holders return to the pool. Rebinding overwrites each text
        // and starts a new cover request for the view.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_search_book_item, parent, false)
        )
    }
}
