/*
 * Lists a user's marked notes from the given list, letting each holder bind its row and forward
 * deletes, edits and taps to the shared listener.
 */
package diyi.book.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import diyi.book.R
import diyi.book.bean.MarkNoteBean
import diyi.book.callback.MarkNoteListener

class DyMarkNoteAdapter(val list: ArrayList<MarkNoteBean>, val listener: MarkNoteListener):RecyclerView.Adapter<DyMarkNoteViewHolder>() {
    override fun onBindViewHolder(holder: DyMarkNoteViewHolder, position: Int) {
        // The list is read directly, so changes to it appear only after the adapter is notified.
        holder.bind(position, list[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DyMarkNoteViewHolder {
        return DyMarkNoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dy_marknote_item_layout,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
