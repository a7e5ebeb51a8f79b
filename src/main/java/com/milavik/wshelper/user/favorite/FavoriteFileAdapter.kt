/*
 * Renders favorite folders as a list; each row has an expand toggle, a nested list of the folder's
 * files and an operations button. Expansion state lives in each FavoriteResDir's isExtended field.
 * Toggling it rebinds that row, which then shows or hides the nested RecyclerView. The nested
 * adapter is created once per row view and reused with fresh data on later binds. Tapping a file
 * opens its route through AppRouter, and the operations button opens FileOperateEntranceDialog for
 * that folder.
 */
package com.milavik.wshelper.user.favorite

import android.content.Context
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.R

class FavoriteFileAdapter(context: Context) :LiteAdapterEx<FavoriteResDir>(context){
    init {
        register(R.layout.item_favorite_file){holder,dir,position->
            holder.doAction<CheckedTextView>(R.id.foldNameTv){tv->
                val drawable = context.createSelectorWithIcon(
                    R.mipmap.icon_new_tree_view_shrink,
                    R.mipmap.icon_new_tree_view_expand,
                    SelectorState.Checked
                )
                // The selector picks its icon by checked state, so setting isChecked next swaps
                // the arrow to match isExtended.
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null)
                tv.isChecked = dir.isExtended
                tv.throttleClick {
                    dir.isExtended = !dir.isExtended
                    // Uses the position captured at bind time; rebinding redraws the arrow and
                    // shows or hides the child list.
                    notifyItemChanged(position)
                }
                tv.text = dir.favoritesName
            }.doAction<RecyclerView>(R.id.childRv){rv->
                if(dir.isExtended){
                    rv.visible()
                    // Row views are recycled, so an existing child adapter only receives this
                    // folder's files.
                    if (rv.adapter != null) {
                        when(rv.adapter){
                            is FavoriteFileItemAdapter ->{
                                (rv.adapter as FavoriteFileItemAdapter).updateData(dir.myFavoritesResRespVoList)
                            }
                        }
                    }else{
                        rv.adapter = FavoriteFileItemAdapter(context)
                        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // The divider is added only together with a new adapter, so rebinding
                        // never stacks extra dividers; its height is 1dp in pixels truncated, then
                        // halved, e.g. density 2.75 gives 2 / 2 = 1 px and density 1 gives 0.
                        rv.addItemDecoration(RecycleViewDivider(context,
                            LinearLayoutManager.HORIZONTAL,
                            1.dp().toInt()/2,
                            R.color.cor_f7.toResColor(context)
                        ))
                        (rv.adapter as FavoriteFileItemAdapter).updateData(dir.myFavoritesResRespVoList)
                    }
                }else{
                    rv.gone()
                }

            }.doAction<ImageView>(R.id.operateFoldImg){img->
                // 仅剩一个空的默认收藏夹时隐藏操作入口
                if(dir.favoritesId == "0"&&itemCount==1&&dir.myFavoritesResRespVoList.isEmpty()){
                    img.invisible()
                }else{
                    img.visible()
                }
                img.throttleClick {
                    // The second argument is true for every folder except the one with favoritesId
                    // "0"; the cast throws unless the context is an AppCompatActivity.
                    FileOperateEntranceDialog.newInstance(dir,dir.favoritesId != "0",position).show((context as AppCompatActivity).supportFragmentManager,"FileOperateEntranceDialog")
                }

            }
        }
    }

    /**
     * Lists one folder's files, each with an icon loaded from imgUrl over a placeholder and its
     * name.
     */
    inner class FavoriteFileItemAdapter(context: Context) :LiteAdapterEx<FavoriteResFileItem>(context){
        init {
            register(R.layout.child_item_favorite_file){holder,item,_->
                holder.doAction<ImageView>(R.id.fileIcon){img->
                    img.loadImage(item.imgUrl,R.mipmap.bg_ws_placeholder)
                }.setText(R.id.fileNameTv,item.name)
            }
            // Tapping a file opens its router value with this adapter's context.
            itemClickListener { position, item ->
                AppRouter.open(context,item.router)
            }
        }
    }
}
