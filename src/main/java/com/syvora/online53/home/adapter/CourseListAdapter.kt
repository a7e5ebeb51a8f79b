/*
 * Binds a flat list of Record items to book rows. Each row shows the title, the publisher fields
 * and a rounded cover loaded through Glide, and a tap on the row routes to the book page with the
 * record's bookId and a booklist source.
 */
package com.syvora.online53.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import com.syvora.online53.home.entity.Record
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.wshelper.router.AppRouter

class CourseListAdapter(val data: MutableList<Record>,private val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var record = data[position]
        // Null text fields become empty strings, so a rebound row does not keep text from an
        // earlier record.
        holder.setText(R.id.bookNameTV, record.bookName ?: "")
            .setText(R.id.pubCompanyTV, record.pubCompany ?: "")
            .setText(R.id.publisherTV, record.publisher ?: "")
            .setText(R.id.bkVersionTV, record.bkVersion ?: "")
            .doAction<ImageView>(R.id.bookIV) { view: ImageView ->
                Glide.with(context).load(record.bookCoverImg).placeholder(R.mipmap.book_no_cover)
                    .error(R.mipmap.book_no_cover)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(12))).into(view)
            }

        holder.itemView.throttleClick {
            // For bookId 42 the formatted path is /book_index?id=42&source=/booklist. A null
            // bookId formats as the text null.
            AppRouter.openPath4Java(context, String.format("%s?id=%s&source=/booklist","/book_index",record.bookId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Rows reuse the recommended-item layout, and each holder is marked not recyclable, so
        // RecyclerView does not return it to its pool.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_recommended_item, parent, false)
        ).apply { setIsRecyclable(false) }
    }

}
