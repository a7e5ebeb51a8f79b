/*
 * Turns book-reading, energy and study-tracking server requests into callbacks on a
 * NetJavaListener. Each method builds the matching endpoint proxy through ApiHandler.getBaseApi
 * inside a load block and hands that block to the inherited result function, together with a
 * success lambda and usually an error lambda. The methods keep no state of their own and depend on
 * no call order, so each request stands alone. Most forward the response unchanged to onSuccess,
 * but a few filter it, drop errors or ignore the answer entirely.
 */
package core.book.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.common.vm.BaseGlobalLoadModel
import com.brirafen.lib_net.model.CommonBaseModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.ClickStudy
import com.jalrorix.commonlib.model.RecodeBookOpenModel
import core.book.api.ApiBookCore
import core.book.api.ApiEnergyCore
import core.book.bean.ControllerEnergyStatusRes

/**
 * Holds no fields; all request plumbing comes from BaseGlobalLoadModel through load and result.
 */
class BookCoreComponentVm : BaseGlobalLoadModel() {

    /**
     * 上报答题结果
     * @param  bean Any?
     * @param  netJavaListener NetJavaListener<JsonElement>
     */
    fun exerciseResultReportVm(bean: Any?, netJavaListener: NetJavaListener<JsonElement>) {
        // The bean is passed to the endpoint untouched, so the caller decides its shape and
        // serialisation depends on the API interface's declaration.
        result(load {
            ApiHandler.getBaseApi(ApiBookCore::class.java).exerciseResultReport(bean)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 获取能量状态，只在请求成功且有数据时回调
     * @param  bookId String
     * @param  pageId Int
     * @param  sectionId String
     * @param  netJavaListener NetJavaListener<ControllerEnergyStatusRes>
     */
    fun get6to1DataSuperNode(
        bookId: String,
        pageId: Int,
        sectionId: String,
        netJavaListener: NetJavaListener<ControllerEnergyStatusRes>
    ) {
        // The response goes through a filter instead of straight to the listener, unlike most
        // methods here.
        result(load {
            ApiHandler.getBaseApi(ApiEnergyCore::class.java).get6to1Data(
                bookId, pageId, sectionId
            )
        }, {
            // onSuccess fires only when isSuccess is true and data is non-null. For example,
            // isSuccess true with data null, or isSuccess false, calls neither onSuccess nor
            // onError, so callers waiting on this listener get no signal in those cases.
            if (it?.isSuccess == true) it.data?.let { success ->
                netJavaListener.onSuccess(
                    success
                )
            }
        }, { netJavaListener.onError(it) })
    }

    /**
     * 获取能量批数目
     * @param  bookid String
     * @param  netJavaListener NetJavaListener<JsonObject>
     */
    fun getEnergyInfoVM(bookid: String, netJavaListener: NetJavaListener<JsonObject>) {
        // The listener receives the raw JsonObject, so callers must parse the energy-batch count
        // themselves.
        result(load {
            ApiHandler.getBaseApi(ApiEnergyCore::class.java).getEnergyInfo(bookid)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 获取图书触点信息
     * @param bookId String?
     * @param pageNo Int
     * @param updateTime String?
     * @param hasLike String?
     * @param netJavaListener NetJavaListener<JsonObject>
     */
    fun getPageDigitalInfoVM(
        bookId: String?, pageNo: Int, updateTime: String?, hasLike: String?,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        result(load {
            // Nullable bookId, updateTime and hasLike are forwarded as given; how nulls appear in
            // the request depends on the API interface's annotations.
            ApiHandler.getBaseApi(ApiBookCore::class.java).getPageDigitalInfo(bookId, pageNo, updateTime, hasLike)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 打开图书引擎
     * @param bookId String?
     * @param engineType String?
     * @param isWechatInstalled String?
     * @param respondKey String?
     * @param campExperience Int，为 0 时传空字符串
     * @param netJavaListener NetJavaListener<JsonObject>
     */
    fun openBookEngineVM(
        bookId: String?, engineType: String?, isWechatInstalled: String?, respondKey: String?,
        campExperience: Int, netJavaListener: NetJavaListener<JsonObject>
    ) {
        result(load {
            // A campExperience of 0 is sent as an empty string, and any other value as its decimal
            // text. For example, 3 becomes "3" and -1 becomes "-1". The conversion runs inside the
            // load block, so it happens each time the request is built.
            val tempCamp_experience = if (campExperience == 0) "" else campExperience.toString()
            ApiHandler.getBaseApi(ApiBookCore::class.java).openBookEngine(
                bookId, engineType, isWechatInstalled, respondKey,
                tempCamp_experience
            )
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * description ： 点读笔点读上传
     */
    fun postClickStudyVm(map: MutableMap<String, String>, netJavaListener: NetJavaListener<ClickStudy>) {
        result(load {
            // The map is sent as given, and the listener gets the response already typed as
            // ClickStudy.
            ApiHandler.getBaseApi(ApiBookCore::class.java).postClickStudy(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 上传图书触点信息，失败时不回调
     * @param map MutableMap<String, String>
     * @param netJavaListener NetJavaListener<JsonObject>
     */
    fun postDigitalInfoVM(map: MutableMap<String, String>, netJavaListener: NetJavaListener<JsonObject>) {
        // No error lambda is passed here, so netJavaListener.onError is never called from this
        // method; callers must not wait on it to learn of a failure.
        result(load {
            ApiHandler.getBaseApi(ApiBookCore::class.java).postDigitalInfo(map)
        }, { netJavaListener.onSuccess(it) })
    }

    /**
     * 开始该页埋点
     * @param model RecodeBookOpenModel?
     */
    fun postStudyOpenBookVM(model: RecodeBookOpenModel?) {
        // The success lambda is empty and no listener exists, so the response is discarded.
        result(load {
            ApiHandler.getBaseApi(ApiBookCore::class.java).postStudyOpenBook(model)
        }, { })
    }

    /**
     * 阅读时长上传
     * @param field MutableMap<String, Any>
     * @param netJavaListener NetJavaListener<JsonObject>
     */
    fun readDurationReportVM(field: MutableMap<String, Any>, netJavaListener: NetJavaListener<JsonObject>) {
        result(load {
            // The map is forwarded unchanged; its keys must already match what the endpoint
            // expects.
            ApiHandler.getBaseApi(ApiBookCore::class.java).readDurationReport(field)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 通知能量核----能量批消耗
     * @param body Any?
     * @param netJavaListener NetJavaListener<JsonElement>
     */
    fun reportEnergyMassVm(body: Any?, netJavaListener: NetJavaListener<JsonElement>) {
        result(load {
            // The body is untyped and passed as is, like the bean in exerciseResultReportVm.
            ApiHandler.getBaseApi(ApiBookCore::class.java).reportEnergyMass(body)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 执行该页埋点
     * @param field MutableMap<String, Any>
     * @param netJavaListener NetJavaListener<JsonObject>
     */
    fun reportOpenBookVM(field: MutableMap<String, Any>, netJavaListener: NetJavaListener<JsonObject>) {
        result(load {
            // This follows the same forwarding pattern as readDurationReportVM, differing only in
            // the endpoint called.
            ApiHandler.getBaseApi(ApiBookCore::class.java).reportOpenBook(field)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 上报用户练习记录
     * @param map Map<String, Any>
     * @param netJavaListener NetJavaListener<CommonBaseModel<Any>>
     */
    fun userPracticeRecordVM(map: Map<String, Any>, netJavaListener: NetJavaListener<CommonBaseModel<Any>>) {
        result(load {
            // The listener is typed on CommonBaseModel<Any>, so callers get the whole wrapper,
            // status included, rather than unwrapped data.
            ApiHandler.getBaseApi(ApiBookCore::class.java).userPracticeRecord(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }
}
