/*
 * Binds one ListenBookInfo per row of the listen-book menu list. A tap on the row passes this
 * adapter, the view and the item's index to the supplied listener, then reports the click to
 * analytics. The shared ListenBookController.isListenBookSection flag picks the title text and
 * gates the unit header. Each item's state flag swaps the play icon for the chapter number and
 * marks the title selected.
 */
package com.melvonix.listenbook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.image.loadImage
import com.melvonix.listenbook.ListenBookController
import com.jalrorix.tools.BookIdChecker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import diyi.book.R
import diyi.book.bean.ListenBookInfo

import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

import media.MediaFormatUtils

class BookMenuAdapter(val list: List<ListenBookInfo>, val itemClickListener: BaseQuickAdapter.OnItemClickListener) : BaseQuickAdapter<ListenBookInfo,BaseViewHolder>(R.layout.dialog_listen_book_menu_item_layout,list) {

    override fun convert(holder: BaseViewHolder, data: ListenBookInfo) {
        val chapterName = holder.getView<TextView>(R.id.chapterName)
        val playIcon = holder.getView<ImageView>(R.id.playIcon)
        val chapterNum = holder.getView<TextView>(R.id.chapterNum)
        val lockIcon = holder.getView<ImageView>(R.id.lockIcon)
        val unitTitle = holder.getView<TextView>(R.id.tv_unit_title)

        holder.getView<ConstraintLayout>(R.id.clItem).setOnClickListener {
            // indexOf finds the first element equal to data, so equal duplicates all report the
            // first one's index.
            itemClickListener.onItemClick(this,it,list.indexOf(data))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        chapterName.text = if (ListenBookController.isListenBookSection) data.chapterName else data.audioName
        chapterName.isSelected = data.state//显示正在播放标题选中效果
        chapterNum.text = data.pageNo.toString()
        if (data.isLock){
            lockIcon.letVisible()
        }else{
            lockIcon.letGone()
        }

        // The unit header shows only when the item asks for it and the controller is in section
        // mode.
        if (data.isShowSections&& ListenBookController.isListenBookSection) {
            unitTitle.text = data.section
            unitTitle.letVisible()
        } else {
            unitTitle.letGone()
        }

        if (data.state){
            playIcon.setImageResource(R.drawable.listen_book_menu)
            playIcon.letVisible()
            chapterNum.letInvisible()
        }else{
            // Clears the image before hiding it, so a reused row holds no icon.
            playIcon.setImageBitmap(null)
            playIcon.letGone()
            chapterNum.letVisible()
        }
        // duration is truncated to Int and scaled by 1000, so 90 becomes 90000 before formatting.
        holder.setText(R.id.totalTimeTxt, MediaFormatUtils.formatDuration(data.duration.toInt()*1000 ))
        // The read count and its icon appear only when BookIdChecker.isValid accepts readCount.
        if (BookIdChecker.isValid(data.readCount)){
            holder.setText(R.id.readTxt, data.readCount)
            holder.setVisible(R.id.readTxt, true)
            holder.setVisible(R.id.readIcon, true)

        }else{
            holder.setGone(R.id.readTxt,false)
            holder.setGone(R.id.readIcon, false)
        }
        holder.setText(R.id.studyTxt,"已学${data.studyProgress}%")
        // The last row hides its divider, and every other row shows it.
        if (holder.position == list.size - 1){
            holder.getView<View>(R.id.line).letGone()
        }else{
            holder.getView<View>(R.id.line).letVisible()
        }
    }
}
