/*
 * Keeps one listen-book floating view and attaches it to, or detaches it from, an activity's
 * content FrameLayout. addFloatView posts a PauseAudioBookEvent and detaches any current view. It
 * then stores the cube-camp flag on ListenBookController, reuses or creates the view, attaches it,
 * makes it visible and passes autoPlay on. removeFloatView detaches the view but keeps the
 * instance for the next add, while releaseFloatView detaches it and drops it, so a later add
 * builds a new one. goneFloatView and visibleFloatView act only when the activity's content
 * already holds the drag view.
 */
package com.melvonix.listenbook.floatView

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.utils.CommonLogger
import com.melvonix.listenbook.ListenBookController
import com.jalrorix.commonlib.event.PauseAudioBookEvent
import diyi.book.R
import jalrorix.booksdk.DyWisdomBookServiceImp
import org.greenrobot.eventbus.EventBus

class ListenBookFloatViewController {

    private var mFloatView: ListenBookFloatView? = null

    /**
     * Set to true once removeFloatView detaches an existing view, and reset to false by
     * addFloatView; releaseFloatView leaves it unchanged.
     */
    private var mFloatViewRemove = false
    val floatView
        get() = mFloatView

    fun addFloatView(activity: Activity, autoPlay: Boolean = false, cover: String? = null) {
        EventBus.getDefault().post(PauseAudioBookEvent())
        // A View that still has a parent cannot be added to another one, so the old attachment has
        // to be dropped before the addView below.
        removeFloatView()
        CommonLogger.functionEnter("addFloatView", "autoPlay:${autoPlay}", "cover:${cover}")
        ListenBookController.isCubeCamp = DyWisdomBookServiceImp.dyWisdomBookServiceImp
            .isCubeCampVersion(activity)
        CommonLogger.commonLogger("addFloatView  isCubeCamp=${ListenBookController.isCubeCamp} 设置参数")
        if (null == mFloatView) {
            // Built on the application context rather than the activity, so the one instance can
            // be re-added to the roots of later activities.
            mFloatView = ListenBookFloatView(ActivityUtil.application)
        }
        updateCover(cover)
        // If the content root cannot be found, nothing is attached here.
        getActivityRoot(activity)?.addView(mFloatView)
        mFloatViewRemove = false
        // A view hidden by goneFloatView stays GONE across remove and re-add, so it is shown again
        // here.
        if (isGone()) {
            mFloatView?.letVisible()
        }
        setAutoPlay(autoPlay)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mFloatView?.setAutoPlay(autoPlay)
    }

    /**
     * Returns the window's android.R.id.content container; a null activity, or a root that is not
     * a FrameLayout, gives null.
     */
    fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (null == activity) {
            return null
        }
        return try {
            (activity.window.decorView.findViewById(android.R.id.content) as FrameLayout)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun updateCover(cover: String?) {
        if (null != cover) {
            mFloatView?.updateCover(cover)
        }
    }

    fun removeFloatView() {
        CommonLogger.functionEnter("removeFloatView")
        // The parent is read before release() so the view can still be detached from it
        // afterwards.
        val parent = mFloatView?.parent as? FrameLayout
        mFloatView?.let {
            mFloatView?.release()
            parent?.removeView(it)
            mFloatViewRemove = true
        }
    }

    fun floatViewRemove() = mFloatViewRemove

    fun releaseFloatView() {
        // Marks the current item as finished when progress is above 80; for example 81 sets the
        // flag and 80 does not, and a null progress counts as 0.
        if ((ListenBookController.getCurrentPlayListenBookInfoList()?.studyProgress ?: 0) > 80) {
            ListenBookController.getCurrentPlayListenBookInfoList()?.isListenFinish = true
        }
        CommonLogger.functionEnter("releaseFloatView")
        val parent = mFloatView?.parent as? FrameLayout
        mFloatView?.let {
            parent?.removeView(it)
            mFloatView = null
        }
    }

    /**
     * The view's own close runs before the controller detaches and drops it.
     */
    fun closeFloatView() {
        mFloatView?.closeFloatView()
        releaseFloatView()
    }

    fun expandFloatView() {
        mFloatView?.expandFloatView(false)
    }

    fun goneFloatView(context: Context) {
        if (context !is Activity) return
        CommonLogger.functionEnter("goneFloatView")
        if (isAdd(context)) {
            mFloatView?.letGone()
        }
    }

    fun visibleFloatView(context: Context) {
        if (context !is Activity) return
        CommonLogger.functionEnter("visibleFloatView")
        if (isAdd(context)) {
            mFloatView?.letVisible()
        }
    }

    /**
     * True only when a view with id floatDragView exists somewhere under this activity's content
     * root.
     */
    fun isAdd(activity: Activity): Boolean {
        val view = getActivityRoot(activity)?.findViewById<ListenBookDragView?>(R.id.floatDragView)
        CommonLogger.functionExecute("isAdd", "isAdd:${view != null}")
        return view != null
    }


    fun isGone(): Boolean {
        return mFloatView?.visibility == View.GONE
    }

    fun viewExpand() = mFloatView?.viewExpand ?: false

    companion object {

        @JvmField
        val LISTEN_BOOK_WHITE_LIST = mutableListOf(
            "com.valletix.jalrorix.ui.MainActivity"
            , "diyi.book.views.DyComponentClickReadActivity"
            , "com.melvonix.listenbook.DyListenBookDetailActivity"
            , "com.valletix.jalrorix.book.bclist.DYBookClassNewListActivity"
            , "com.valletix.jalrorix.book.bclist.readlist.DYBookReadListActivity"
            , "com.valletix.jalrorix.book.DYAllBookClassifyListActivity"
            , "com.valletix.jalrorix.web.PopWebViewActivity"
            , "com.jalrorix.lib.share_pay_login_lib.share.activity.ShareDialogActivity"
            , "com.valletix.jalrorix.nativepage.GradeTermDialogActivity"
            , "diyi.book.EnergyRuleActivity"
            , "diyi.allbook.ui.AllBookActivity"
            , "com.valletix.jalrorix.ui.preReview.ui.PreReviewActivity"
        )

        //只在部分页面添加
        @JvmField
        val LISTEN_BOOK_ADD_VIEW_LIST = mutableListOf(
            "com.valletix.jalrorix.ui.MainActivity"
            , "diyi.allbook.ui.AllBookActivity"
            , "com.valletix.jalrorix.book.bclist.readlist.DYBookReadListActivity"
            , "com.valletix.jalrorix.book.DYAllBookClassifyListActivity"
            , "com.valletix.jalrorix.ui.preReview.ui.PreReviewActivity"

        )

        /**
         * Returns the instance held by InstanceHelper, which is created on first access to that
         * object.
         */
        @JvmStatic
        fun getInstance(): ListenBookFloatViewController {
            return InstanceHelper.instance
        }

        object InstanceHelper {
            val instance = ListenBookFloatViewController()
        }

    }

}
