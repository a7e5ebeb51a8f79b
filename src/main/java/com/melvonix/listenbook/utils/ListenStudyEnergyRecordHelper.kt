/*
 * Awards energy points to a listening lesson as its play progress grows. initEnergyRecord reads
 * the per-lesson score and task total from the lesson's energy config, works out the progress step
 * per point, resets the shared flags and registers a playback callback once the controller binds.
 * Each valid playUpdate calls energyChange, which compares completeness from
 * ListenRangTimeReportHelper with step multiples and calls addEnergy. addEnergy sends points
 * through the book service or through DyEnergyHelper. Score, total, step and both flags live in
 * the companion object, so all instances share them.
 */
package com.melvonix.listenbook.utils

import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.utils.Logger
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.SimpleListenBookCallback
import core.book.energy.DyEnergyHelper
import diyi.book.bean.ListenBookInfo
import diyi.book.bean.PagesDTO
import jalrorix.booksdk.DyWisdomBookServiceImp
import java.util.concurrent.atomic.AtomicReference

class ListenStudyEnergyRecordHelper {

    companion object {
        /**
         * Public and passed as the task total to the book service in addEnergy; it falls back to
         * 20 when config parsing fails.
         */
        var scoreTotal = 0
        private var score = 0
        private var target = 0f
        /**
         * True until the first energyChange below maxProgress seeds incrementalScore from progress
         * already played.
         */
        private var isfirst = AtomicReference(true)
        private var isEnergyFinish = AtomicReference(false)//微课学习是否完成

    }

    private val TAG = ListenStudyEnergyRecordHelper::class.java.simpleName
    private val maxProgress = 80  //微课界面微课完成进度达到该值时,一次性加完
    private var mControlInfo: PagesDTO.ControlInfoBean? = null
    private var componentEnergyHelper =
        DyEnergyHelper(AppUtil.app, ListenBookController.getBookId()!!)
    private var incrementalScore = 0//当前已经加过的分数
    private val simpleListenBookCallBack: SimpleListenBookCallback = object : SimpleListenBookCallback() {
        //播放时长回调
        override fun playUpdate(position: Long, bufferedPosition: Long, duration: Long) {
            super.playUpdate(position, bufferedPosition, duration)
            // Skips updates that arrive before the duration is known.
            if (position >= 0 && duration > 0) {
                if (!isEnergyFinish.get())  //该微课学习回调,能量是否加完,不加
                {
                    // The range list is built once from the lesson url and duration so
                    // completeness can be computed.
                    if (ListenRangTimeReportHelper.playRangList.isEmpty()) {
                        ListenRangTimeReportHelper.initRang(listenBookInfo.url, duration)
                    }
                    energyChange()   //微课学习界面微课学习中生命值
                }
            }
        }
    }
    private lateinit var listenBookInfo: ListenBookInfo

    fun getInitEnergyListenBookInfo(): ListenBookInfo {
        return listenBookInfo
    }

    //微课学习过程信息分数
    fun initEnergyRecord(listenBookInfo: ListenBookInfo) {
        Logger.d("微课播放进度2----1-----> 微课播放进度 initEnergyRecord getPlayCompleteness " + ListenRangTimeReportHelper.getPlayCompleteness())
        Logger.d("微课播放进度2----1-----> 微课播放进度 initEnergyRecord isEnergyFinish " + isEnergyFinish.get())
        Logger.d("微课播放进度2----1-----> 微课播放进度 initEnergyRecord isfirst " + isfirst.get())
        if (listenBookInfo.controlInfoBean != null && listenBookInfo.controlInfoEnergyBean != null) {
            val controlInfoEnergyBean = listenBookInfo.controlInfoEnergyBean
            this.listenBookInfo = listenBookInfo
            mControlInfo = listenBookInfo.controlInfoBean
            try {
                // Integer.valueOf throws NumberFormatException on non-numeric text; both catch
                // branches apply the same defaults, 10 and 20.
                score = Integer.valueOf(controlInfoEnergyBean!!.getDetail("单次学分"))
                scoreTotal = Integer.valueOf(controlInfoEnergyBean!!.getDetail("任务学分"))
                incrementalScore = 0
            } catch (e: NumberFormatException) {
                score = 10
                scoreTotal = 20
                incrementalScore = 0
                e.printStackTrace()
            } catch (e: NullPointerException) {
                score = 10
                scoreTotal = 20
                incrementalScore = 0
                e.printStackTrace()
            }
            // A task total of zero stops here: the flags are left as they were and no callback is
            // registered.
            if (scoreTotal == 0) {
                return
            }
            // Example: score 10 gives target 10.0, one point per 10 of completeness.
            target = 100.0f / score//每加一分所需的播放进度
        } else {
            return  //没有微课能量配置时不记录
        }
        // New references replace the companion flags, resetting the state every instance reads.
        isfirst = AtomicReference(true)
        isEnergyFinish = AtomicReference(false)
        // Registration waits for the controller to bind; the containment check avoids adding the
        // same callback twice on repeated calls.
        ListenBookController.setBindSuccessListener {
            if (!ListenBookController.containListenBookCallback(simpleListenBookCallBack)) {
                ListenBookController.setListenBookCallBack(simpleListenBookCallBack)
            }
        }
    }

    //微课学习过程加能量
    private fun energyChange() {
        val playCompleteness: Float = ListenRangTimeReportHelper.getPlayCompleteness()
        Logger.d("微课播放进度2----1-----> 微课播放进度 $playCompleteness")
        if (playCompleteness < maxProgress) {
            if (isfirst.get() && target > 0) //第一次回调时进来统计课件播放进度和已经奖励的分数
            {
                isfirst.set(false)
                // Example: target 10 and completeness 35 give 3, so points for progress played
                // before this session are not awarded again.
                incrementalScore = (playCompleteness / target).toInt()
            }
            // At most one point per callback: with count 3, completeness 47 passes the threshold
            // of 40, the count becomes 4 and the next point needs 50.
            if (playCompleteness >= target * (incrementalScore + 1)) {
                addEnergy(mControlInfo, 1) //单个添加
                incrementalScore += 1
                Logger.d("微课播放进度2----1-----> 微课播放进度 target" + target)
                Logger.d("微课播放进度2----1-----> 微课播放进度 finalTarget$playCompleteness")
                Logger.d("微课播放进度2----1-----> 微课播放进度 incrementalScore$incrementalScore")
                Logger.d("微课播放进度2----333333-----> 微课播放进度 incrementalScore")
                return
            }
        } else  //该微课学习 播放进度达到 maxProgress, 生命值一次性给完
        {
            // From 80% on, the rest is added once: score 10 with 7 given adds 3. Nothing is added
            // if no callback below 80% has seeded the count yet.
            if (!isfirst.get() && incrementalScore < score) {
                //生命值一次加完(单次学分-已经加过的)
                addEnergy(mControlInfo, score - incrementalScore)
                // Setting the finish flag makes playUpdate stop calling energyChange.
                incrementalScore = score
                isEnergyFinish.set(true)
                Logger.d("微课播放进度 score $score incrementalScore $incrementalScore")
            }
        }
    }

    fun addEnergy(controlInfoBean: PagesDTO.ControlInfoBean?, energy: Int) {
        // Without a control bean nothing is sent.
        if (null == controlInfoBean) {
            return
        }
        // With a click-read activity present the points go to the book service and DyEnergyHelper
        // is not used.
        if (ListenBookController.hasDyComponentClickReadActivity()) {
            DyWisdomBookServiceImp.dyWisdomBookServiceImp
                .addEnergyListenBook(controlInfoBean, energy, scoreTotal)
            return
        }
        // Page node data for the book, page and section is fetched first; the two values it
        // returns are passed on when the energy is added.
        componentEnergyHelper.getEnergyDataUpdatePageSuperNode(
            ListenBookController.getBookId()!!,
            listenBookInfo.pageId,
            listenBookInfo.sectionId
        ) { first, second ->
            if (listenBookInfo.controlInfoEnergyBean != null) {
                componentEnergyHelper.addEnergy(listenBookInfo.controlInfoEnergyBean,
                    energy,
                    first,
                    second)
            }
        }
    }
}
