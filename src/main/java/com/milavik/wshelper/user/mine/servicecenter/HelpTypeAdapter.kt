/*
 * Displays help types as cards with a light grey rounded background, a name and a label line. A
 * tap opens the type's router target through AppRouter. Callers set data directly and must notify
 * the adapter after changing it.
 */
package com.milavik.wshelper.user.mine.servicecenter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.databinding.MineServiceCenterHelpTypeItemBinding
import com.milavik.wshelper.user.entity.HelpType

class HelpTypeAdapter :
    RecyclerView.Adapter<HelpTypeAdapter.ViewHolder>() {

    inner class ViewHolder(val itemBinding: MineServiceCenterHelpTypeItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    var data: MutableList<HelpType> = ArrayList()


    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Creates a new rounded shape with 6dp corners on every bind.
        holder.itemBinding.bg.background = Color.parseColor("#F5F5F5").createShape(holder.dpF(6))
        holder.itemBinding.nameTv.text = item.name
        // ASCII and full-width commas both become tabs, so "a,b，c" is shown as "a\tb\tc". A null
        // label sets the text to null.
        holder.itemBinding.labelTv.text = item.label?.replace(",", "\t")?.replace("，", "\t")
        // The whole row is the click target, and a null router makes the tap a no-op.
        holder.itemView.onClick {
            item.router?.let {
                AppRouter.open(holder.itemView.context, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = MineServiceCenterHelpTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }
}
