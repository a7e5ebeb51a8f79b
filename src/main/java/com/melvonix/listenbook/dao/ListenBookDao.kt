/*
 * Stores audiobook listening progress for each user in a greenDAO table, where a row is matched by
 * book id, selection id, audio url, control id and the logged-in user's id. Saving progress
 * updates or creates that row, but saves are throttled by one timestamp shared by all calls. The
 * state update only sets the finish flag on an existing row, or creates a complete new row.
 * Reading returns every row of one book for the current user.
 */
package com.melvonix.listenbook.dao

import com.jalrorix.greendao.entity.ListenBookProgressInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.Utils
import dao.DaoManager
import diyi.book.greendao.gen.ListenBookProgressInfoDao
import diyi.book.greendao.gen.ListenBookProgressInfoDao.Properties

object ListenBookDao {
    /**
     * Time in milliseconds of the last accepted save. It is shared across all books, so a save for
     * another book within a second is also dropped.
     */
    private var mLastTime = 0L
    private fun listenBookDao() = DaoManager.getInstance().getDao(ListenBookProgressInfoDao::class.java)

    fun saveListenBookProgress(bookId: String,selectionId: Int,position: Long,progress: Int,mp3Url: String,controlId: Int = -1) {
        // Runs only if more than 1000 ms have passed: after a save accepted at 5000, calls at 5800
        // or exactly 6000 are skipped and one at 6001 goes through.
        if (System.currentTimeMillis() - mLastTime > 1000) {
            mLastTime = System.currentTimeMillis()
        val queryBuilder = listenBookDao().queryBuilder()
        ActivityTracker.getApp()
        // unique() returns null when no row matches this five-key lookup, and greenDAO throws if
        // more than one row matches.
        val unique = queryBuilder.where(
            Properties.BookId.eq(bookId),
            Properties.SelectionId.eq(selectionId),
            Properties.Mp3Url.eq(mp3Url),
            Properties.ControlId.eq(controlId),
            Properties.User_id.eq(Utils.getLoginUserId())).build().unique()
        val progressInfo: ListenBookProgressInfo
        if (unique != null) {
            progressInfo = unique
            progressInfo.bookId = bookId
            progressInfo.progress = progress
            progressInfo.position = position
            progressInfo.selectionId = selectionId
            progressInfo.mp3Url = mp3Url
            ActivityTracker.getApp()
            progressInfo.user_id = Utils.getLoginUserId()
            progressInfo.controlId = controlId
        } else {
            progressInfo = ListenBookProgressInfo()
            progressInfo.bookId = bookId
            progressInfo.selectionId = selectionId
            progressInfo.position = position
            progressInfo.progress = progress
            progressInfo.mp3Url = mp3Url
            ActivityTracker.getApp()
            progressInfo.user_id = Utils.getLoginUserId()
            progressInfo.controlId = controlId
        }
        // insertOrReplace writes the row whether it was found or newly built, so one call covers
        // both update and insert.
        val columnId = listenBookDao().insertOrReplace(progressInfo)
        "===columnId==$columnId"
        }
    }

    /**
     * 听力开始或者完成的时候保存听力状态
     * true:听力完成
     * false:开始听力
     */
    fun updateListenBookState(bookId: String,selectionId: Int,mp3Url: String,controlId: Int,position: Long,progress: Int,isListenFinish:Boolean = true){
        val queryBuilder = listenBookDao().queryBuilder()
        ActivityTracker.getApp()
        val progressInfo = queryBuilder.where(
            Properties.BookId.eq(bookId),
            Properties.SelectionId.eq(selectionId),
            Properties.Mp3Url.eq(mp3Url),
            Properties.User_id.eq(Utils.getLoginUserId()),
            Properties.ControlId.eq(controlId)
            ).build().unique()

        if (progressInfo != null) {
            // An existing row keeps its stored position and progress, and only the finish flag
            // changes here.
            progressInfo.isListenFinish = isListenFinish
            listenBookDao().update(progressInfo)
        }else{
            val pInfo = ListenBookProgressInfo()
            pInfo.bookId = bookId
            pInfo.selectionId = selectionId
            pInfo.position = position
            pInfo.progress = progress
            pInfo.mp3Url = mp3Url
            ActivityTracker.getApp()
            pInfo.user_id = Utils.getLoginUserId()
            pInfo.controlId = controlId
            pInfo.isListenFinish = isListenFinish
            listenBookDao().insertOrReplace(pInfo)
        }

    }

    fun queryListenBookProgress(bookId: String): List<ListenBookProgressInfo> {
        val queryBuilder = listenBookDao().queryBuilder()
        ActivityTracker.getApp()
        return queryBuilder.where(
            Properties.BookId.eq(bookId),
            Properties.User_id.eq(Utils.getLoginUserId())).build().list()
    }
}
