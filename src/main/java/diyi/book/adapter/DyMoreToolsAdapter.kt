/*
 * Lists the reader's extra menu tools from a fixed list, binding each entry through its holder and
 * sending taps to the shared menu handler.
 */
package diyi.book.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import diyi.book.R
import diyi.book.sfor.MenuActionHandler
import jalrorix.booksdk.bean.BookMagicInfo

class DyMoreToolsAdapter(val list: List<BookMagicInfo.MenuListBean>,val listener: MenuActionHandler):RecyclerView.Adapter<DyMoreToolsViewHolder>() {
    override fun onBindViewHolder(holder: DyMoreToolsViewHolder, position: Int) {
        // Each holder gets the handler directly; the adapter keeps no click state of its own.
        holder.bind(position,list[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DyMoreToolsViewHolder {
        return DyMoreToolsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dy_motools_item_layout,parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
