/*
 * Shows a popup multiple-choice question as an overlay above a BookCourseVideoPlayer. setData
 * fills the option list and picks a layout by orientation, and show makes the overlay visible.
 * Tapping an option highlights it, reports the answer through SensorsDataUtil, and stores a fresh
 * UUID in finishTask. A TimeGoneThread carrying that UUID hides the widget about one second later,
 * but only if finishTask still holds the same value. closeWidget and setData reset finishTask to
 * null, so an older pending thread then finds a mismatch and does nothing.
 */
package com.evvitec.wszs.bookcourse.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.bookcourse.ui.widget.BookCourseVideoPlayer
import com.evvitec.wszs.bookcourse.databinding.WidgetTxtSelectQuestionWidgetBinding
import com.evvitec.wszs.bookcourse.databinding.WidgetTxtSelectQuestionWidgetItemBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.utils.SensorsDataUtil
import java.util.UUID

class TxTSelectQuestionWidget @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, de: Int = 0) :
    RelativeLayout(context, attr, de) {

    private val binding =
        WidgetTxtSelectQuestionWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Player to resume with checkPlay whenever the widget closes itself; it stays null until
     * setMediaPlayer is called.
     */
    var mPlayer: BookCourseVideoPlayer? = null

    //小单元视频ID
    var bookVideoId: String? = null

    //弹题ID
    var popupId: String? = null

    //计时倒计回收的时间任务
    var finishTask: String? = null

    /**
     * Created once in init and reused for every question, so setData clears its list rather than
     * replacing the adapter.
     */
    var adapter: SelectedAdapter? = null

    init {
        binding.closeIV.onClick {
            closeWidget()
        }
        binding.mantleView.onClick {
            closeWidget()
        }
        binding.refreshLayout.layoutManager = LinearLayoutManager(context)
        adapter = SelectedAdapter(this)
        binding.refreshLayout.adapter = adapter
        binding.selectTitle.text = "点击选择正确答案吧"
    }

    //关闭书课讲小题
    private fun closeWidget() {
        visibility = GONE
        // Clears the highlight so that the next question starts with no option selected.
        adapter?.selectedPosition = -1
        finishTask = null
        mPlayer?.apply {
            //小单元视频继续播放
            checkPlay()
        }
    }

    //竖屏布局
    fun changeToPortrait() {
        binding.refreshLayout.layoutManager = LinearLayoutManager(context)
    }

    //横屏布局
    fun changeToLandscape() {
        binding.refreshLayout.layoutManager = GridLayoutManager(context, 2)
    }

    //检查是否取消弹题
    fun checkFinishTask(task: String?) {
        // A thread started for an earlier tap, or one started before a close or setData reset,
        // carries a token that no longer matches, so the widget stays as it is.
        if (finishTask == task) {
            mPlayer?.apply {
                //小单元视频继续播放
                checkPlay()
            }
            this.gone()
        }
    }

    //视频播放器
    fun setMediaPlayer(player: BookCourseVideoPlayer) {
        this.mPlayer = player
    }

    //设置弹题内容
    fun setData(selectQuestionContent: BookCourseResponse.QuestionContent?, orientation: Int) {

        // Clearing and then refilling the same list keeps the adapter's data reference; a null
        // selectContent leaves the list empty.
        adapter?.data?.clear()
        //重置选中的
        adapter?.selectedPosition = -1
        finishTask = null

        selectQuestionContent?.selectContent?.apply {
            adapter?.data?.addAll(this)
        }
        // Any value other than ORIENTATION_PORTRAIT, including an undefined orientation, gives the
        // two-column grid.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                changeToPortrait()
            }
            else -> {
                changeToLandscape()
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun show(isCount:Boolean?=false) {
        this.visibility = VISIBLE

        // The mantle stays hidden only in landscape when isCount is exactly false; isCount null
        // compares unequal to false, so it fades in like true does.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && isCount == false){
            binding.mantleView.visibility=INVISIBLE
        }else{
            binding.mantleView.visibility=VISIBLE
            val alpha = AlphaAnimation(0F, 1F)
            alpha.setInterpolator(AccelerateInterpolator())
            alpha.setDuration(1000)
            // Keeps the mantle at full opacity after the 1000 ms fade, instead of snapping back to
            // alpha 0.
            alpha.setFillAfter(true)
            binding.mantleView.startAnimation(alpha)
        }
    }


    //选项列表适配器
    class SelectedAdapter(var view: TxTSelectQuestionWidget?) :
        RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {

        var data = arrayListOf<String>()
        var selectedPosition = -1


        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemBinding.selectContentTV.text = data[position]
            //点击
            holder.itemBinding.selectContentLayout.onClick {
                // position is captured when the row is bound, and notifyDataSetChanged rebinds
                // every row, so the captured values stay current.
                selectedPosition = position
                view?.finishTask = UUID.randomUUID().toString()
                view?.finishTask
                SensorsDataUtil.INSTANCE.bookCourseClickAnswer(view?.bookVideoId, view?.popupId, data[selectedPosition])
                notifyDataSetChanged()
                // Each tap starts its own thread, and only the most recent token can close the
                // widget.
                TimeGoneThread(view, view?.finishTask).start()
            }
            // For example, after a tap on row 2 every rebind sets isSelected true only on row 2.
            holder.itemBinding.selectContentTV.isSelected = position == selectedPosition
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                WidgetTxtSelectQuestionWidgetItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        class ViewHolder(val itemBinding: WidgetTxtSelectQuestionWidgetItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

    }

    /**
     * 多久关闭小题
     * 倒计时
     */
    fun timeFinishCheckGone() {
        // Hides the widget only when no option has been tapped since the last reset; after a tap
        // the one-second thread decides instead.
        if (finishTask.isNullOrEmpty()) {
            this.gone()
        }

    }

    //倒计时 任务回收
    class TimeGoneThread(var view: TxTSelectQuestionWidget?, private var task: String?) : Thread() {
        override fun run() {
            super.run()
            // Sleeps on this background thread, then posts back to the view's thread, because the
            // checkFinishTask call changes view state.
            sleep(1000)
            view?.post {
                view?.checkFinishTask(task)
            }

        }
    }
}
