/*
 * Builds three bottom-anchored dialogs for the listening screen: a chapter menu, a playback-speed
 * picker and a timed-close picker. Each one binds a close button, sets a vertical list and wires
 * an adapter whose item clicks update selection state and then call the caller's listener. The
 * speed and timed-close selections live in two lists held by this object, so a choice persists
 * between dialog openings and can also be set from outside through updateSpeedData and
 * updateTimedClose. Every dialog casts the given context to AppCompatActivity to get a fragment
 * manager, so it must be one.
 */
package com.melvonix.listenbook.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.listenbook.adapter.BookMenuAdapter
import com.melvonix.listenbook.adapter.SpeedAdapter
import com.melvonix.listenbook.adapter.TimedCloseAdapter
import com.melvonix.listenbook.daily.BookListenDailySelectionHelper
import com.melvonix.listenbook.model.SpeedInfo
import com.jalrorix.commonlib.dialog.JalrorixNiceDialog
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewConvertListener
import com.othershe.nicedialog.ViewHolder

import diyi.book.R

@SuppressLint("NotifyDataSetChanged")
object ListenBookDialog {
    private const val SPEED_TITLE = "<font color='#333333'> <b>倍速播放</b> </font> <font color='#33CC66'>%s</font>"

    /**
     * Speed labels, index-aligned with SPEED; one entry is expected to be true, and 1.0X is
     * selected at start.
     */
    private val SPEED_LIST: MutableList<SpeedInfo> = mutableListOf<SpeedInfo>(
        SpeedInfo(
            speed = "0.5X",
            state = false
        ),
        SpeedInfo(
            speed = "0.75X",
            state = false
        ),
        SpeedInfo(
            speed = "1.0X",
            state = true
        ),
        SpeedInfo(
            speed = "1.25X",
            state = false
        ),
        SpeedInfo(
            speed = "1.5X",
            state = false
        ),
        SpeedInfo(
            speed = "1.75X",
            state = false
        ),
        SpeedInfo(
            speed = "2.0X",
            state = false
        ),
        SpeedInfo(
            speed = "3.0X",
            state = false
        ),
    )

    /**
     * Timed-close options; the index of an entry is the value passed to the timedCloseDialog
     * listener and read back by getTimeCloseStr.
     */
    private val TIMED_CLOSE_LIST: MutableList<SpeedInfo> = mutableListOf(
        SpeedInfo(
            speed = "不开启",
            state = true
        ),
        SpeedInfo(
            speed = "播完当前音频后停止",
            state = false
        ),
        SpeedInfo(
            speed = "15分钟后停止",
            state = false
        ),
        SpeedInfo(
            speed = "30分钟后停止",
            state = false
        ),
        SpeedInfo(
            speed = "60分钟后停止",
            state = false
        ),
    )

    /**
     * Must keep the same length and order as SPEED_LIST, since speedDialog reads both with one
     * click position; position 3 gives 1.25f with label "1.25X".
     */
    private val SPEED = mutableListOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f)


    /**
     * The listener receives the clicked chapter position. The menu state is refreshed afterwards
     * from the helper's currentIndex rather than from that position, so the order of those two
     * calls matters.
     */
    fun bookMenuDialog(
        context: Context,
        dailySelectionHelper: BookListenDailySelectionHelper,
        listener: (Int) -> Unit
    ) {
        JalrorixNiceDialog.newInstance()
            .setLayoutId(R.layout.listen_book_menu_layout)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                    val recyclerView =
                        holder?.getView<RecyclerView>(R.id.menuRecycleView)

                    val closeView =
                        holder?.getView<ImageView>(R.id.closeMenu)
                    closeView?.setOnClickListener {
                        dialog?.dismissAllowingStateLoss()
                    }

                    recyclerView?.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )

                    // If the helper has no chapter list, the adapter stays null and the list shows
                    // nothing.
                    val adapter = dailySelectionHelper.getBookChapterList()?.let {
                        BookMenuAdapter(it) { adapter, view, position ->
                            if (position >= 0) {
                                listener(position)
                                dailySelectionHelper.updateMenuDataState(dailySelectionHelper.currentIndex)
                                adapter.notifyDataSetChanged()
                                dialog?.dismissAllowingStateLoss()
                            }
                        }
                    }
                    recyclerView?.adapter = adapter

                    // Scroll to the selected chapter
                    closeView?.postDelayed({
                        // Runs 500 ms after binding so the list has been laid out. It picks the
                        // last chapter whose state is true and gives -1 when none is marked or the
                        // list is null, and in that case no scroll happens.
                        val position = dailySelectionHelper.getBookChapterList()?.indexOfLast { it.state } ?: -1
                        if (position != -1) {
                            recyclerView?.smoothScrollToPosition(position)
                            recyclerView?.scrollToPosition(position)
                        }
                    }, 500)
                }
            })
            .setOutCancel(true)
            .setShowBottom(true)
            .setAnimStyle(R.style.SystemDialogEnterExitAnimation)
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0..4.
     */
    fun getTimeCloseStr(position: Int) = TIMED_CLOSE_LIST[position].speed

    fun speedDialog(
        context: Context,
        speed: Float,
        listener: (Float, String) -> Unit
    ) {
        JalrorixNiceDialog.newInstance()
            .setLayoutId(R.layout.listen_book_speed_layout)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                    val recyclerView =
                        holder?.getView<RecyclerView>(R.id.recyclerView)

                    val closeView =
                        holder?.getView<ImageView>(R.id.closeSpeedDialog)
                    closeView?.setOnClickListener {
                        dialog?.dismissAllowingStateLoss()
                    }

                    recyclerView?.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )

                    // The adapter shares SPEED_LIST itself, so changing an entry's state and
                    // calling notifyDataSetChanged is enough to redraw the check marks.
                    val adapter = SpeedAdapter(SPEED_LIST).apply {
                        setOnItemClickListener { adapter, view, position ->
                            SPEED_LIST.forEach { it.state = false }
                            val info: SpeedInfo = SPEED_LIST[position]
                            info.state = true
                            // The listener gets the numeric rate from SPEED and the display label
                            // from the same row.
                            listener(SPEED[position], info.speed)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    recyclerView?.adapter = adapter
                }
            })
            .setOutCancel(true)
            .setShowBottom(true)
            .setAnimStyle(R.style.SystemDialogEnterExitAnimation)
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    fun timedCloseDialog(context: Context, listener: (Int) -> Unit) {
        JalrorixNiceDialog.newInstance()
            .setLayoutId(R.layout.listen_book_timed_close_layout)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                    val recyclerView =
                        holder?.getView<RecyclerView>(R.id.timedCloseRecycleView)


                    val closeView =
                        holder?.getView<ImageView>(R.id.closeTimedDialog)
                    closeView?.setOnClickListener {
                        dialog?.dismissAllowingStateLoss()
                    }

                    recyclerView?.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )


                    // Same single-selection pattern as the speed picker, backed by the shared
                    // TIMED_CLOSE_LIST; the dialog likewise stays open after a pick.
                    val adapter = TimedCloseAdapter(TIMED_CLOSE_LIST).apply {
                        setOnItemClickListener { adapter, view, position ->
                            TIMED_CLOSE_LIST.forEach {
                                it.state = false
                            }
                            TIMED_CLOSE_LIST[position].state = true
                            // Only the index is reported; a caller can turn it into text with
                            // getTimeCloseStr.
                            listener(position)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    recyclerView?.adapter = adapter
                }
            })
            .setOutCancel(true)
            .setShowBottom(true)
            .setAnimStyle(R.style.SystemDialogEnterExitAnimation)
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Marks the entry at position as selected; position 4 selects "1.5X". A position outside 0..7
     * clears every entry and leaves no speed selected.
     */
    fun updateSpeedData(position: Int) {
        SPEED_LIST.forEach { it.state = false }
        SPEED_LIST.forEachIndexed { index, speedInfo ->
            if (index == position)
                speedInfo.state = true
        }
    }

    /**
     * The range check prevents an exception, but an out-of-range position still clears every
     * entry, so no option is shown as selected.
     */
    fun updateTimedClose(position: Int) {
        TIMED_CLOSE_LIST.forEach { it.state = false }
        if (position in TIMED_CLOSE_LIST.indices)
            TIMED_CLOSE_LIST[position].state = true
    }
}
