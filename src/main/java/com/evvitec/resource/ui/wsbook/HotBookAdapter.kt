/*
 * Renders a mixed list of book group headers and book entries, both held as BookBase items that
 * ListAdapter diffs through Differ. getItemViewType picks the view type by checking whether an
 * item is an IBookInfo, and onCreateViewHolder turns that type into a book or header holder.
 * onBindViewHolder then casts the item back to the matching interface to fill the holder. Tapping
 * a book opens its intent route, if it has one.
 */
package com.evvitec.resource.ui.wsbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ResourceItemVersionBinding
import com.evvitec.resource.databinding.VItemSingleBookBinding
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.BookBase
import com.evvitec.wshelper.router.service.IBookGroupInfo
import com.evvitec.wshelper.router.service.IBookInfo

class HotBookAdapter : ListAdapter<BookBase, RecyclerView.ViewHolder>(Differ()) {
    class VersionVH(
        parent: ViewGroup,
        val binding: ResourceItemVersionBinding = ResourceItemVersionBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class BookVH(
        parent: ViewGroup,
        val binding: VItemSingleBookBinding = VItemSingleBookBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is not an IBookInfo gets the header type, including an IBookGroupInfo. A
     * BookBase of neither kind would get a header holder and then be skipped at bind.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position) is IBookInfo) return VIEW_TYPE_BOOK
        return VIEW_TYPE_VERSION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VersionVH) {
            // If the cast fails, the holder keeps whatever it showed from its previous binding.
            val info = getItem(position) as? IBookGroupInfo ?: return
            holder.binding.versionTv.text = info.groupName()
        } else if (holder is BookVH) {
            val info = getItem(position) as? IBookInfo ?: return
            val binding = holder.binding
            binding.bookImg.load(info.cover())
            binding.bookNameTv.text = info.bookName()
            binding.learnNumberTv.text = info.learnNumber()
            binding.tagView.isVisible = info.showTeacherTag()
            // The listener is replaced on every bind, so a recycled holder opens the route of the
            // item it now shows. An empty route makes the tap do nothing.
            binding.root.onClick {
                if (info.intentRouter().isEmpty()) return@onClick
                AppRouter.open(binding.root.context, info.intentRouter())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than VIEW_TYPE_BOOK falls back to a header holder.
        return if (viewType == VIEW_TYPE_BOOK) BookVH(parent) else VersionVH(parent)
    }

    companion object {
        private const val VIEW_TYPE_VERSION = 0
        private const val VIEW_TYPE_BOOK = 1
    }

    class Differ : DiffUtil.ItemCallback<BookBase>() {

        /**
         * Headers match by group name and books by book name, and a header never matches a book.
         * Two books with the same name therefore count as one item that moved or changed.
         */
        override fun areItemsTheSame(oldItem: BookBase, newItem: BookBase): Boolean {
            return if (oldItem is IBookGroupInfo && newItem is IBookGroupInfo) {
                oldItem.groupName() == newItem.groupName()
            } else if (oldItem is IBookInfo && newItem is IBookInfo) {
                oldItem.bookName() == newItem.bookName()
            } else false
        }

        /**
         * Contents are compared with the items' own equals. A false result makes DiffUtil rebind
         * that row.
         */
        override fun areContentsTheSame(oldItem: BookBase, newItem: BookBase): Boolean {
            return if (oldItem is IBookGroupInfo && newItem is IBookGroupInfo) {
                oldItem == newItem
            } else if (oldItem is IBookInfo && newItem is IBookInfo) {
                oldItem == newItem
            } else false
        }
    }
}
