/*
 * Shows and drives a listen-book float control inside the book reading component. initView adds a
 * ListenBookFloatComponentView to the inflated layout. addListenFloatView then runs after
 * initView, after book init, after page changes and from onResume. It releases playback when the
 * stored listen-book id differs from this book, sets the control's visibility from the current
 * page and engine info, and runs the shared runnable either at once or 300 ms later. The runnable
 * calls sectionListenBook or controlListenBook depending on
 * ListenBookController.isListenBookSection, and both work on the float view singleton of
 * ListenBookFloatViewController.
 */
package diyi.book.listenBook

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.support.AppPrefs
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.floatView.ListenBookFloatComponentView
import com.melvonix.listenbook.floatView.ListenBookFloatViewController
import diyi.book.R
import diyi.book.bean.DyNewBook
import diyi.book.componnet.DyBaseComponent
import jalrorix.booksdk.BookSdkManager

class DyListenBookComponent(context: Context) : DyBaseComponent(context) {
    /**
     * Stays true until initView has made its first addListenFloatView call; sectionListenBook and
     * controlListenBook add the global float view only while it is true.
     */
    private var init: Boolean = true
    /**
     * Guard set for the length of an addListenFloatView call, so a re-entrant call returns at once
     * without doing anything; cleared at the end of the call.
     */
    private var callAddFloatViewFlag: Boolean = false
    lateinit var listenBookFloatComponentView: ListenBookFloatComponentView
        private set
    private lateinit var clearRecordAnswerLayout:View
    /**
     * Held in one field so the delayed path can cancel a still-pending run with removeCallbacks
     * before posting a new one.
     */
    private val runnable = Runnable {
        if (ListenBookController.isListenBookSection) {
            sectionListenBook()
        } else {
            controlListenBook()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dy_component_audio_layout
    }

    override fun initView(view: View) {
        // Kept so setAlpha can show or hide the whole inflated layout.
        clearRecordAnswerLayout = view
        if (view is ViewGroup) {
            listenBookFloatComponentView = ListenBookFloatComponentView(mContext)
            (view as ViewGroup).addView(listenBookFloatComponentView)
            // Seeds the control with the helper's section list when it already exists;
            // addListenFloatView refreshes it later.
            if (mController?.listenBookHelper?.getListenBookInfoList() != null) {
                listenBookFloatComponentView.sectionsListenBookInfoList = mController?.listenBookHelper?.getListenBookInfoList()!!
            }
        }
        // Passing false runs the runnable synchronously while init is still true, so the
        // first-open branches take effect.
        addListenFloatView(false)
        init = false
    }

    private fun listenBookFloatComponentViewLetVisible() {
        // The control becomes invisible, keeping its layout space, unless engine info exists and
        // asks for the play button.
        if (mController.bookInitializeBean == null || mController.bookInitializeBean.engine_info == null ||
            !mController.bookInitializeBean.engine_info.isIs_show_play_button) {
            listenBookFloatComponentView.letInvisible()
        } else {
            listenBookFloatComponentView.letVisible()
        }
    }

    override fun onBookInitSuccess(book: DyNewBook?) {
        super.onBookInitSuccess(book)
        if (mController?.listenBookHelper?.getListenBookInfoList() != null) {
            addListenFloatView(false)
        }
    }

    override fun onPageChanged(pageIndex: Int, isNextSuccess: Boolean) {
        super.onPageChanged(pageIndex, isNextSuccess)
        if (mController?.listenBookHelper?.getListenBookInfoList() != null) {
            // Page changes pass true, so rapid page flips collapse into one runnable run 300 ms
            // after the last change.
            addListenFloatView(true)
        }
    }
    private fun controlListenBook() {
        // The stored id is the book last listened to; the existing float view is reused only when
        // it matches this book.
        val lastListenBookId = AppPrefs.getListenBookId(mController.activity)
        if (TextUtils.equals(mController.bookId, lastListenBookId)) {
            if (ListenBookFloatViewController.Companion.InstanceHelper.instance.floatView != null) {

                val floatView = ListenBookFloatViewController.Companion.InstanceHelper.instance.floatView!!
                if (floatView.getFloatDragView() != null) {
                    // Only on the first pass is the float view re-added for this activity with the
                    // book icon and expanded; if audio is already playing, play() is called again.
                    if (init) {
                        var bookListItem = BookSdkManager.findBookListItem(mController.bookId)
                        var bookSign = bookListItem?.icon
                        ListenBookFloatViewController.Companion.InstanceHelper.instance.addFloatView(mController.activity, false, bookSign)
                        ListenBookFloatViewController.Companion.InstanceHelper.instance.expandFloatView()
                        if (ListenBookController.isPlaying()) {
                            ListenBookController.play()
                        }
                    }
                }
            }
            // These checks run after the add and expand, so shouldHideListenFloat or bookState 5
            // or 2 still end with the float view gone.
            if (mController.shouldHideListenFloat()) {
                ListenBookFloatViewController.Companion.InstanceHelper.instance.goneFloatView(mController.activity)
            }
            if (mController.bookState == 5 || mController.bookState == 2) {
                ListenBookFloatViewController.Companion.InstanceHelper.instance.goneFloatView(mController.activity)
            }
        } else {
            // When a different book was listened to last, playback is paused, the float view is
            // closed and the controller is released.
            if (ListenBookController.isPlaying()) {
                ListenBookController.resumeAndPause(true, false)
            }
            ListenBookFloatViewController.Companion.InstanceHelper.instance.closeFloatView()
            ListenBookController.release(true)
        }
    }

    private fun sectionListenBook() {
        val baseCurrentPage = mController.currentPage
        val bookListItem = BookSdkManager.findBookListItem(mController.bookId)
        val bookSign = bookListItem?.icon
        // Nothing is done when the current page does not show the listen icon.
        if (baseCurrentPage.showListenBookIcon) {
            // The float view is added only on the first pass; later passes just enable auto play
            // and expand it if audio is already playing.
            if (init) {
                if (ListenBookController.isPlaying()) {
                    ListenBookFloatViewController.Companion.InstanceHelper.instance.addFloatView(mController.activity, false, bookSign)
                    listenBookFloatComponentView.setAutoPlay(true)
                    ListenBookFloatViewController.Companion.InstanceHelper.instance.expandFloatView()

                }
            } else {
                if (ListenBookController.isPlaying()) {
                    listenBookFloatComponentView.setAutoPlay(true)
                    ListenBookFloatViewController.Companion.InstanceHelper.instance.expandFloatView()
                }
            }
            if (mController.shouldHideListenFloat()) {
                ListenBookFloatViewController.Companion.InstanceHelper.instance.goneFloatView(mController.activity)
            }
            if (mController.bookState == 5 || mController.bookState == 2) {
                ListenBookFloatViewController.Companion.InstanceHelper.instance.goneFloatView(mController.activity)
            }
        }
    }

    fun onResume() {
        if (mController?.listenBookHelper?.getListenBookInfoList() != null) {
            // Section mode passes the section list; otherwise the control info list is passed
            // together with the mode flag.
            if (ListenBookController.isListenBookSection) {
                ListenBookController.setListenBookDataList(mController?.listenBookHelper?.getListenBookInfoList()!!)
            } else {
                ListenBookController.setListenBookDataList(mController?.listenBookHelper?.controlInfoListenBookInfoList!!, ListenBookController.isListenBookSection)
            }
            addListenFloatView(false)
        }
    }

    /**
     * Runs only when listen data is present (all callers except initView check this), and at most
     * one call runs at a time.
     */
    fun  addListenFloatView(isDelayed :Boolean) {
        if(callAddFloatViewFlag){
            return
        }
        callAddFloatViewFlag = true

        val lastListenBookId = AppPrefs.getListenBookId(mController.activity)
        // release(true) runs before any visibility work whenever this book is not the one last
        // listened to.
        if (!TextUtils.equals(mController.bookId, lastListenBookId)) {
            ListenBookController.release(true)
        }
        // Outside isProProEngine, or with a bookState other than 0, 5 or 2, neither the visibility
        // update nor the runnable runs.
        if (mController.isProProEngine && (mController.bookState == 0 || mController.bookState == 5
                        || mController.bookState == 2)) {
            val baseCurrentPage = mController.currentPage
            val bookListItem = BookSdkManager.findBookListItem(mController.bookId)
            val bookSign = bookListItem?.icon
            if (baseCurrentPage.showListenBookIcon) {
                if (mController?.listenBookHelper?.getListenBookInfoList() != null) {
                    listenBookFloatComponentView.sectionsListenBookInfoList = mController?.listenBookHelper?.getListenBookInfoList()!!
                }
                updateCover(bookSign)
                listenBookFloatComponentViewLetVisible()
                val dyListenBookSectionsList = mController.newBook.dyListenBookSectionsList
                // Finds the first section whose sectionId equals the page's chaperId; a match at
                // entry 2 passes (chaperId, 2), and with no match the index is left as it was.
                if (dyListenBookSectionsList.isNotEmpty()) {
                    for (i in dyListenBookSectionsList.indices) {
                        if (baseCurrentPage.chaperId == dyListenBookSectionsList[i].sectionId) {
                            listenBookFloatComponentView.setCurrentSectionIdIndex(baseCurrentPage.chaperId, i)
                            break
                        }
                    }
                }

            } else {
                // Gone, unlike the invisible state set by listenBookFloatComponentViewLetVisible,
                // so it takes no layout space.
                listenBookFloatComponentView.letGone()
            }
            if(isDelayed) {
                // Cancels any earlier pending run, so only the latest delayed run fires.
                listenBookFloatComponentView.removeCallbacks(runnable)
                listenBookFloatComponentView.postDelayed(runnable, 300)
            }
            else{
                runnable.run()
            }
        }
        callAddFloatViewFlag = false
    }

    private fun updateCover(bookSign: String?) {
        // A null icon, from a missing book list item or an item without an icon, leaves the
        // current cover unchanged.
        if (bookSign != null) {
            listenBookFloatComponentView.updateCover(bookSign)
        }
    }
    fun setAlpha(alpha :Float){
        // Only exactly 1.0f shows the layout; any other alpha, even 0.99f, makes it gone.
        if(alpha==1.0f){
            clearRecordAnswerLayout.letVisible()
        } else{
            clearRecordAnswerLayout.letGone()
        }
    }

}
