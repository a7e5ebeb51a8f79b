/*
 * Tracks per user and book whether answers were viewed today: saveSeeAnswerTime stores today's
 * date string under a key built from userid, bookId and INPUT_ANSWER_TIME, and answerExpired
 * returns true unless the stored value equals today's string, so a date saved on an earlier day
 * counts as expired.
 */
package app.book.helper

import android.text.TextUtils

import com.brirafen.tools.preferences.BookPreferences
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.DateUtil

object SeeAnswerHelper {

    const val INPUT_ANSWER_TIME = "input_answer_time"
    fun answerExpired(userid:String,bookId:String):Boolean{
        CommonLogger.functionEnter("answerExpired", "userid:"+userid, "bookId:"+bookId)
        val  isExpired = !TextUtils.equals(DateUtil.formatCurrentTimeYMD(),BookPreferences.getSeeAnswerTime("${userid}_${bookId}_${INPUT_ANSWER_TIME}"))
        CommonLogger.commonLogger("isExpired:"+isExpired)
        return isExpired
    }
    fun saveSeeAnswerTime(userid:String,bookId:String){
        CommonLogger.functionEnter("saveSeeAnswerTime", "userid:"+userid, "bookId:"+bookId)
        BookPreferences.saveSeeAnswerTime("${userid}_${bookId}_${INPUT_ANSWER_TIME}",DateUtil.formatCurrentTimeYMD())
    }
}
