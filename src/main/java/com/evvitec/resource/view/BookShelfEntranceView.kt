/*
 * Shows a bookshelf card. refresh sets the title and a "more" button, then shows either an
 * empty-state container that opens the add-book route or a horizontal list of books. The books are
 * handed to PageAdapter, whose Differ matches entries by cover image. Each row shows either an
 * add-book icon or a cover with rounded corners and a label, and tapping a row opens its router.
 * All navigation goes through AppRouter, and login state comes from a UserService looked up by
 * path.
 */
package com.evvitec.resource.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.visible
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ItemBookShelfEntraceBinding
import com.evvitec.resource.databinding.VBookShelfEntranceBinding
import com.evvitec.resource.model.BookSelfInfo
import com.evvitec.resource.model.BookShelf
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import kotlin.jvm.JvmOverloads

class BookShelfEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Fetched from AppRouter on first use, which is the first refresh, not at construction.
     */
    private val userService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }
    /**
     * Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = VBookShelfEntranceBinding.inflate(LayoutInflater.from(context), this)

    fun refresh(bookShelf: BookShelf) {
        binding.titleName.setText(bookShelf.title)
        binding.actvMoreBtn.setText(bookShelf.moreTitle)
        binding.actvMoreBtn.onClick {
            AppRouter.open(context, bookShelf.moreRouter ?: "")
        }
        // Shown only when the user is logged in and hasResBook is exactly true; a null hasResBook
        // counts as false.
        binding.actvMoreBtn.showView(userService.isLogin && bookShelf.hasResBook == true)
        // Both null and false lead to the empty state. The list below is still filled while it is
        // hidden.
        if (bookShelf.hasResBook != true) {
            binding.initContainer.visible()
            binding.rvBookList.gone()
            binding.initContainer.onClick {
                AppRouter.open(context, bookShelf.addBookRouter ?: "")
            }
        } else {
            binding.initContainer.gone()
            binding.rvBookList.visible()
        }
        // A null books list becomes empty, so no rows are shown.
        val books = (bookShelf.books?: listOf())
        // Each call installs a new adapter, so submitList diffs against an empty list here.
        val adapter = PageAdapter()
        binding.rvBookList.adapter = adapter
        adapter.submitList(books)
    }

    class PageAdapter : ListAdapter<BookSelfInfo, PageAdapter.BookVH>(Differ()) {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
         */
        class BookVH(
            parent: ViewGroup,
            val binding: ItemBookShelfEntraceBinding = ItemBookShelfEntraceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookVH {
            return BookVH(parent)
        }

        override fun onBindViewHolder(holder: BookVH, position: Int) {
            val item = getItem(position)
            holder.binding.run {
                // INVISIBLE keeps the cover and name in the layout, so add-book rows take the same
                // space as book rows.
                if (item.isAddBook) {
                    acivBookCover.visibility = View.INVISIBLE
                    actvBookName.visibility = View.INVISIBLE
                    acivAddBook.visibility = View.VISIBLE
                    root.onClick {
                        if (item.router == null) return@onClick
                        AppRouter.open(it.context, item.router)
                    }
                } else {
                    acivBookCover.visibility = View.VISIBLE
                    actvBookName.visibility = View.VISIBLE
                    acivAddBook.visibility = View.GONE
                    // A null bookImg loads an empty string. The corners are 2dp at top-left and
                    // bottom-left and 6dp at top-right and bottom-right.
                    acivBookCover.load(
                        item.bookImg ?: "",
                        R.drawable.xml_bg_placeholder,
                        GranularRoundedCorners(
                            dpF(2),
                            dpF(6),
                            dpF(6),
                            dpF(2)
                        )
                    )
                    // String concatenation turns a null subject or gradle into the text "null".
                    actvBookName.setText(item.subject + " " + item.gradle)
                }
                // Applies to both kinds of row. A null router makes the tap do nothing.
                root.onClick {
                    if (item.router == null) return@onClick
                    AppRouter.open(it.context, item.router)
                }

            }
        }

        class Differ : DiffUtil.ItemCallback<BookSelfInfo>() {
            /**
             * Rows with the same cover image count as the same item, and all rows with a null
             * bookImg match each other.
             */
            override fun areItemsTheSame(oldItem: BookSelfInfo, newItem: BookSelfInfo): Boolean {
                return oldItem.bookImg == newItem.bookImg
            }

            override fun areContentsTheSame(oldItem: BookSelfInfo, newItem: BookSelfInfo): Boolean {
                return oldItem == newItem
            }

        }
    }

    companion object {
        private const val PAGE_SIZE = 4
    }
}
