/*
 * Tracks which one-second slices of the current audio have been played, stores them per user and
 * per audio in preferences, and reports the played count for a book section. initRang sets up or
 * restores the slice list for a URL, updateListenState marks slices as playback moves, and
 * reportRangData counts the marked slices and sends them, or keeps them locally when not logged
 * in. Preference names are rebuilt from the current user id and an MD5 of mAudioUrl on each
 * access, so mAudioUrl must be set before slices are loaded or saved.
 */
package com.melvonix.listenbook.utils

import android.text.TextUtils
import app.support.AppPrefs
import com.brirafen.tools.preferences.ListenPreferences
import com.brirafen.tools.preferences.NotLoginSaveDataPreferences
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.Md5Util
import com.brirafen.tools.utils.UserUtils
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.model.ListenRangInfo
import com.melvonix.listenbook.vm.ListenBookControlVm
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.Utils
import jalrorix.sdk.SDKController

/**
 * 听读时长统计与上报
 * */
object ListenRangTimeReportHelper {

    /**
     * 当前统计的音频地址
     * */
    var mAudioUrl: String? = null

    /**
     * 播放总时长
     * */
    private var mTotalDuration = 0L

    /**
     * 播放时间片段个数
     * */
    private var playRangNum = 0

    /**
     * 播放时间片段
     * */
    var playRangList: MutableList<ListenRangInfo> = mutableListOf()
        private set

    /**
     * 最近一次更新的时间片段下标
     * */
    private var mCurrentIndex = -1

    /**
     * 时间片段间隔，1000 即 1 秒
     * */
    const val TIME_SPACE = 1000

    /**
     * Template "<userId>_rang_%s"; it names both the preferences file and the entry that holds the
     * slice list as JSON, and getRangSPKey refills it from the current user id on each call.
     */
    private var SP_RANG_KEY: String

    private var SP_REPORT_KEY: String

    init {
        ActivityTracker.getApplication()
        SP_RANG_KEY = Utils.getUserId() + "_rang_%s"
        ActivityTracker.getApplication()
        SP_REPORT_KEY = Utils.getUserId() + "_report_%s"
    }

    private fun debugPrint() {
        if (SDKController.DEBUG) {
            for (mutableListenRangProgressInfo in playRangList) {
                if (mutableListenRangProgressInfo.isListen) CommonLogger.commonLogger("isListen:${mutableListenRangProgressInfo.isListen}")
            }
        }
    }

    private fun getRangSP(): MutableList<ListenRangInfo>? {
        val string = AppPrefs.getInstance(ActivityTracker.getApplication())
            .getPrefs(getRangSPKey()).getString(getRangSPKey(), null)
        if (string != null) {
            return Gson().fromJson(
                string,
                object : TypeToken<MutableList<ListenRangInfo>>() {}.type
            )
        }
        return null
    }

    /**
     * With a null or empty URL the %s is filled with an empty string, which gives
     * "<userId>_rang_".
     */
    private fun getRangSPKey(): String {
        SP_RANG_KEY = Utils.getUserId() + "_rang_%s"
        if (!mAudioUrl.isNullOrEmpty()) {
            return String.format(SP_RANG_KEY, Md5Util.md5Hex(mAudioUrl))
        }
        return String.format(SP_RANG_KEY, "")
    }

    /**
     * Returns -1 when no count has been stored, so in reportRangData any positive count differs
     * from it.
     */
    private fun getReportSP() =
        AppPrefs.getInstance(ActivityTracker.getApplication()).getPrefs(getRangSPKey())
            .getInt(getReportSPKey(), -1)

    private fun getReportSPKey(): String {
        SP_REPORT_KEY = Utils.getUserId() + "_report_%s"
        return String.format(SP_REPORT_KEY, Md5Util.md5Hex(mAudioUrl))
    }

    private fun setRangSP(list: MutableList<ListenRangInfo>) {
        val json = Gson().toJson(list)
        AppPrefs.getInstance(ActivityTracker.getApplication()).getPrefs(getRangSPKey()).edit()
            .putString(getRangSPKey(), json).apply()
    }

    /**
     * 获取已播放、需要上报的时间片段
     * */
    fun getNeedReportRang(): MutableList<ListenRangInfo>? {
        // An empty list gives null, but a list with no played slices gives an empty copy;
        // reportRangData returns early only on null.
        if (playRangList.isNotEmpty()) {
            return playRangList.asSequence().filter {
                it.isListen
            }.toList().toMutableList()
            .apply {
                CommonLogger.commonLogger("needSecond:${this.size}")
            }
        }
        return null
    }

    /**
     * 获取收听完整度，已播放片段所占百分比
     * */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getPlayCompleteness(): Float {
        var num = 0
        playRangList.forEach {
            if (it.isListen) {
                num++
            }
        }
        // For 240 played out of 300 slices this gives 80.0; with an empty list it is 0 / 0, which
        // is NaN, and every comparison with NaN is false.
        return num * 100f / playRangList.size
    }

    /**
     * 初始化播放时间片段
     * */
    fun initRang(url: String, duration: Long) {
        CommonLogger.functionEnter(
            "initRang",
            "url：$url duration：$duration getPlayCompleteness() ${getPlayCompleteness()}"
        )
        if (TextUtils.isEmpty(url) || duration <= 0) return
        /**
         * 同一个Url且完整度未达到80时不重新初始化，不同的Url则重新初始化
         * */
        if (mAudioUrl == url && getPlayCompleteness() < 80) return
        // This saves the list under the old URL's key before mAudioUrl changes, then empties the
        // list, so the check below sees only what is loaded for the new URL.
        releaseRang()
        // For duration 125, 125 * 1000 / 1000 is 125 and 125 % 1000 is not zero, so playRangNum
        // becomes 126, and the loop below adds 127 slices because 0..playRangNum includes both
        // ends.
        playRangNum = (duration * 1000 / TIME_SPACE).toInt()
        //有余数时多补一个片段
        if (duration % 1000 != 0L) playRangNum++
        mAudioUrl = url
        mTotalDuration = duration
        val playListenRangProgressInfoTemp: MutableList<ListenRangInfo>? = getRangSP()
        if (!playListenRangProgressInfoTemp.isNullOrEmpty()) {
            this.playRangList = playListenRangProgressInfoTemp
        }
        // A restored list is kept only when it is under 80 percent played or while
        // isListenBookSection is true; otherwise the slices start fresh.
        if (playRangList.isEmpty() ||
            (getPlayCompleteness() >= 80 && !ListenBookController.isListenBookSection)
        ) {
            CommonLogger.functionEnter("initRang", " 重置 ")
            playRangList.clear()
            for (i in 0..playRangNum) {
                playRangList.add(ListenRangInfo())
            }
        }
    }

    /**
     * 释放当前播放的mAudioUrl 还有持有的播放时间片段
     * */
    fun releaseRang() {
        CommonLogger.functionEnter("releaseRang")
        saveLocalSP()
        playRangList.clear()
        mAudioUrl = null
        mCurrentIndex = -1
    }

    /**
     * 上报时长
     * */
    fun reportRangData(bookId: String, sectionId: String, sectionName: String?) {
        // Trimming makes bookId " 12" and sectionId "34 " give "12_34"; once that key is in the
        // finished set, the section is never reported again.
        val bookSectionKey = "${bookId.trim()}_${sectionId.trim()}"
        //该章节已完成上报时不再上报
        if (ListenPreferences.userAudioDurationReportFinishStringSetMMKV.contains(bookSectionKey)) return
        val duration = getNeedReportRang()?.size ?: return
        val localReportDuration = getReportSP()
        if (duration == localReportDuration || duration <= 0) return
        //上报成功后保存到本地的片段数
        var saveLocalDuration = duration
        val needDuration: Int
        // A count at or above playRangNum counts as complete. For 127 played of 126, the whole
        // mTotalDuration is sent and 126 is stored; a smaller count is sent and stored as it is.
        if (duration >= playRangNum) {
            needDuration = mTotalDuration.toInt()
            saveLocalDuration = playRangNum
        } else {
            needDuration = duration
        }
        val upData = mutableMapOf<String, Any?>(
            "bookid" to bookId,
            "section_id" to sectionId,
            "section_name" to sectionName,
            "duration" to needDuration,
            "total_duration" to mTotalDuration
        )
        CommonLogger.functionEnter(
            "reportRangData",
            "bookSectionKey：$bookSectionKey  duration：$duration playRangNum：$playRangNum mAudioUrl $mAudioUrl localReportDuration $localReportDuration"
        )
        //已经登录
        if (UserUtils.isRealLogin()) {
            // The callback alone marks the section finished and stores the count, so nothing is
            // recorded unless it runs.
            ListenBookControlVm().reportListenTimeVm(upData) {
                if (duration >= playRangNum) {
                    ListenPreferences.userAudioDurationReportFinishStringSetMMKV += bookSectionKey
                }
                //上报回调中记录已上报的时长
                if (saveLocalDuration > localReportDuration) {
                    // A count is stored only when it is larger than the previous one, so the
                    // stored value never goes down.
                    setReportSP(saveLocalDuration)
                }
            }
            return
        }
        // When not logged in, the URL is added, null values are dropped, and the map is saved by
        // NotLoginSaveDataPreferences instead of being sent.
        upData += "_mAudioUrl" to mAudioUrl
        NotLoginSaveDataPreferences.saveUserAudioDurationReport(upData.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * 将当前mAudioUrl的播放时间片段保存到本地
     * */
    fun saveLocalSP() {
        if (null != mAudioUrl) {
            setRangSP(playRangList)
        }
    }

    /**
     * @param reportDuration 已上报的时长
     * */
    fun setReportSP(reportDuration: Int) {
        AppPrefs.getInstance(ActivityTracker.getApplication()).getPrefs(getRangSPKey()).edit()
            .putInt(getReportSPKey(), reportDuration).apply()
    }

    /**
     * For sp "u1_rang_abc" the entry is "u1_report_abc", the same layout that getReportSP reads
     * from that file.
     */
    fun setReportSP(sp: String, reportDuration: Int) {
        // Both the file and the entry key come from sp.
        AppPrefs.getInstance(ActivityTracker.getApplication()).getPrefs(sp).edit()
            .putInt(sp.substringBeforeLast("_rang_") + "_report_" + sp.substringAfterLast("_rang_"), reportDuration).apply()
    }

    /**
     * This empties the whole file sp, which removes both the saved slice list and the report count
     * kept there.
     */
    fun setReportSPClear(sp: String) {
        AppPrefs.getInstance(ActivityTracker.getApplication()).getPrefs(sp).edit()
            .clear().apply()
    }

    //根据播放进度，标记对应的时间片段已被播放
    fun updateListenState(curIndex: Int) {
        // Calls with the same index return at once; releaseRang resets mCurrentIndex to -1, so
        // index 0 is handled after a release.
        if (mCurrentIndex == curIndex) return
        if (playRangList.isEmpty() || curIndex >= playRangList.size) return
        mCurrentIndex = curIndex
        playRangList[curIndex].apply {
            //当前时间是否被听过
            if (!isListen) this.isListen = true
        }
    }
}
