/*
 * Caches one keyboard cell's text view and delete icon, found once at creation so each bind reuses
 * them without searching again.
 */
package diyi.book.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import diyi.book.R

class DyKeyBoardViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv: TextView? = null
    var del: ImageView? = null
    init {
        tv = itemView.findViewById(R.id.keyboard_tv)
        del = itemView.findViewById(R.id.key_del)
    }
}
