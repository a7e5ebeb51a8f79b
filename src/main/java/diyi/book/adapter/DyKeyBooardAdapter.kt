/*
 * Draws a fixed 12-key numeric pad and reports taps to the listener by position, not by key value.
 * Positions 0 to 8 show digits 1 to 9 (position 4 shows "5"), 9 is delete, 10 is zero and 11 is
 * the done key, so callers must map positions back themselves.
 */
package diyi.book.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import app.listener.ItemClickListener
import diyi.book.R

class DyKeyBooardAdapter(val listener: ItemClickListener?) : RecyclerView.Adapter<DyKeyBoardViewholder>() {
    /**
     * Reset all styling first, because a recycled holder may still carry the delete or done look.
     */
    override fun onBindViewHolder(holder: DyKeyBoardViewholder, position: Int) {
        holder.tv?.setBackgroundResource(R.mipmap.keyboardwhite)
        holder.tv?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
        holder.tv?.alpha = 1F
        holder.del?.letGone()
        if (position in 0..8){
            holder.tv?.text = (position+1).toString()
        }else if (position == 9){
            // Text is made invisible, not removed, so only the delete icon shows.
            holder.tv?.alpha = 0F
            holder.del?.letVisible()
        }else if (position == 10){
            holder.tv?.text = "0"
        }else if (position == 11){
            holder.tv?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            holder.tv?.text = "完成"
            holder.tv?.setBackgroundResource(R.mipmap.keyboardblue)
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):DyKeyBoardViewholder {
        return DyKeyBoardViewholder(LayoutInflater.from(parent.context).inflate(R.layout.key_board_item,parent,false))
    }

    override fun getItemCount(): Int {
        return 12
    }
}
