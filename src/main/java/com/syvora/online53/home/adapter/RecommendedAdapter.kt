/*
 * Shows recommended subjects as expandable groups, each holding its books as child rows, on top of
 * BaseExpandableRecyclerViewAdapter. Groups come from data by position, and the base class drives
 * creation and binding through the overrides below. The listener set in init opens the book page
 * for a tapped child, while group taps, long presses and expand interception do nothing. Each
 * group header also carries a more link that opens RecommendBookListActivity for that subject.
 */
package com.syvora.online53.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.online53.R
import com.syvora.online53.home.RecommendBookListActivity
import com.syvora.online53.home.entity.HomeResponse
import com.syvora.online53.home.entity.HomeResponse.HomeBody.RecommendedSubject
import com.syvora.online53.home.entity.HomeResponse.HomeBody.RecommendedSubject.RecommendedBook
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter
import com.evvitec.wshelper.router.AppRouter

class RecommendedAdapter(private val context: Context,val data: MutableList<RecommendedSubject>) :
    BaseExpandableRecyclerViewAdapter<HomeResponse.HomeBody.RecommendedSubject, RecommendedBook, RecommendedAdapter.ParentHolder,ViewHolder>() {


    init {
        // Registered at construction, before any binding. Returning false from the long-click and
        // intercept callbacks leaves those events unconsumed and expansion to the base adapter.
        setListener(object :
            BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<RecommendedSubject, RecommendedSubject.RecommendedBook> {
            override fun onGroupClicked(groupItem: RecommendedSubject?) {

            }

            override fun onGroupLongClicked(expandableGroup: RecommendedSubject?): Boolean {
                return false
            }

            override fun onInterceptGroupExpandEvent(groupItem: RecommendedSubject?, isExpand: Boolean): Boolean {
                return false
            }

            override fun onChildClicked(groupItem: RecommendedSubject?, childItem: RecommendedSubject.RecommendedBook) {
                // For bookId 7 this opens /book_index?id=7&source=/index, marking the home list as
                // the source.
                AppRouter.openPath4Java(context,String.format("%s?id=%s&source=/index","/book_index",childItem.bookId))
            }

        })
    }

    /**
     * Created once and shared by every child cover load, rounding corners by 12 pixels.
     */
    private val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(12))
    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getGroupItem(position: Int): RecommendedSubject {
        return data[position]
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupBean: RecommendedSubject,
        recommendedBook: RecommendedBook
    ) {
        // Book name and company fall back to empty strings, while publisher and version are passed
        // as they are.
        holder.setText(R.id.bookNameTV, recommendedBook.bookName ?: "")
            .setText(R.id.pubCompanyTV, recommendedBook.pubCompany ?: "")
            .setText(R.id.publisherTV, recommendedBook.publisher)
            .setText(R.id.bkVersionTV, recommendedBook.bkVersion)
            .doAction<ImageView>(R.id.bookIV){ view: ImageView ->
                Glide.with(context).load(recommendedBook.bookCoverImg).placeholder(R.mipmap.book_no_cover)
                    .error(R.mipmap.book_no_cover).apply(options).into(view)
            }
    }

    override fun onBindGroupViewHolder(
        parentViewHolder: ParentHolder,
        recommendedSubject: RecommendedSubject,
        isExpanded: Boolean
    ) {
        // INVISIBLE keeps the link's layout space reserved in the header when isMore is false.
        parentViewHolder.moreTV.visibility = if (recommendedSubject.isMore) View.VISIBLE else View.INVISIBLE
        parentViewHolder.recommendedTitleTV.setText(recommendedSubject.title ?: "")
        // The listener is set again on each bind, so it captures the subject now bound to this
        // header. It passes subjectID, title and the string 1 to the activity's intent builder.
        parentViewHolder.moreTV.setOnClickListener {
            context.startActivity(RecommendBookListActivity.getStartActivityIntent(context, recommendedSubject.subjectID, recommendedSubject.title, "1"))
        }
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, childViewType: Int): ViewHolder {
        // Children inflate the same item layout as the course list, so ids such as bookNameTV and
        // bookIV must exist in it.
        return ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.home_recommended_item, childViewGroup, false))
    }

    override fun onCreateGroupViewHolder(parentViewGroup: ViewGroup, groupViewType: Int): ParentHolder {
        return ParentHolder(LayoutInflater.from(this.context).inflate(R.layout.home_recommended_group, parentViewGroup, false))
    }

    /**
     * Header holder that caches the title and more views once per inflation. Expand state changes
     * cause no visual update.
     */
    class ParentHolder(itemView: View) : BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder(itemView) {
        val recommendedTitleTV: TextView = itemView.findViewById(R.id.recommendedTitleTV)
        val moreTV: TextView = itemView.findViewById(R.id.moreTV)
        override fun onExpandStatusChanged(relatedAdaper: RecyclerView.Adapter<*>?, isExpanding: Boolean) {

        }
    }
}
