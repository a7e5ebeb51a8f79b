/*
 * Shows one marked note: its quoted passage, built by joining every non-empty word in the bean's
 * area info, and the user's note below it. The delete, edit and row taps each send the row
 * position and bean to the listener, with edit also receiving the joined quote.
 */
package diyi.book.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import diyi.book.R
import diyi.book.bean.MarkNoteBean
import diyi.book.callback.MarkNoteListener

class DyMarkNoteViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var yinYong: TextView? = itemView.findViewById(R.id.yinyong)
    private var contentTv: TextView? = itemView.findViewById(R.id.contentTv)
    private var delTv: TextView? = itemView.findViewById(R.id.delTv)
    private var editTv: TextView? = itemView.findViewById(R.id.editTv)

    fun bind(position: Int, bean: MarkNoteBean, listener: MarkNoteListener) {
        // The builder is filled only inside the quote view's block, so if that view is missing,
        // edit receives an empty string.
        val builder = StringBuilder()
        yinYong?.apply {
            bean.area_info?.let {
                for (word in it){
                    if (!TextUtils.isEmpty(word.words)){
                        builder.append(word.words)
                    }
                }
            }
            text = "引用: $builder"
        }
        contentTv?.text = bean.user_note
        delTv?.setOnClickListener {
            listener.del(position, bean)
        }
        editTv?.setOnClickListener {
            listener.edit(position, bean,builder.toString())
        }
        itemView.setOnClickListener {
            listener.onItemClick(position,bean)
        }
    }
}
