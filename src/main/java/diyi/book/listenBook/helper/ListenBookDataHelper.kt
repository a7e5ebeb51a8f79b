/*
 * Opens a book for listening and hands the caller the open result, the parsed book and a playlist
 * object. bookIdSectionList stores a callback in a field, builds an open action as JSON and passes
 * it to openDyBook. openDyBook maps that action onto a BookEngineParam and asks BookOpenController
 * to open the book. The controller's completion drives dyOpenListenBookOnlyGetBookData, which
 * decrypts the book data on an IO thread and falls back to dyInitNewBookNoJiaMi on one decryption
 * error. Both paths end in dyOpenListenBook, which sets the start index and init info on
 * ListenBookController and fires the stored callback on the main thread.
 */
package diyi.book.listenBook.helper

import android.app.Activity
import android.text.TextUtils

import com.brirafen.common.bean.BookInitializeInfo
import com.brirafen.common.bean.OpenBookAction
import com.melvonix.listenbook.ListenBookController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jalrorix.commonlib.activity.AbsFoundationActivity
import com.brirafen.common.api.ApiHandler
import com.jalrorix.greendao.entity.BookListItem
import com.brirafen.tools.utils.GsonUtil.createGsonString
import com.jalrorix.util.CommonLogger

import diyi.book.bean.DYBookBuyType
import diyi.book.bean.DyNewBook
import diyi.book.bean.ListenBookInfoList
import app.book.helper.BookDecryptor

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

import jalrorix.booksdk.BookSdkManager
import jalrorix.booksdk.bean.BookEngineParam
import jalrorix.booksdk.bean.BookInitializeBean
import jalrorix.booksdk.bean.BookOpenEngineBean
import jalrorix.booksdk.bean.BookOpenResult
import jalrorix.booksdk.sdk.BookOpenController

import app.support.AppPrefs
import app.support.Logger2

class ListenBookDataHelper {
    /**
     * This is the only link back to the caller, and only bookIdSectionList assigns it. A second
     * call replaces it, so replies to an earlier pending request reach the newer callback. Before
     * any assignment, the safe calls turn every result into a no-op.
     */
    private var loadListenBookResultDataCallback: ListenBookCallback? = null

    fun bookIdSectionList(
        activity: AbsFoundationActivity,
        bookId: String,
        result: (bookOpenResult: BookOpenResult?, dyNewBook: DyNewBook?, listenBookInfoList: ListenBookInfoList?) -> Unit
    ) {
        // onError only logs, so the caller's result lambda runs on success only and hears nothing
        // on failure.
        this.loadListenBookResultDataCallback = object : ListenBookCallback {
            override fun onError(exception: Throwable) {
                com.brirafen.tools.utils.CommonLogger.exceptionCatch("bookIdSectionList", exception.message ?: "")
            }

            override fun onSuccess(
                bookOpenResult: BookOpenResult?,
                dyNewBook: DyNewBook?,
                listenBookInfoList: ListenBookInfoList?
            ) {
                result.invoke(bookOpenResult, dyNewBook, listenBookInfoList)
            }
        }
        // The keys match the OpenBookAction fields that Gson fills in openDyBook. Because
        // is_pure_audio_book is true, the book is also flagged for download there.
        val json = JsonObject()
        json.addProperty("bookid", bookId)
        json.addProperty("is_pure_audio_book", true)
        json.addProperty("from_listen_book_detail", true)
        openDyBook(activity, json)
    }

    private fun openDyBook(activity: AbsFoundationActivity, json: JsonObject?) {
        // A null or JsonNull action returns at once and neither callback runs.
        if (json != null && !json.isJsonNull) {
            try {
                val action = Gson().fromJson<OpenBookAction>(
                    json,
                    object : TypeToken<OpenBookAction>() {}.type
                )
                val bookid = action.bookid
                // An empty book id also returns silently, without reporting an error.
                if (TextUtils.isEmpty(bookid)) {
                    return
                }
                val param = BookEngineParam(bookid)
                param.isPureAudioBook = action.is_pure_audio_book
                // This is true only when the JSON has "from" equal to "scan". bookIdSectionList
                // never sets "from", so it is false on that path. Any exception while mapping,
                // such as from getAsString, lands in the catch below.
                param.isQrcode =
                    json.has("from") && "scan" == json.get("from").getAsString()
                param.pageId = action.page_id
                param.isShowAnswer = action.show_answer
                param.camp_product_id = action.camp_product_id.toString()
                param.from_listen_book_detail = action.from_listen_book_detail
                param.modeType = action.mode_type
                param.fromVideoPageExp = action.from_video_page_exp
                param.sectionId = action.section_id
                // Outside the pure-audio case, the download flag keeps whatever value
                // BookEngineParam gives it.
                param.showLoadingOpenBook = false
                if (param.isPureAudioBook) {
                    param.isDownloadBook = true
                }
                BookOpenController.getInstance().openBookAndAnimate(
                    activity, param
                ) { bookOpenResult: BookOpenResult? ->
                    dyOpenListenBookOnlyGetBookData(
                        activity,
                        param,
                        bookOpenResult
                    )
                }
            } catch (e: Exception) {
                // Errors from parsing or opening are logged and then passed to the stored
                // callback.
                Logger2.logError("openDyBook", null, e.toString())
                loadListenBookResultDataCallback?.onError(e)
            }
        }
    }

    private fun dyOpenListenBookOnlyGetBookData(
        activity: Activity,
        param: BookEngineParam,
        result: BookOpenResult?
    ) {
        // A null result or engineBean stops the flow with no callback, so the caller gets neither
        // success nor error.
        if (result == null) {
            return
        }
        if (result.engineBean == null) {
            return
        }
        val engineBean =
            result.engineBean

        // This item only describes the book to BookDecryptor. Its jsonurl is also passed as a
        // separate argument.
        val bookListItem = BookListItem()
        bookListItem.bookid = param.bookId
        bookListItem.bookname = param.bookName
        bookListItem.cube_json_url = engineBean.jsonurl
        bookListItem.cube_info_url = engineBean.cube_info_url
        bookListItem.jsonurl = engineBean.jsonurl
        // The work runs on the IO scheduler and results are observed on the main thread, so
        // ListenBookController updates and the callback happen on the main thread.
        BookDecryptor.getInstance().getBookData(bookListItem, engineBean.jsonurl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<DyNewBook> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(dyNewBook: DyNewBook) {
                    // The requested book id is copied onto the parsed book, because
                    // dyOpenListenBook looks up the stored list item and the last-read preference
                    // by this id.
                    dyNewBook.bookid = bookListItem.bookid
                    val listenSupport =
                        BookOpenEngineBean.isSupportListen(engineBean.engineType)
                    // The third argument is true when dyBuyEngin equals TYPE_DY_EXP. The fourth
                    // says whether the engine type supports listening.
                    dyNewBook.prepareData(
                        null, true,
                        engineBean.dyBuyEngin == DYBookBuyType.TYPE_DY_EXP.value, listenSupport
                    )
                    dyOpenListenBook(activity, dyNewBook, result, param.sectionId)
                }

                override fun onError(e: Throwable) {
                    Logger2.logError(null, e, e.message)
                    // A null or empty message skips the fallback check and goes straight to the
                    // caller's onError.
                    if (!TextUtils.isEmpty(e.message)) {
                        // Only this exact message falls back to fetching the unencrypted json. Any
                        // other failure is reported to the caller's callback.
                        if (e.message == "解密失败") {
                            // This is true for the cube lesson, read or camp engine types. The
                            // fallback passes it where this path passes listenSupport.
                            val cube =
                                BookOpenEngineBean.isCubeLessonVersion(engineBean.engineType) || BookOpenEngineBean.isCubeReadVersion(
                                    engineBean.engineType
                                ) || BookOpenEngineBean.isCubeCampVersion(engineBean.engineType)
                            dyInitNewBookNoJiaMi(
                                activity,
                                engineBean.jsonurl,
                                engineBean.dyBuyEngin == DYBookBuyType.TYPE_DY_EXP.value,
                                bookListItem,
                                cube,
                                result,
                                param.sectionId
                            )
                        } else {
                            loadListenBookResultDataCallback?.onError(e)
                        }
                    } else {
                        loadListenBookResultDataCallback?.onError(e)
                    }
                }
            })
    }

    /**
     * Sets the listen start index in this priority: the requested section in the listen list, then
     * the last-read section in that list, then the first section with audio at or after the
     * requested or last-read section in the full section list, and finally index 0. Example: full
     * ids [10,11,12], where only 10 and 12 have mp3Url, and listen ids [10,12]. With sectionId 11
     * and an unmatched last-read id, the search finds full index 1, scans forward to id 12, and
     * sets listen index 1.
     */
    fun dyOpenListenBook(activity: Activity, dyNewBook: DyNewBook, result: BookOpenResult?, sectionId: Int) {
        val bookSdkCurrent = BookSdkManager.getInstance()
        val bookListItem = BookSdkManager.findBookListItem(dyNewBook.bookid)
        val contentId = dyNewBook.data?.content_id?.toString() ?: ""
        val lastReadSectionId = AppPrefs.getBookLastReadSectionId(activity, dyNewBook.bookid)
        val listenBookSections = dyNewBook.dyListenBookSectionsList
        var match = false
        // With null or empty listen sections, no index is set and ListenBookController keeps its
        // previous one.
        if (!listenBookSections.isNullOrEmpty()) {
            if (listenBookSections.size - 1 >= 0) {
                for (i in 0..listenBookSections.size - 1) {
                    val listenBookInfo = listenBookSections[i]
                    if (sectionId == listenBookInfo.sectionId) {
                        ListenBookController.setCurrentIndex(i)
                        match = true
                        break
                    }
                }
            }

            if (!match) {
                //存在上次阅读章节
                if (listenBookSections.size - 1 >= 0) {
                    for (i in 0..listenBookSections.size - 1) {
                        val listenBookInfo = listenBookSections[i]
                        if (lastReadSectionId == listenBookInfo.sectionId) {
                            ListenBookController.setCurrentIndex(i)
                            match = true
                            break
                        }
                    }
                }
            }
            //听卡没有指定上次阅读章节
            if (!match) {
                // This pass uses the full section list, because the requested or last-read section
                // may have no audio and so be missing from the listen list.
                var index = -1
                if (dyNewBook.dyBookSections.size - 1 >= 0) {
                    for(i in 0..dyNewBook.dyBookSections.size - 1){
                        if (dyNewBook.dyBookSections[i].id == sectionId){
                            index = i
                            break
                        }
                    }
                }
                if (index == -1) {
                    if (dyNewBook.dyBookSections.size - 1 >= 0) {
                        for(i in 0..dyNewBook.dyBookSections.size - 1){
                            if (dyNewBook.dyBookSections[i].id == lastReadSectionId){
                                index = i
                                break
                            }
                        }
                    }
                }
                // 无法获取当前阅读索引默认到第一页
                if (index == -1) {
                    ListenBookController.setCurrentIndex(0)
                } else {
                    val sections = dyNewBook.dyBookSections
                    var id: Int? = null
                    // The scan starts at the found section itself, so a matching section that has
                    // audio is chosen as is.
                    if (index < sections.size) {
                        for (i in index until sections.size) {
                            if (!TextUtils.isEmpty(sections[i].mp3Url)) {
                                id = sections[i].id
                                break
                            }
                        }
                    }
                    if (listenBookSections.size - 1 >= 0) {
                        for (i in 0..listenBookSections.size - 1) {
                            val listenBookInfo = listenBookSections[i]
                            if (id != null && id == listenBookInfo.sectionId) {
                                ListenBookController.setCurrentIndex(i)
                                match = true
                                break
                            }
                        }
                    }
                    // If nothing from the found index onward has mp3Url (id stays null), or the
                    // chosen id is not in the listen list, playback starts at 0.
                    if (!match) {
                        ListenBookController.setCurrentIndex(0)
                    }
                }
            }
        }
        // Init info is replaced only when there is a result and a non-null BookInitializeInfo.
        // Otherwise the controller keeps the earlier value.
        if (result != null) {
            val bookInitializeBean = result.getInitBean()
            val initializeInfo = getBookInitializeInfo(bookInitializeBean)
            if (initializeInfo != null) {
                ListenBookController.setBookInitInfo(initializeInfo)
            }
        }
        // The name and icon come from the stored list item for this book id, with empty strings
        // when none is found. contentId is "" when data or content_id is null.
        var listenBookInfoList: ListenBookInfoList
        if (bookListItem != null) {
            listenBookInfoList = ListenBookInfoList(
                dyNewBook.bookid, bookListItem.bookname,
                bookListItem.icon, contentId, null
            )
        } else {
            listenBookInfoList = ListenBookInfoList(
                dyNewBook.bookid, "",
                "", contentId, null
            )
        }
        // bookList is filled only for a non-empty listen list. Otherwise it keeps the null given
        // to the constructor.
        if (listenBookSections != null && listenBookSections.size > 0) {
            listenBookInfoList.bookList = dyNewBook.dyListenBookSectionsList
        }
        loadListenBookResultDataCallback?.onSuccess(result, dyNewBook, listenBookInfoList)
    }

    /**
     * Returns null for any engine type other than an exact ENGINE_CUBE_LESSON, cube read or cube
     * camp. The fallback's cube flag uses isCubeLessonVersion instead of exact equality.
     */
    private fun getBookInitializeInfo(bookInitializeBean: BookInitializeBean?): BookInitializeInfo? {
        try {
            if (bookInitializeBean != null
                && (bookInitializeBean.engine_info.engineType == BookOpenEngineBean.EngineType.ENGINE_CUBE_LESSON || BookOpenEngineBean.isCubeReadVersion(
                    bookInitializeBean.engine_info.engineType
                ) || BookOpenEngineBean.isCubeCampVersion(bookInitializeBean.engine_info.engineType))
            ) {
                val initializeInfo = BookInitializeInfo()
                val orderDy = bookInitializeBean.current_init_info?.order_info?.dy_buy_action
                if (orderDy != null) {
                    // The buy action is stored as a JSON string. A null serialization and a
                    // missing action both become "".
                    val dyBuyAction = createGsonString(orderDy)
                    initializeInfo.dyBuyAction = dyBuyAction.orEmpty()
                } else {
                    initializeInfo.dyBuyAction = ""
                }
                bookInitializeBean.engine_info?.let {
                    initializeInfo.engineType = it.engineType.value
                    initializeInfo.dyBuyEngine = it.dyBuyEngin
                }
                bookInitializeBean.user_info?.let {
                    initializeInfo.is_vip = it.is_vip
                }
                return initializeInfo
            }
        } catch (e: java.lang.Exception) {
            CommonLogger.commonLogger(e.toString())
            loadListenBookResultDataCallback?.onError(e)
        }
        return null
    }

    /**
     * This is the fallback for the "解密失败" failure. It fetches the JSON at jsonurl directly and
     * parses it as DyNewBook without decrypting, then continues into dyOpenListenBook like the
     * normal path.
     */
    internal fun dyInitNewBookNoJiaMi(
        activity: Activity,
        jsonurl: String,
        isExpModel: Boolean,
        bookListItem: BookListItem,
        cube: Boolean,
        result: BookOpenResult?,
        sectionId: Int,
    ) {
        val boolean = isExpModel
        ApiHandler.baseApi.commonJsonGet(jsonurl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<JsonObject>() {
                override fun onNext(t: JsonObject) {
                    // The book is parsed only when retcode is "SUCC". A missing or different
                    // retcode ends the flow with no callback.
                    if (t.has("retcode") && TextUtils.equals(
                            t.get("retcode").asString,
                            "SUCC"
                        )
                    ) {
                        val dyNewBook = Gson().fromJson(t, DyNewBook::class.java)
                        if (dyNewBook != null) {
                            dyNewBook.bookid = bookListItem.bookid
                            // Here the cube flag fills the argument that the decrypt path fills
                            // with listenSupport.
                            dyNewBook.prepareData(null, true, boolean, cube)
                            dyOpenListenBook(activity, dyNewBook, result, sectionId)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Network or parse errors from the Rx chain reach the caller's onError.
                    loadListenBookResultDataCallback?.onError(e)
                }

                override fun onComplete() {

                }
            })
    }

    companion object {
        const val ERROR_OPEN_BOOK = "ERROR_OPEN_BOOK"
    }
}
