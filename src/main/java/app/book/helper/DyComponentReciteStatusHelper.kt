/*
 * Merges recite and follow-read evaluation results held in a local GreenDAO table with newly
 * received ones, writes them back with an upload status, and marks the matching controls on the
 * controller's current page as done with their score. handleReciteInfo either hands the results to
 * a listener or merges them with the rows stored for the current page and logged-in user.
 * saveRecite2DB upserts a row keyed by book, page, interaction, eval id and user. Uploads run on
 * the IO dispatcher through the controller's wisdomComponentVm, and each outcome is stored as
 * status 1 on success or 2 on failure, which queryAllReciteFailure reads back.
 */
package app.book.helper

import android.annotation.SuppressLint
import android.text.TextUtils
import com.jalrorix.greendao.entity.ReciteInfo
import com.jalrorix.util.Utils
import app.listener.ListResultListener
import diyi.book.controller.DyBaseClickReadController
import diyi.book.greendao.gen.ReciteInfoDao
import dao.DaoManager
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DyComponentReciteStatusHelper(val mController: DyBaseClickReadController) {
    /**
     * Looked up from the DaoManager singleton on every access rather than held in a field.
     */
    val reciteInfoDao: ReciteInfoDao
        get() = DaoManager.getInstance().getDao(ReciteInfoDao::class.java) as ReciteInfoDao


    /**
     * 统一处理跟读、背诵合成分数
     */
    fun handleReciteInfo(listener: ListResultListener<ReciteInfo>?, reciteList: ArrayList<ReciteInfo>) {
        // With a listener, the list is passed on unchanged, nothing is saved and the page's
        // controls are left untouched.
        if (listener != null) {
            listener.success(reciteList)
        } else {
            val currentPage = mController.currentPage
            val localReciteData = queryCurrentPageReciteInfo(currentPage.id)
            val reciteInfo = ArrayList<ReciteInfo>()

            if (reciteList.isNotEmpty() && localReciteData.isNotEmpty()) {
                reciteInfo.addAll(localReciteData)
                reciteInfo.addAll(reciteList)
                // Walks from the end and compares each entry with every earlier one sharing its
                // interaction_eval_id, dropping the one with the older timestamp; e.g. a local row
                // for id 7 at time 100 and an incoming one at 120 leaves only the incoming one.
                // getOrNull skips an index that earlier removals have pushed past the list's end.
                for (i in reciteInfo.indices.reversed()) {
                    val next = reciteInfo.getOrNull(i) ?: continue
                    for (k in i - 1 downTo 0) {
                        if (TextUtils.equals(
                                next.interaction_eval_id.toString(),
                                reciteInfo[k].interaction_eval_id.toString()
                            )
                        ) {//判断是否是同一条数据 时间戳判断是否需要去掉数据
                            // With equal timestamps the earlier entry is dropped; local rows are
                            // added first, so on a tie the incoming entry is kept.
                            if (next.eval_timestamp >= reciteInfo[k].eval_timestamp) {
                                reciteInfo.remove(reciteInfo[k])
                            } else {
                                reciteInfo.remove(next)
                            }
                        }
                    }
                }
                // After merging, every remaining entry is saved again with status 1, local rows
                // included, except rows whose upload failed, which keep status 2.
                reciteInfo.forEach {
                    addReciteDB(it, if (it.status == 2) 2 else 1)
                }

            } else {//有一个是空原数据
                // In this branch local rows are only used for scoring and are not rewritten; only
                // incoming entries are saved, all with status 1.
                if (localReciteData.isNotEmpty()) {
                    reciteInfo.addAll(localReciteData)
                }
                if (reciteList.isNotEmpty()) {
                    reciteInfo.addAll(reciteList)
                    reciteList.forEach {
                        addReciteDB(it, 1)
                    }
                }
            }

            //合成结束更新实体类分数
            if (currentPage.hasControllInfo()) {
                // Each control takes the score of the first merged entry whose eval id equals its
                // controlId; controls with no match keep their previous state.
                currentPage.control_info.forEach { bean ->
                    val controlId = bean.controlId
                    for (info in reciteInfo) {
                        if (TextUtils.equals(info.interaction_eval_id.toString(), controlId)) {
                            bean.isDone = true
                            bean.digitalScore = info.score
                            break
                        }
                    }
                }
            }

        }
    }


    /**
     * 将数据及上传状态存入本地数据库
     */
    internal fun addReciteDB(info: ReciteInfo, localStatus: Int) {
        // Status and user id are set on the caller's own object before saving.
        info.status = localStatus
        info.user_id = Utils.getLoginUserId()
        saveRecite2DB(info)
    }

    /**
     * 保存到数据库
     */
    private fun saveRecite2DB(info: ReciteInfo) {
        // unique() yields the single matching row, or null when none exists.
        var reciteInfo = reciteInfoDao.queryBuilder().where(
                    ReciteInfoDao.Properties.Bookid.eq(info.bookid),
                    ReciteInfoDao.Properties.Page_id.eq(info.page_id),
                    ReciteInfoDao.Properties.Interaction_id.eq(info.interaction_id),
                    ReciteInfoDao.Properties.Interaction_eval_id.eq(info.interaction_eval_id),
                    ReciteInfoDao.Properties.User_id.eq(Utils.getLoginUserId())
                )
                .build().unique()
        // The stored row's fields are overwritten so insertOrReplace keeps that row's key; when no
        // row exists, the passed object itself is inserted.
        if (reciteInfo != null) {
            reciteInfo.bookid = info.bookid
            reciteInfo.page_id = info.page_id
            reciteInfo.section_id = info.section_id
            reciteInfo.score = info.score
            reciteInfo.interaction_id = info.interaction_id
            reciteInfo.interaction_eval_id = info.interaction_eval_id
            reciteInfo.track_info = info.track_info
            reciteInfo.user_id = info.user_id
            reciteInfo.eval_timestamp = info.eval_timestamp
            reciteInfo.status = info.status
        } else {
            reciteInfo = info
        }
        reciteInfoDao.insertOrReplace(reciteInfo)
    }

    /**
     * 查询所有上传失败的数据
     */
    fun queryAllReciteFailure(): List<ReciteInfo> {
        // This query has no user filter, so it returns failed rows for every user.
        return reciteInfoDao.queryBuilder().where(
                ReciteInfoDao.Properties.Status.eq(2)
            ).build().list()
    }

    /**
     * 查询当前页录音数据
     */
    fun queryCurrentPageReciteInfo(pageId: Int): List<ReciteInfo> {
        val localReciteData =
            reciteInfoDao.queryBuilder().where(
                ReciteInfoDao.Properties.Page_id.eq(pageId),
                ReciteInfoDao.Properties.User_id.eq(Utils.getLoginUserId())
            ).build().list()
        return localReciteData
    }

    /**
     * 根据controlId查询本地已经评测的数据
     */
    fun queryReciteDataByControlId(controlScoreId: String): ReciteInfo? {
        // Matches on eval id and user only, without book or page.
        return reciteInfoDao.queryBuilder()
                .where(
                        ReciteInfoDao.Properties.Interaction_eval_id.eq(controlScoreId),
                        ReciteInfoDao.Properties.User_id.eq(Utils.getLoginUserId())
                )
                .build().unique()
    }

    /**
     * 遍历上传录音到服务器
     */
    fun uploadRecite2Oss(reciteInfo: ReciteInfo) {
        val trackInfoList = reciteInfo.track_info
        // Starts one upload per track_info entry, each sending the whole reciteInfo, and the
        // callback that arrives last decides the stored status.
        GlobalScope.launch(Dispatchers.IO) {
            val countDownLatch = CountDownLatch(trackInfoList.size)
            for (info in trackInfoList) {
                uploadReciteData2Server(reciteInfo, {
                    addReciteDB(reciteInfo, 1)
                }) {
                    addReciteDB(reciteInfo, 2)
                }

            }
        }
    }

    /**
     * 上传评测结果到服务端
     */
    @SuppressLint("CheckResult")
    fun uploadReciteData2Server(evalInfo: ReciteInfo, successListener: () -> Unit, errorListener: () -> Unit) {
        mController.wisdomComponentVm.reciteReportData(evalInfo, {
            // Only a retcode equal to "SUCC" counts as success; any other retcode, or the
            // request's own failure callback, reports an error.
            if (TextUtils.equals(it["retcode"].asString, "SUCC")) {
                successListener.invoke()
            } else {
                errorListener.invoke()
            }
        }, {
            errorListener.invoke()
        })
    }
}
