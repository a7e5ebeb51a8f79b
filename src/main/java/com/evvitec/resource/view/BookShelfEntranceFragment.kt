/*
 * Shows a three-column grid of book shelf entries that are handed in through the fragment
 * arguments. newInstance stores the list in a Bundle, and onViewCreated builds the adapter and
 * reads the list back. It then copies the list into showItems and passes that to the adapter. An
 * entry flagged isAddBook shows the "add" label instead of a cover and title. Tapping any entry
 * navigates to its router string.
 */
package com.evvitec.resource.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import adapter.buildAdapterEx
import com.syvora.liteadapter.core.LiteAdapter
import com.evvitec.foundation.base.BaseSimpleFragment
import com.evvitec.foundation.ext.hide
import com.evvitec.foundation.ext.loadImage
import com.evvitec.foundation.ext.show
import com.evvitec.resource.R
import com.evvitec.resource.databinding.FBookShelfEntranceBinding
import com.evvitec.resource.model.BookSelfInfo
import com.evvitec.wshelper.router.navigate

class BookShelfEntranceFragment :
    BaseSimpleFragment<FBookShelfEntranceBinding>(FBookShelfEntranceBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(showData: List<BookSelfInfo>): BookShelfEntranceFragment {
            val args = Bundle()
            // Copied into an ArrayList so the bundle holds a serializable list
            val list = ArrayList<BookSelfInfo>()
            showData.forEach { list.add(it) }
            args.putSerializable("showData", list)
            return BookShelfEntranceFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Assigned only in onViewCreated, so it cannot be read before the view exists.
     */
    private lateinit var adapter: LiteAdapter<BookSelfInfo>

    /**
     * The list passed to the adapter, refilled each time the view is created.
     */
    private val showItems = mutableListOf<BookSelfInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        adapter = buildAdapterEx(ctx) {
            // isAddBook switches which views are visible: the add label for add entries, the cover
            // image and title for the others.
            addItemView(R.layout.item_book_shelf_entrace) { holder, itemData, _ ->
                holder.withView<ImageView>(R.id.image) {
                    if (itemData.isAddBook) {
                        it.hide()
                    } else {
                        it.show()
                        // A null bookImg is passed as an empty string, and the placeholder mipmap
                        // is given alongside it.
                        it.loadImage(itemData.bookImg ?: "", R.mipmap.bg_ws_placeholder)
                    }
                }.withView<TextView>(R.id.add) {
                    if (itemData.isAddBook) {
                        it.show()
                    } else {
                        it.hide()
                    }
                }.withView<TextView>(R.id.title) {
                    if (itemData.isAddBook) {
                        it.text = ""
                    } else {
                        // Joins subject and gradle with a space, for example "Math" and "3" give
                        // "Math 3".
                        it.text = "${itemData.subject} ${itemData.gradle}"
                    }
                }
            }

            onItemClick { _, item ->
                view.context.navigate(item.router ?: "")
            }
        }
        getBinding().recyclerView.adapter = adapter
        getBinding().recyclerView.layoutManager = GridLayoutManager(context, 3)
        // Reads back the list that newInstance stored under the same "showData" key.
        val items = arguments?.getSerializable("showData") as List<BookSelfInfo>
        // Clearing first stops a recreated view from appending the entries a second time.
        showItems.clear()
        items.forEach { showItems.add(it) }
        adapter.updateData(showItems)
    }
}
