/*
 * Loads the lyrics of the currently playing track and highlights the line that matches the
 * playback time. showLyric needs a valid lrc_url, requests it as JSON, parses a LyricInfo when
 * retcode is SUCC and builds a new adapter with a blank row at each end. updateLyricLayout is then
 * fed the playback position, finds the line whose time range holds it, redraws the old and new
 * rows and scrolls to the new one. lyricAdapter and lyricPosition are shared by both paths and are
 * reset on every new layout and on error.
 */
package com.melvonix.listenbook.lyric

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.common.api.CoreCommonVm
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.utils.GsonUtil
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.model.LyricDataInfo
import com.melvonix.listenbook.model.LyricInfo
import com.google.gson.JsonObject
import com.jalrorix.tools.BookIdChecker
import com.jalrorix.tools.CenterLayoutManager

class BookListenLyricHelper(val context: Context) {

    private var lyricAdapter: BookListenLyricAdapter? = null

    /**
     * Index of the row drawn as highlighted; -1 means no row is highlighted yet.
     */
    private var lyricPosition = -1

    private fun initLyricLayout(view: RecyclerView, info: LyricInfo?) {
        info?.run {
            view.layoutManager = CenterLayoutManager(context, RecyclerView.VERTICAL)
            //前后添加空，让第一排和最后一个排的文本能够居中
            info.data?.run {
                // Because of the leading blank row, each real line sits one index higher than in
                // the response.
                add(0, LyricDataInfo())
                add(size, LyricDataInfo())
            }
            // Reset so that the first matching time always triggers a redraw and a scroll.
            lyricPosition = -1
            lyricAdapter = BookListenLyricAdapter(info.data).apply {
                view.adapter = this
            }
        }
    }

    /**
     * cdLayout(true) runs before the lyric request. onError clears the previous adapter, so a
     * failed load leaves no lyrics in place.
     */
    fun showLyric(lyricRL: RecyclerView, lyricText: TextView, cdLayout: (isSetLyric: Boolean) -> Unit) {
        if (null != ListenBookController.getCurrentPlayListenBookInfoList()
            && null != ListenBookController.getCurrentPlayListenBookInfoList()?.trackInfoBean &&
            BookIdChecker.isValid(ListenBookController.getCurrentPlayListenBookInfoList()?.trackInfoBean?.lrc_url)
        ) {
            cdLayout(true)
            lyricText.text = ListenBookController.getCurrentPlayListenBookInfoList()?.audioName
            CoreCommonVm().commonJsonGetVM(
                ListenBookController.getCurrentPlayListenBookInfoList()?.trackInfoBean?.lrc_url!!,
                object : NetJavaListener<JsonObject> {
                    override fun onSuccess(jsonObject: JsonObject) {
                        // Only a SUCC retcode builds a new layout; any other code, or no retcode
                        // key, leaves the current adapter in place.
                        if (jsonObject.has("retcode")) {
                            val ret: String = jsonObject.get("retcode").asString
                            if (TextUtils.equals(ret, "SUCC")) {
                                val lyricInfo = GsonUtil.parseJsonObject(
                                    jsonObject, LyricInfo::class.java
                                )
                                initLyricLayout(lyricRL, lyricInfo)
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        lyricAdapter = null
                        lyricPosition = -1
                        lyricRL.adapter = null
                    }

                })
        } else {
            cdLayout(false)
        }
    }

    fun updateLyricLayout(lyricRL: RecyclerView, currentMs: Long) {
        // Integer division to whole seconds, so 12900 ms gives 12. A line matches when begin <
        // seconds <= end, so a line with begin 10 and end 12 matches at 11 and 12 but not at 10.
        val timeLyric = currentMs.div(1000)
        //更新歌词
        lyricAdapter?.data?.run {
            var isPutUp = -1
            if (this.size > 0) {
                // If time ranges overlap, the last matching index wins, because isPutUp is
                // overwritten on each match.
                this.forEachIndexed { index, lyricDataInfo ->
                    if (timeLyric.toFloat() > lyricDataInfo.begin.toFloat() && timeLyric.toFloat() <= lyricDataInfo.end
                            .toFloat()
                    ) {
                        lyricDataInfo.state = true
                        isPutUp = index
                    } else {
                        lyricDataInfo.state = false
                    }
                }
            }
            //歌词发生变化，重新刷新布局
            if (isPutUp >= 0 && lyricPosition != isPutUp) {
                if (lyricPosition != -1)
                    this[lyricPosition].state = false
                this[isPutUp].state = true
                // The old row is refreshed with the UPDATE_STATE payload so it loses bold before
                // the new one gains it.
                lyricAdapter?.notifyItemChanged(lyricPosition, BookListenLyricAdapter.UPDATE_STATE)
                lyricRL.layoutManager?.apply {
                    //自动滚动到对应位置
                    smoothScrollToPosition(lyricRL, RecyclerView.State(), isPutUp)
                }
                lyricAdapter?.notifyItemChanged(isPutUp, BookListenLyricAdapter.UPDATE_STATE)
                // Storing the new index makes later calls within the same line do no redraw.
                lyricPosition = isPutUp
            }
        }
    }


}
