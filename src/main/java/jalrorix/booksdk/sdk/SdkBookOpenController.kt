/*
 * Fetches a book's engine data from the sdk_initialize endpoint and opens the click-read reader
 * with it. The raw response is written to a cache file, and an expiry time is kept in preferences.
 * If the request fails, the cache is read instead. The parsed result updates the locally stored
 * book record, then either goes back through a callback or becomes an Intent. Token errors go
 * through SDKTokenUtil, which may restart the whole open flow. The object also opens web pages for
 * a book after refreshing the access token, and jumps back into an already-open reader by
 * finishing the activities stacked above it.
 */
package jalrorix.booksdk.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.support.AppPrefs
import app.support.CacheFileUtil
import app.support.Logger2
import app.support.NetworkUtil2
import com.brirafen.common.api.ApiHandler
import com.brirafen.lib_net.model.CommonBaseModel
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.LOG
import com.brirafen.tools.utils.StringUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalrorix.greendao.entity.BookListItem
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.BookIdChecker
import com.jalrorix.tools.DateUtils
import com.jalrorix.tools.WebNavigator
import com.jalrorix.util.Utils
import com.jalrorix.util.network.WeakNetworkManager
import core.book.api.ApiBookCore
import diyi.book.bean.MapUrlInfo
import diyi.book.views.DyComponentClickReadActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import tracking.BookEventRecorder
import jalrorix.booksdk.BookSdkManager
import jalrorix.booksdk.bean.BookEngineParam
import jalrorix.booksdk.bean.BookInitializeBean
import jalrorix.booksdk.bean.BookOpenEngineBean
import jalrorix.booksdk.bean.BookOpenResult
import jalrorix.booksdk.event.DyJumpBookPageEvent
import jalrorix.booksdk.sdk.token.SDKTokenUtil
import jalrorix.sdk.PageLifeListener
import jalrorix.sdk.ReportHelper
import jalrorix.sdk.SDKController
import org.greenrobot.eventbus.EventBus
import java.io.FileReader
import java.io.FileWriter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

object SdkBookOpenController {

    const val TAG = "SdkBookOpenController"

    const val PAGE_TYPE_MEDAL_PAGE_TYPE = 1
    const val PAGE_TYPE_LEARNING_REPORT_PAGE_TYPE = 2

    /**
     * Listeners keyed as bookId + "_" + page type, written by openWebMapUrlPage; calling again
     * with the same book and type replaces the earlier listener.
     */
    var map: MutableMap<String, PageLifeListener?> = LinkedHashMap()

    /**
     * Holds the key of the most recent openWebMapUrlPage call, in the same "bookId_pageType"
     * format as the map keys.
     */
    var currentOpenWebKey = ""

    /**
     * 获取本地缓存的书本引擎数据
     * @param context 上下文
     * @param url 链接
     * @return 本地缓存数据
     */
    private fun getCacheObservable(context: Context, url: String, param: BookEngineParam): Observable<JsonObject> {
        // Emits the cached JSON once, or emits an error when there is no file, no stored expiry,
        // the entry has expired or reading fails. The onComplete after an error has no effect on
        // the RxJava emitter.
        return Observable.create<JsonObject> { e ->
            var file = CacheFileUtil.getVersionCachedFile(context, url, Utils.getVersionCode(context))
            var result: JsonObject? = null
            if (!file.exists()) {
                Logger2.log(TAG, Log.VERBOSE, "无缓存数据: $url")
            } else {
                try {
                    // The expiry is written by getNetObservable under "book_open_valid_time_" +
                    // bookId. An empty value counts as no usable cache, and the file is left in
                    // place.
                    var validTime = AppPrefs.getStringValue(context, "book_open_valid_time_" + param.bookId, "");
                    if (TextUtils.isEmpty(validTime)) {
                        Logger2.log(TAG, Log.VERBOSE, "validtime 为空")
                    } else {
                        val time = DateUtils.parseTimeMillis(validTime)
                        // An expired file is deleted, so the next lookup is a plain miss instead
                        // of another expiry check.
                        if (System.currentTimeMillis() > time) {
                            Logger2.log(TAG, Log.VERBOSE, "缓存数据过期不可用: $url")
                            file.delete()
                        } else {
                            Logger2.log(TAG, Log.VERBOSE, "读取缓存数据: $url")
                            result = FileReader(file).use { reader -> JsonParser.parseReader(reader).asJsonObject }
                        }
                    }
                } catch (e1: Exception) {
                    Logger2.logError(TAG, e1, "读取缓存数据报错")
                    if (file.exists()) {
                        Logger2.logError(TAG, null, "清除缓存..." + url)
                        file.delete()
                    }
                }
            }
            if (result != null) {
                e.onNext(result!!)
            } else {
                e.onError(Throwable("缓存数据获取失败"))
            }
            e.onComplete()
        }
    }

    /**
     * Each access builds a new Gson with the EngineType adapter registered; no instance is kept.
     */
    private val gson: Gson
        get() {
            var builder = GsonBuilder()

            builder.registerTypeAdapter(BookOpenEngineBean.EngineType::class.java, BookOpenController.EngineTypeAdapter())

            return builder.create()
        }

    /**
     * 获取书本引擎网络数据
     * @param context 上下文
     * @param param 参数
     * @return 网络数据
     */
    private fun getNetObservable(context: Context, param: BookEngineParam): Observable<JsonObject> {
        // 拼接url，同时作为缓存文件的key
        WeakNetworkManager.refresh()
        // Built after refresh() so the base URL is current. Because it is the cache key, a change
        // of base URL also changes which cache file is used.
        var url = WeakNetworkManager.getBaseUrl() +
                "/sdk/sdk_initialize?bookid=" + param.bookId +
                "&engine_type=" + param.engineType

        // The map step saves the successful response as a side effect and passes the same object
        // through unchanged. Exceptions while saving are caught there, so a failed save never
        // fails the stream.
        return ApiHandler.getBaseApi(ApiBookCore::class.java).sdkInitialize(param.bookId, param.engineType, AppPrefs.getDeviceId2(SDKController.getInstance().context))
            .map {
                try {
                    GsonUtil.createGsonString(it)
                    // Both the expiry and the file are written only when
                    // data.engine_info.validtime exists, so every file written here has a fresh
                    // expiry stored just before it.
                    if (it.has("data") && it["data"].isJsonObject && it["data"].asJsonObject.has("engine_info")
                        && it["data"].asJsonObject["engine_info"].isJsonObject &&
                        it["data"].asJsonObject["engine_info"].asJsonObject.has("validtime")
                    ) {
                        var validtime = it["data"].asJsonObject["engine_info"].asJsonObject["validtime"].asString
                        AppPrefs.setStringValue(context, "book_open_valid_time_" + param.bookId, validtime)
                        var file = CacheFileUtil.getVersionCachedFile(context, url, Utils.getVersionCode(context))
                        var gson = Gson()
                        FileWriter(file).use { writer -> writer.write(gson.toJson(it)) }
                    } else {
                        Logger2.logError(TAG, null, "没有有效时间则不保存缓存")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.logError(TAG, e, "保存缓存数据报错：$url")
                }
                it
            }.doOnError { e -> Logger2.logError(TAG, e, "获取打开书本引擎数据报错") }
            .onErrorResumeNext(getCacheObservable(context, url, param))
    }

    /**
     * Wraps the bean in a BookOpenResult typed by the engine type, attaching both the init bean
     * and its engine_info. The type is null when engine_info is null.
     */
    private fun handleEngineData(context: Context, bean: BookInitializeBean, param: BookEngineParam): Observable<BookOpenResult> {
        var engineInfo: BookOpenEngineBean? = null
        if (bean == null) {
            Logger2.log(TAG, Log.VERBOSE, "handleEngineData data is null！！");
        } else {
            engineInfo = bean.engine_info;
        }

        return Observable.just(BookOpenResult(engineInfo?.engineType).apply {
            initBean = bean
            engineBean = engineInfo
        })

    }



    /**
     * 获取书本引擎数据
     * @param activity 上下文
     * @param param 参数
     * @return 引擎数据
     */
    fun getBookEngineData(activity: Context, param: BookEngineParam): Observable<BookInitializeBean> {
        // Turns the raw JSON into a BookInitializeBean in one of three ways. A server error
        // without a caller jsonurl gives an error-only bean. Success with data is parsed by Gson.
        // Otherwise a caller jsonurl produces a synthetic engine_info. Whenever engine_info is
        // present, the local book record is updated.
        return getNetObservable(activity, param).flatMap<BookInitializeBean> {
            Logger2.log(TAG, Log.VERBOSE, "openBookEngine请求成功：$it");
            // A missing err_code is treated as success, so a response without the field follows
            // the success paths.
            var errorCode = 0;
            if (it.has("err_code")) {
                errorCode = it["err_code"].asInt;
            }
            Logger2.log(TAG, Log.VERBOSE, "openBookEngine请求成功：111111111");
            var bean: BookInitializeBean? = BookInitializeBean();
            // A caller-supplied jsonurl skips this early return. For example, err_code 401 with a
            // jsonurl still builds the synthetic engine_info below, and 401 is copied onto the
            // bean.
            if (errorCode != 0 && param.jsonurl == null) {
                Logger2.log(TAG, Log.VERBOSE, "openBookEngine数据报错：$it");
                var message = "";
                if (it.has("message") && !it["message"].isJsonNull) {
                    message = it["message"].asString;
                }
                ReportHelper.getInstance().reportError("sdk_initialize接口 errorCode:$errorCode message:$message")
                bean?.message = message;
                bean?.errorCode = errorCode;
                return@flatMap Observable.just<BookInitializeBean>(bean);
            }

            // With err_code 0 but no data and no jsonurl, bean stays an empty BookInitializeBean.
            // It later fails in onlyOpenBook with 50003 because there is no jsonurl.
            if (errorCode == 0 && it.has("data") && !it["data"].isJsonNull) {
                bean =
                    GsonUtil.getGsonBookOpenEngineBean()
                        ?.fromJson(it["data"].asJsonObject, BookInitializeBean::class.java);
            } else if (param.jsonurl != null) {
                //无引擎数据时，增加自定义版本的bean
                val bookOpenbean = BookOpenEngineBean();
                bookOpenbean.bookId = param.bookId
                bookOpenbean.isClickread = true
                // Enum valueOf on the upper-cased name, e.g. "engine_v2" becomes "ENGINE_V2". An
                // unknown name throws IllegalArgumentException, which the flatMap turns into a
                // stream error.
                bookOpenbean.engineType = BookOpenEngineBean.EngineType.valueOf(param.engineType.uppercase(Locale.getDefault()))
                bean?.engine_info = bookOpenbean;
            }

            bean?.let {
                if (it.engine_info != null) {
                    try {
                        BookSdkManager.getInstance();
                        // Reuses the stored record for this book if there is one; otherwise a new
                        // item is created with only bookid set.
                        var item = BookSdkManager.findBookListItem(it.engine_info?.bookId);
                        if (item == null) {
                            item = BookListItem();
                            item.bookid = it.engine_info?.bookId;
                            Logger2.log(TAG, Log.VERBOSE, "获取引擎数据完成后，保存书本数据时，书本为空");
                        }
                        item.jsonurl = it.engine_info?.jsonurl;
                        item.downloadurl = it.engine_info?.downloadurl;
                        item.item_title = it.engine_info?.item_title;
                        if (it.engine_info!!.engineType != null)
                            item.book_version = it.engine_info!!.engineType.getName();
                        item.publish_bookid = it.engine_info!!.publishBookid;
                        item.order_state = it.engine_info?.order_state.toString()
                        // charge is the inverse of is_free, so a missing engine_info or free flag
                        // marks the book as charged.
                        item.charge = !(it.engine_info?.isIs_free ?: false)
                        if (it.update_bookitem != null && BookIdChecker.isNotEmpty(it.update_bookitem?.icon)) {
                            item.icon = it.update_bookitem?.icon;
                        }
                        if (it.engine_info != null && BookIdChecker.isNotEmpty(it.engine_info!!.item_title)) {
                            item.bookname = it.engine_info!!.item_title;
                        }
                        BookSdkManager.getInstance();
                        BookSdkManager.saveBook(item, it.engine_info?.isBuy ?: false);
                    } catch (e: Exception) {
                        e.printStackTrace();
                        Logger2.logError(
                            TAG,
                            e,
                            "请求引擎数据时，保存书本报错"
                        );
                        ReportHelper.getInstance().reportError("sdk_initialize接口 请求引擎数据时，保存书本报错");
                    }
                }
                // Copies the response code onto every non-null bean, including the synthetic one,
                // so onlyOpenBook can branch on it.
                bean?.errorCode = errorCode
            }
            return@flatMap Observable.just<BookInitializeBean>(bean);
        }

    }



    /**
     * 打开书本（如果有打开引擎，就进行引擎回调）
     * @param activity 上下文
     * @param param 参数
     * @param callback 结果回调
     */
    fun onlyOpenBook(activity: Context, param: BookEngineParam, callback: BookOpenController.OpenCallback?) {
        // Sets the flag again later on the data-only branch. When offline and downloading, the
        // method returns before any callback method is called.
        param.isOnlyOpenBook = true;
        if (!NetworkUtil2.isNetworkAvailable(activity) && param.isDownloadBook) {
            Logger2.log(TAG, Log.VERBOSE, "当前没有网络，无法下载")
            ReportHelper.getInstance().reportError("当前没有网络，无法下载")
            trackOpenFail(activity, param.bookId, "", "", "网络未连接", param.isDownloadBook, "")
            return;
        }

        // Work runs on the io scheduler and results arrive on the main thread. onPreEvent runs
        // when the chain is subscribed, and onFinally runs after success, error or disposal.
        getBookEngineData(activity, param)?.flatMap {
            var observable: Observable<BookOpenResult>;
            if (it?.errorCode == 0) {
                var remainings = AppPrefs.getIntValue(activity, "clickbook_remainings") //获取用户剩余点读权限
                // Returns the data without opening when only data was asked for, or when a current
                // engine type is set and the stored remaining count is exactly 0. A missing count
                // that reads as something other than 0 still opens.
                if (param.isOnlyGetData || (param.currentEngineType != null && remainings == 0)) {
                    Logger2.log(TAG, Log.VERBOSE, "只获取数据哈哈哈")
                    param.isOnlyOpenBook = true;
                    observable = Observable.just(BookOpenResult(it));
                } else {
                    Logger2.log(TAG, Log.VERBOSE, "跳转页面")
                    observable = handleEngineData(activity, it, param);
                }
            } else {
                // Error beans are also wrapped rather than thrown, so they arrive in onNext and
                // are handled by the token branch below.
                observable = Observable.just(BookOpenResult(it));
            }
            return@flatMap observable;
        }?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                callback?.onPreEvent();
            }
            ?.doFinally {
                callback?.onFinally()
            }

            ?.subscribe({
                // 只获取引擎数据汇总
                if (param.isOnlyGetData) {
                    Logger2.log(TAG, Log.VERBOSE, "只获取引擎数据，直接将数据返回");
                }

                // A nonzero code goes to SDKTokenUtil.errorMsg. If that resolves with errCode 0,
                // the whole onlyOpenBook call is repeated with the same param. Otherwise data-only
                // callers get onFail and others get an SDK-level failure.
                if (it is BookOpenResult && it?.initBean != null && it.initBean?.errorCode != 0) {
                    SDKTokenUtil.errorMsg(it.initBean?.errorCode ?: 0, true) { tokenResult ->
                        if (tokenResult.errCode == 0) {
                            onlyOpenBook(activity, param, callback);
                        } else {
                            if (param.isOnlyGetData) {
                                callback?.onFail(it as BookOpenResult);
                            } else {
                                SDKController.getInstance()
                                    .notifyOpenBookFailure(tokenResult.errCode, tokenResult.message);
                            }
                        }
                    }
                    return@subscribe;
                }

                // Success path: data-only callers receive the result, and everyone else gets the
                // reader activity started.
                if (it is BookOpenResult) {
                    if (it?.initBean?.errorCode == 0) {
                        // 只获取引擎数据汇总
                        if (param.isOnlyGetData) {
                            callback?.onSuccess(it)
                        } else {
                            val engineBean = it?.initBean?.engine_info
                            // Without a jsonurl the reader cannot load content, so failure 50003
                            // is reported and nothing is started.
                            if (TextUtils.isEmpty(engineBean?.jsonurl)) {
                                SDKController.getInstance()
                                    .notifyOpenBookFailure(50003, "书本打开失败_数据异常");
                                return@subscribe;
                            }
                            // The Intent is built on the application context, which is why
                            // FLAG_ACTIVITY_NEW_TASK is added before starting it; Android requires
                            // that flag when starting from outside an Activity.
                            var intent = Intent(
                                ActivityTracker.getApplication(),
                                DyComponentClickReadActivity::class.java
                            )

                            intent.putExtra("book_id", it?.initBean?.update_bookitem?.bookid)
                            // true when the caller supplied its own jsonurl, the same case that
                            // creates the synthetic engine_info.
                            intent.putExtra("checkBook", !TextUtils.isEmpty(param.jsonurl))
                            intent.putExtra("engine_type", engineBean?.engineType)

                            // The full init bean travels as a JSON string, so the reader must
                            // parse it back with a compatible Gson.
                            intent.putExtra("init_info", Gson().toJson(it.initBean))
                            // The buy flag is passed as an int: 1 when isBuy is true, and 0 for
                            // false or null.
                            intent.putExtra("is_buy", if (engineBean?.isBuy == true) 1 else 0)
                            intent.putExtra("jsonurl", engineBean?.jsonurl)
                            intent.putExtra("page_id", param.pageId)
                            intent.putExtra("ARG_CAMP_BAN_PAGEID", engineBean?.openCampBanPageId)
                            intent.putExtra("section_id", param.sectionId)
                            intent.putExtra(
                                "parameters",
                                if (param.parameters == null) "" else param.parameters.toString()
                            )
                            intent.putExtra("scan_qrcode", param.isQrcode)
                            // Falls back to "engine_v2_pro" when the engine gives no dyBuyEngin
                            // value.
                            intent.putExtra("dy_buy_engine", if (engineBean?.dyBuyEngin == null) "engine_v2_pro" else engineBean.dyBuyEngin)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityTracker.getApplication().startActivity(intent);

                        }
                    }
                }
            }, { 
                // Stream errors, including a failed fallback to the cache, are logged, reported
                // and tracked. Both callback.onFail and the SDK-level failure 50002 are notified.
                it ->
                Logger2.logError(TAG, null, it.message);
                ReportHelper.getInstance().reportError("接口报错:" + it.message)
                trackOpenFail(activity, param.bookId, "", "", "接口报错:" + it.message, param.isDownloadBook, "")
                Logger2.logError(TAG, it, "fail");
                callback?.onFail(BookOpenResult(it));
                SDKController.getInstance().notifyOpenBookFailure(50002, "书本打开失败，${it.message}")
            })?.isDisposed

    }



    /**
     * Acts only when bookId is the last entry in BookOpenController's openBookIds. It then
     * finishes every live tracked activity above the newest DyComponentClickReadActivity and posts
     * a page-jump event. Otherwise it returns false and changes nothing.
     */
    fun openExistBook(bookId: String, page_id: Int): Boolean {
        if (BookOpenController.getInstance().openBookIds.size > 0 &&
            BookOpenController.getInstance().openBookIds[BookOpenController.getInstance().openBookIds.size - 1] == bookId
        ) {
            var tempActivity = ArrayList<WeakReference<*>>()
            // Walks from the top of the tracked stack downward and stops at the first reader
            // activity. If none is found, every live tracked activity is collected.
            for (i in ActivityTracker.getActivityRefs().size - 1 downTo 0) {
                var activity = ActivityTracker.getActivityRefs().get(i);
                if (activity != null && activity.get() != null) {
                    // Matched by simple class name, so any class named
                    // DyComponentClickReadActivity stops the walk.
                    if (activity.get()!!.javaClass.simpleName == "DyComponentClickReadActivity") {
                        break;
                    }
                    tempActivity.add(activity);
                }
            }


            tempActivity?.forEach {
                if (it.get() != null) {
                    (it.get() as Activity).finish();
                }
            }
            // The already-open reader is expected to move to page_id when it receives this event.
            var event = DyJumpBookPageEvent()
            event.bookid = bookId
            event.page_id = page_id
            EventBus.getDefault().post(event)
            return true;
        } else {
            return false;
        }
    }
    /**
     * Records the listener and the current key first, then refreshes the access token. The web
     * request is made only after a successful refresh; otherwise the listener gets false with the
     * error code and message.
     */
    fun openWebMapUrlPage(
        bookId: String?,
        mPageType: Int,
        listener: PageLifeListener?
    ) {
        // For example, bookId "b1" and page type 2 give "b1_2". A null bookId gives "null_2",
        // because string concatenation renders null as "null".
        map["" + bookId + "_" + mPageType] = listener
        currentOpenWebKey = "" + bookId + "_" + mPageType
        SDKTokenUtil.updateAccessToken(AppUtil.app) { (errCode, message) ->
            if (errCode == 0) {
                openWebMapUrlPageReal(bookId, mPageType, listener)
            } else {
                listener?.onCompleteBlock(
                    false,
                    "errCode $errCode message $message"
                )
            }
        }
    }

    /**
     * Asks /sdk/map_url for a URL for the book and page type, opens it with WebNavigator, and
     * reports the outcome through the listener.
     */
    fun openWebMapUrlPageReal(bookId: String?, mPageType: Int, listener: PageLifeListener?) {
        // This local map is the request body and shadows the object's listener map, which stays
        // unchanged here.
        var map = LinkedHashMap<String, Any?>()
        map["bookid"] = bookId
        map["page_type"] = mPageType
        ApiHandler.getBaseApi(ApiBookCore::class.java).sdkMapUrl(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CommonBaseModel<MapUrlInfo?>?> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    LOG.e("onError /sdk/map_url", e)
                    listener?.onCompleteBlock(false,e.message)
                }

                override fun onNext(guideInfo: CommonBaseModel<MapUrlInfo?>) {
                    try {
                        // Null data or a nonzero err_code is a failure. A null message makes the
                        // String cast throw, and the catch below reports that as a failed
                        // completion.
                        if (guideInfo.data == null || guideInfo.err_code != 0) {
                            var message = guideInfo.message as String
                            var retCode = guideInfo.err_code as Int
                            listener?.onCompleteBlock(
                                false,
                                message
                            )
                            LOG.d("retCode $retCode message$message onNext /sdk/map_url")
                        } else {
                            // A non-empty URL is opened before success is reported. An empty URL
                            // is reported as failure, with the whole response serialized as the
                            // message.
                            if (StringUtil.stringIsNotEmpty(guideInfo.data?.url)) {
                                WebNavigator.open(guideInfo.data!!.url)
                                if (listener != null) {
                                    listener?.onCompleteBlock(
                                        true,
                                        ""
                                    )
                                }
                            } else {
                                LOG.d("/sdk/map_url " + GsonUtil.createGsonString(guideInfo))
                                listener?.onCompleteBlock(
                                    false,
                                    GsonUtil.createGsonString(guideInfo).toString()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        LOG.e("onNext /sdk/map_url", e)
                        e.printStackTrace()
                        listener?.onCompleteBlock(
                            false,
                            e.message
                        )
                    }
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * Overwrites engine_type and current_version inside data.engine_info in place and returns the
     * same object. It throws if data or engine_info is missing or not an object.
     */
    private fun testData(obj: JsonObject): JsonObject {
        var engineInfo = obj["data"].asJsonObject["engine_info"].asJsonObject
        engineInfo.addProperty("engine_type", "engine_cube_reading")
        engineInfo.addProperty("current_version", 1)
        return obj
    }

    /**
     * Sends one status event to TgaHelper. The download case uses errcode -1234 and the errorulr
     * field, and also records a "下载书本失败" book event; other failures use errcode 1.
     */
    private fun trackOpenFail(
        context: Context,
        book_id: String,
        book_version: String,
        publisher: String,
        desc: String,
        isDownload: Boolean,
        errUrl: String
    ) {
        val property = HashMap<String, Any>()
        if (isDownload) {
            property["status_name"] = "魔法课本下载失败"
            property["errcode"] = -1234
            property["errorulr"] = errUrl
            BookEventRecorder.getInstance().recordEvent(
                context,
                book_id,
                "下载书本失败"
            )
        } else {
            property["status_name"] = "魔法课本打开失败"
            property["errcode"] = 1
        }
        property["book_id"] = book_id
        property["book_version"] = book_version
        property["publisher"] = publisher
        property["desc"] = desc
        TgaHelper.trackStatusNBAppEvent(property)
    }
}
