/*
 * Shows a grid of answer images over a video, lets the user pick one, reports the pick, and hides
 * itself shortly afterwards. A click stores a fresh random token in finishTask and starts a
 * TimeGoneThread. About one second later that thread posts checkFinishTask with the token on the
 * view's own thread. The widget hides and calls checkPlay on the bound player only if the token
 * still matches. closeWidget and setData clear the token, so any pending auto-hide does nothing.
 * Call setMediaPlayer before the widget is closed or auto-hidden, otherwise no checkPlay happens.
 */
package com.evvitec.wszs.bookcourse.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.bookcourse.ui.widget.BookCourseVideoPlayer
import com.evvitec.wszs.bookcourse.R
import com.evvitec.wszs.bookcourse.databinding.WidgetImageSelectQuestionWidgetBinding
import com.evvitec.wszs.bookcourse.databinding.WidgetImageSelectQuestionWidgetItemBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.utils.SensorsDataUtil
import java.util.UUID

class ImageSelectQuestionWidget @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Passing true attaches the inflated layout as a child of this RelativeLayout.
    private val binding =
        WidgetImageSelectQuestionWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: SelectedAdapter? = null
    // Null means no auto-hide is pending. Each click overwrites it, so only the thread that holds
    // the latest value can hide the widget.
    var finishTask: String? = null //自动隐藏前的参数，标示唯一的自动隐藏操作
    var bookVideoId: String? = null
    var popupId: String? = null
    var mPlayer: BookCourseVideoPlayer? = null//播放器

    // The grid starts with two columns. Tapping the close icon or the backdrop closes the widget
    // in the same way.
    init {
        binding.closeIV.onClick {
            closeWidget()
        }
        binding.mantleView.onClick {
            closeWidget()
        }
        binding.refreshLayout.layoutManager = GridLayoutManager(context, 2)
        adapter = SelectedAdapter(this)
        binding.refreshLayout.adapter = adapter
        binding.selectTitle.text = "点击选择正确答案吧"
    }

    //关闭当前的控件
    private fun closeWidget() {
        // Closing hides the widget, clears the highlighted answer, cancels any pending auto-hide,
        // and then calls checkPlay on the player.
        visibility = View.GONE
        adapter?.selectedPosition = -1
        adapter?.notifyDataSetChanged()
        finishTask = null
        mPlayer?.checkPlay()
    }

    class SelectedAdapter(var view: ImageSelectQuestionWidget?) :
        RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {
        var data = arrayListOf<String>()
        private var screenW: Int? = 0
        /**
         * A value of -1 means no answer is highlighted. The value is reset on close and in
         * setData.
         */
        var selectedPosition = -1

        class ViewHolder(val itemBinding: WidgetImageSelectQuestionWidgetItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Each item is half the screen width, whatever the column count.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            var layoutParams: ViewGroup.LayoutParams = holder.itemBinding.itemLayout.layoutParams
            // screenW is set in onCreateViewHolder, which runs before any holder is bound, so it
            // is not null here.
            layoutParams.width = screenW!! / 2
            holder.itemBinding.itemLayout.requestLayout()
            holder.itemBinding.selectContentIV.load(data[position], R.mipmap.ic_launcher)
            holder.itemBinding.selectContentLayout.onClick {
                // position is the value captured at bind time. Every item is rebound through
                // notifyDataSetChanged, so only the clicked item shows as selected.
                selectedPosition = position
                notifyDataSetChanged()
                // A second click within the second replaces the token. The first timer's check
                // then fails, so the widget hides one second after the last click.
                view?.finishTask = UUID.randomUUID().toString()
                TimeGoneThread(view, view?.finishTask).start()
                SensorsDataUtil.INSTANCE.bookCourseClickAnswer(
                    view?.bookVideoId,
                    view?.popupId,
                    data[position]
                )
            }
            holder.itemBinding.selectContentLayout.isSelected = position == selectedPosition
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            screenW = ScreenUtils.getScreenWidth()
            val viewHolder = ViewHolder(
                WidgetImageSelectQuestionWidgetItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            return viewHolder
        }

    }

    // Runs on a background thread, so the view is only touched inside post.
    class TimeGoneThread(var view: ImageSelectQuestionWidget?, private var task: String?) :
        Thread() {
        override fun run() {
            super.run()
            sleep(1000)
            view?.post {
                view?.checkFinishTask(task)
            }
        }
    }

    //横屏修改全屏布局
    fun changeToLandscape() {
        // The column count is the item count, capped at 4. Six items give 4 columns, three give 3,
        // and zero is raised to 1.
        var spanCount = adapter?.data?.size!!
        if (spanCount > 4) {
            spanCount = 4
        }
        // GridLayoutManager needs at least one span
        if (spanCount == 0) {
            spanCount = 1
        }
        binding.refreshLayout.layoutManager = GridLayoutManager(context, spanCount)
    }

    //修改竖屏布局
    fun changeToPortrait() {
        binding.refreshLayout.layoutManager = GridLayoutManager(context, 2)
    }

    //检查是否需要执行自动隐藏控件
    fun checkFinishTask(s: String?) {
        // This passes only when no click, close or setData has changed finishTask since the thread
        // that sent s was started.
        if (finishTask == s) {
            gone()
            mPlayer?.checkPlay()
        }
    }

    //绑定播放器
    fun setMediaPlayer(player: BookCourseVideoPlayer) {
        this.mPlayer = player
    }

    //填入数据
    fun setData(content: BookCourseResponse.QuestionContent?, orientation: Int) {
        // Clears the old answers, selection and pending auto-hide before loading the new ones. A
        // null content leaves the grid empty.
        adapter?.data?.clear()
        adapter?.selectedPosition = -1
        finishTask = null
        content?.selectContent?.let {
            adapter?.data?.addAll(it)
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            changeToPortrait()
        } else {
            changeToLandscape()
        }
        adapter?.notifyDataSetChanged()
    }

    fun show(isPresent: Boolean? = false) {
        visibility = View.VISIBLE
        // isPresent == false is false for null, so a null argument takes the fade-in path, just as
        // true does. fillAfter keeps the backdrop fully opaque after the 1000 ms fade.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && isPresent == false) {
            binding.mantleView.visibility = View.INVISIBLE
        } else {
            binding.mantleView.visibility = View.VISIBLE
            val animation: Animation = AlphaAnimation(0f, 1f)
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 1000
            animation.fillAfter = true
            binding.mantleView.startAnimation(animation)
        }
    }

    //执行自动隐藏任务的隐藏方法
    fun timeFinishCheckGone() {
        // Hides the widget only when no click-started auto-hide is waiting.
        if (finishTask.isNullOrEmpty()) {
            gone()
        }
    }

}
