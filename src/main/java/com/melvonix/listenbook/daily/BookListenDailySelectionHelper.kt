/*
 * Lets a listening screen browse and preview books from a daily selection while leaving the shared
 * ListenBookController alone until the user acts. The constructor parses JSON selection data,
 * falling back to the raw string last kept in the companion field, into a DailySelectionInfo.
 * playBookData then attaches a chapter list to the chosen item, taken from the controller's cache,
 * from the item itself, or from a provider request. Query and control methods go straight to the
 * controller when not in daily mode or when the controller already holds the current item's book.
 * Otherwise they answer from the item, or first load it into the controller through
 * playingBookCallback and then run switchBookUpdateUI so the UI can refresh. topRecycleShow and
 * dailySelectionItem drive the horizontal tab row of books.
 */
package com.melvonix.listenbook.daily

import android.content.Context
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.support.AppPrefs
import com.brirafen.common.router.listenbook.ListenBookWisdomBookProviderWrap
import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.StringUtil
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.model.DailySelectionInfo
import com.melvonix.listenbook.model.DailySelectionItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrorix.commonlib.activity.AbsFunctionActivity
import com.jalrorix.tools.CenterLayoutManager
import diyi.book.R
import diyi.book.bean.ListenBookInfo
import diyi.book.bean.ListenBookInfoList

class BookListenDailySelectionHelper(dailySelectionInfoRawData: String?, val context: Context) {
    /**
     * Created in topRecycleShow; while null, dailySelectionItem updates selection flags without
     * refreshing any view.
     */
    private var bookTabAdapter: BookDailySelectionAdapter? = null

    private var dailySelectionInfo: DailySelectionInfo? = null
    /**
     * Item last passed to playBookData; comparing its bookid with the controller's book id decides
     * where most methods below send their calls.
     */
    private var currentDailySelectionInfo: DailySelectionItem? = null
    /**
     * True whenever non-empty raw data was found, even if parsing failed and dailySelectionInfo
     * stayed null.
     */
    var isDailySelection: Boolean = false
    var initData=false



    /**
     * Runs after a selection book has been loaded into the controller and before the pending
     * control call is forwarded.
     */
    var switchBookUpdateUI: () -> Unit = {}

    companion object {
        /**
         * Shared by all instances; init writes the string it used here, so a helper built later
         * without data reuses it.
         */
        @JvmField
        var dailySelectionInfoRawData: String? = null

        // Whether the book currently held by the controller is one of the daily selection books;
        // falls back to parsing the cached raw data when no info is given
        fun isCurrentBookInSelection(info: DailySelectionInfo?): Boolean {
            var isCurrent = false
            if (ListenBookController.isListenBookSection) {
                val bookId = ListenBookController.getBookId()
                // Parses the cached string only when no info is passed; a parse error is logged
                // and counts as not in the selection.
                val dailySelectionInfo: DailySelectionInfo? = info ?: if (StringUtil.stringIsNotEmpty(
                        dailySelectionInfoRawData
                    )
                ) try {
                    Gson().fromJson(
                        dailySelectionInfoRawData,
                        object : TypeToken<DailySelectionInfo?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    LOG.e("解析异常:" + e.localizedMessage)
                    null
                } else null
                // Any list entry whose bookid equals the controller's book id makes the result
                // true; outside a listen-book section it is always false.
                dailySelectionInfo?.list?.forEach { book ->
                    if (bookId == book.bookid) {
                        isCurrent = true
                    }
                }
            }
            return isCurrent
        }
    }

    init {
        // An empty constructor argument falls back to the shared cached string.
        var rawData = dailySelectionInfoRawData
        if (!StringUtil.stringIsNotEmpty(rawData)) {
            rawData = BookListenDailySelectionHelper.dailySelectionInfoRawData
        }
        rawData?.let { daily ->

            isDailySelection = StringUtil.stringIsNotEmpty(daily)
            // On a parse error dailySelectionInfo stays null, so listenerPageData returns an empty
            // list while daily mode stays on.
            if (isDailySelection) {
                dailySelectionInfo =
                    try {
                        Gson().fromJson(daily, object : TypeToken<DailySelectionInfo>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LOG.e("解析异常:" + e.localizedMessage)
                        null
                    }
            }
            BookListenDailySelectionHelper.dailySelectionInfoRawData = daily
        }
    }

    fun switchBookUpdateUI(function: () -> Unit) {
        switchBookUpdateUI = function
    }

    fun initOpenListenBook(context: AbsFunctionActivity, playFun: (Int) -> Unit) {
        // Reports where the chosen item sits in listenerPageData; indexOf gives -1 when it is
        // absent.
        val playIndex = {
            initData=true
            playFun.invoke(listenerPageData().indexOf(currentDailySelectionInfo))
        }
        val bookId = ListenBookController.getBookId()
        // Defaults to the first daily book, if there is one; a later match on
        // the controller's book id replaces it.
        var book = dailySelectionInfo?.list?.firstOrNull()
        if (StringUtil.stringIsNotEmpty(bookId)) {
            dailySelectionInfo?.list?.forEach { item ->
                if (bookId == item.bookid) {
                    book = item
                }
            }
        }

        // Auto-plays only when the controller is idle, so a book that is already playing keeps
        // playing and the UI just gets the index.
        book?.let {
            it.select = true
            playBookData(
                context,
                it,
                !ListenBookController.isPlaying(),
                playIndex
            )
        }
    }


    fun updateMenuDataState(clickListenIndex: Int) {
        // While the previewed book is not the controller's, chapter highlight flags are kept on
        // the item's own list; -1 or a locked chapter leaves them unchanged.
        if (isDailySelection&&ListenBookController.getBookId()!=currentDailySelectionInfo?.bookid) {
            if (clickListenIndex == -1) {
                return
            }
            if (getBookChapterList()?.get(clickListenIndex)?.isLock == true) return
            getBookChapterList()?.forEach {
                it.state = false
            }

            // Marks the clicked chapter only; the return leaves the whole function, not just the
            // loop.
            getBookChapterList()?.forEachIndexed { index, book ->
                if (clickListenIndex == index) {
                    book.state = true
                    return
                }
            }
        }else ListenBookController.updateMenuDataState(clickListenIndex)
    }

    /**
     * With autoPlay the book is loaded into the controller and playIndex runs only if its chapter
     * list is non-empty; without it playIndex runs at once.
     */
    internal fun gotoAutoPlay(autoPlay: Boolean, book: DailySelectionItem, playIndex: (() -> Unit)?){
        if (autoPlay) {
            playingBookCallback(book, playIndex)
        } else {
            playIndex?.invoke()
        }
        initData=true
    }
    fun playBookData(
        activity: AbsFunctionActivity,
        item: DailySelectionItem,
        isAutoPlay: Boolean = false,
        playFun: (() -> Unit)? = null
    ) {
        // Set before any branch, so routing methods point at this item even while the request
        // below is still pending.
        currentDailySelectionInfo = item
        //已经缓存数据
        val currentBookId = item.bookid
        // When the prefs book id equals this item's and the controller already has its chapters,
        // the item shares the controller's list instead of asking for it again.
        if (TextUtils.equals(currentBookId, AppPrefs.getListenBookId(activity))
        ) {
            val book=ListenBookController
            if(book.isListenBookSection&&book.getBookChapterList()?.isNotEmpty()==true) {
                item.listenBookInfoList = book.mListenBookDataList
                gotoAutoPlay(isAutoPlay, item, playFun)
                return
            }

        }

        item.listenBookInfoList?.let {
            gotoAutoPlay(isAutoPlay, item, playFun)
            return
        }
        // An empty or unexpected reply still reaches gotoAutoPlay, but with no chapter list
        // playingBookCallback does nothing.
        ListenBookWisdomBookProviderWrap.bookIdSectionList(
            activity,
            currentBookId, callback = { _, _, data ->
                if (data is ListenBookInfoList && data.bookList?.isNotEmpty() == true) {
                    item.listenBookInfoList = data
                    val playId = item.section_id
                    // The chapter whose sectionId equals the item's section_id sets playIndex and
                    // currentListenBookInfo; with no match both keep their earlier values.
                    item.listenBookInfoList?.bookList?.forEach {
                        if (it.sectionId == playId) {
                            item.playIndex =
                                item.listenBookInfoList?.bookList?.indexOf(it)
                            item.currentListenBookInfo = it
                        }
                    }
                }

                //播放列表数据
                gotoAutoPlay(isAutoPlay, item, playFun)
            })
    }

    /**
     * The same routing rule as below: use the controller when it holds this item's book, else use
     * the item's saved chapter.
     */
    fun getCurrentPlayListenBookInfoList(): ListenBookInfo? {
        return if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) ListenBookController.getCurrentPlayListenBookInfoList() else currentDailySelectionInfo?.currentListenBookInfo
    }

    val currentIndex: Int get() {
        // Falls back to 0 when the item has no known play index.
        return if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) ListenBookController.getCurrentIndex() else currentDailySelectionInfo?.playIndex ?: 0
    }

    fun getBookChapterList(): List<ListenBookInfo>? {
        // Unlike the other getters, daily mode always returns the item's list, even when the
        // controller holds the same book.
        return if (!isDailySelection) ListenBookController.getBookChapterList() else currentDailySelectionInfo?.listenBookInfoList?.bookList
    }

    fun isPlaying(): Boolean {
        // A book that is only being previewed is reported as not playing.
        return if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) ListenBookController.isPlaying() else  {
            false
        }
    }

    fun resumeAndPause(pause: Boolean, fromUser: Boolean) {
        if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) ListenBookController.resumeAndPause(
            pause,
            fromUser
        ) else {
            // Loads the previewed book first; the real resume or pause runs after the UI has been
            // told about the switch.
            currentDailySelectionInfo?.let { playingBookCallback(it){
                switchBookUpdateUI.invoke()
                ListenBookController.resumeAndPause(pause,
                    fromUser)
            } }

        }
    }

    fun play(index: Int) {

        if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) ListenBookController.play(
            index
        ) else {
            currentDailySelectionInfo?.let { playingBookCallback(it){
                switchBookUpdateUI.invoke()
                ListenBookController.play(index)
            } }
        }
    }

    /**
     * Releases the controller before installing the item's chapters, then picks the chapter
     * matching section_id; if none matches, index stays -1.
     */
    fun playingBookCallback(item: DailySelectionItem, playIndex: (() -> Unit)?) {
        val playId = item.section_id
        item.listenBookInfoList?.let { info ->
            info.bookList?.let { bookList ->
                if (info.bookList!!.isNotEmpty()) {
                    ListenBookController.release(true)
                    ListenBookController.setListenBookDataList(info)
                    if (!isCurrentBookInSelection(dailySelectionInfo)) {
                        var index = -1
                        ListenBookController.getBookChapterList()?.let { play ->
                            play.forEach {
                                if (it.sectionId == playId) {
                                    index = ListenBookController.getBookChapterList()!!
                                        .indexOf(it)
                                }
                            }
                        }
                        // Skips play when the matched chapter is already the controller's current
                        // one, so playback is not restarted.
                        if (index != ListenBookController.getCurrentIndex()) {
                            ListenBookController.play(index)
                        }
                    }
                    // Binds the playback service after the list is installed; playIndex runs only
                    // after this.
                    initListenBookListener()
                    playIndex?.invoke()
                }
            }
        }
    }
    val playChapterId: Int get() {
        if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) return ListenBookController.getPlayChapterId()
        // -1 when no item has been chosen yet.
        return currentDailySelectionInfo?.section_id?:-1
    }

    fun dragTime(dragTime: Long) {
        if (!isDailySelection||ListenBookController.getBookId()==currentDailySelectionInfo?.bookid) ListenBookController.dragTime(dragTime) else {
            currentDailySelectionInfo?.let { playingBookCallback(it){
                switchBookUpdateUI.invoke()
                ListenBookController.dragTime(dragTime)
            } }

        }
    }

    val bookId: String? get() {
        // In daily mode this is the previewed item's book, which may differ from what the
        // controller is playing.
        if (!isDailySelection) return ListenBookController.getBookId()
        return currentDailySelectionInfo?.bookid
    }

    private fun initListenBookListener() {
        ListenBookController.apply {
            // Once the service is bound, playback starts at the controller's current chapter.
            setBindSuccessListener {
                ListenBookController.play(ListenBookController.getCurrentIndex())
            }
            initBindService()
            // Saves the book id in prefs, which is the value playBookData compares against on a
            // later call.
            AppPrefs.setListenBookId(AppUtil.app, bookId)
        }

    }

    /**
     * A tab click first updates the selection flags through dailySelectionItem, then passes the
     * chosen book to selectListener.
     */
    fun topRecycleShow(dailyRc: RecyclerView, selectListener: (book: DailySelectionItem) -> Unit) {
        dailySelectionInfo?.list?.let { list ->
            bookTabAdapter = BookDailySelectionAdapter(list) { _, view, position ->
                var book = dailySelectionItem(list, position)
                book?.let { selectListener(it) }
            }

            dailyRc.adapter = bookTabAdapter
            dailyRc.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL)
            //处理可横向滚动的recyclerView  居中显示问题
            if (list.size > 2) {
                //部分手机底部打开的recyclerView居中显示不全  适当减少左margin
                (dailyRc.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = dailyRc.resources.getDimension(R.dimen.dp_80).toInt()
                    dailyRc.layoutParams = this
                }
            }
        }

    }

    /**
     * Sets select on the item at position and clears it on every other; an out-of-range position
     * clears all and returns null.
     */
    fun dailySelectionItem(
        list: MutableList<DailySelectionItem>,
        position: Int
    ): DailySelectionItem? {
        val itemsCount: Int = list.size
        var currentDailySelectionItem: DailySelectionItem? = null
        for (i in 0 until itemsCount) {
            val book = list[i]
            book.select = (i == position)
            if (i == position) {
                currentDailySelectionItem = book
            }
        }
        bookTabAdapter?.notifyDataSetChanged()
        return currentDailySelectionItem
    }

    fun listenerPageData(): MutableList<DailySelectionItem> {
        // In daily mode the parsed list itself is returned, so select flags changed elsewhere show
        // here; otherwise a new one-item list is built from the controller's book.
        val list = if (isDailySelection) dailySelectionInfo?.list ?: mutableListOf()
        else mutableListOf(
            DailySelectionItem(
                ListenBookController.getBookId()?:"",
                "",
                ListenBookController.getBookName()?:"", ListenBookController.getPlayChapterId()
            )
        )
        return list
    }
}
