/*
 * This view model sends the book reader's network requests to a BookApiHandler. They cover
 * follow-reading and recitation evaluation, page records, interaction videos and likes,
 * answer-book clearing, notes, study-camp tasks and time reports. Nearly every method wraps the
 * handler call in load and passes it to result, together with a success lambda and usually an
 * error lambda. These lambdas forward to a NetJavaListener or to plain Kotlin callbacks.
 * bookReciteEvalGetResultVM instead returns its Observable directly, and postPageTimeReport checks
 * its input before it builds a request.
 */
package diyi.book.vm

import android.text.TextUtils

import com.brirafen.common.bean.StudyCampTaskDialogInfo
import com.brirafen.common.bean.UserClickReadCountInfo
import com.brirafen.common.common.ResourceConfigReportUrls
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.common.vm.BaseGlobalLoadModel
import com.brirafen.lib_net.model.BookApiBaseModel
import com.brirafen.lib_net.model.CommonBaseModel
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.StudyTimeBea
import com.jalrorix.greendao.entity.ReciteInfo

import diyi.book.bean.AnalysisNodeInfo
import diyi.book.bean.ControllerDotStatusRes
import diyi.book.bean.MarkNoteRequestData
import diyi.book.bean.MarkNoteResponeData
import diyi.book.bean.NoteNodeInfo
import diyi.book.bean.PageReportTimeBean
import diyi.book.bean.StudyCampTaskInfo
import diyi.book.bean.TongjiEditTagBean
import diyi.book.bean.VideoInteractRes
import diyi.book.bean.VideoInteractValidRes

import diyi.book.api.BookApiHandler

import io.reactivex.Observable

class WisdomComponentVm : BaseGlobalLoadModel() {
    /**
     * The handler is created on first use, and that one instance is then shared by every request
     * method in this view model.
     */
    internal val apiHandler: BookApiHandler by lazy { BookApiHandler() }

    /**
     * 跟读——跟读测评上报
     */
    fun followEvalReportVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        // The success and error lambdas both forward to the same listener, so the caller sees
        // either the response JsonObject or the failure.
        result(load {
            apiHandler.followEvalReport(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 跟读——获取跟读测评结果
     */
    fun followEvalGetResultVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        // Only a success lambda is passed, so this method never calls the listener's onError;
        // callers cannot rely on hearing about a failed lookup.
        result(load {
            apiHandler.followEvalGetResult(map)
        }, { netJavaListener.onSuccess(it) })
    }

    /**
     * 朗读——朗读点评上报
     */
    fun bookReciteEvalReportVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        result(load {
            apiHandler.bookReciteEvalReport(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 朗读——获取朗读点评结果，出错时返回空 JsonObject
     */
    fun bookReciteEvalGetResultVM(map: MutableMap<String, Any>): Observable<JsonObject> {
        // The stream is returned without being subscribed, so nothing is sent until the caller
        // subscribes. onErrorReturnItem turns any error into a single empty JsonObject followed by
        // completion, so an empty object is how a failure shows up.
        return apiHandler.bookReciteEvalGetResult(map)
            .onErrorReturnItem(JsonObject())
    }

    // 练习测评上报
    fun practiceEvalReportVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        // As with the follow-reading result lookup, no error lambda is given, so the listener only
        // ever receives onSuccess.
        result(load {
            apiHandler.practiceEvalReport(map)
        }, { netJavaListener.onSuccess(it) })
    }

    /**
     * 图书页面记录上报
     */
    fun bookPageRecordReportVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        result(load {
            apiHandler.bookPageRecordReport(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 查询图书答案是否设置了密码
     */
    fun hasAnswerPasswordVM(netJavaListener: NetJavaListener<JsonObject>) {
        // Success only; a failed password check is not reported to the listener.
        result(load {
            apiHandler.hasAnswerPassword()
        }, { netJavaListener.onSuccess(it) })
    }

    /**
     * 上报用户点读次数，成功后回调传入的点读信息
     */
    fun postUserClickReadCount(
        clickReadInfo: UserClickReadCountInfo,
        netJavaListener: NetJavaListener<UserClickReadCountInfo>
    ) {
        // On success the listener gets back the clickReadInfo that was passed in, not the server's
        // response. The empty error lambda discards failures, so the listener is not told about
        // them.
        result(load {
            apiHandler.postUserClickReadCount(clickReadInfo)
        }, { netJavaListener.onSuccess(clickReadInfo) }, { })
    }

    /**
     * 获取点位状态数据
     */
    fun get6to1DataVm(
        bookid: String,
        pageNo: Int,
        sectionId: String?,
        netJavaListener: NetJavaListener<BookApiBaseModel<ControllerDotStatusRes>>
    ) {
        // sectionId may be null and is forwarded unchanged, together with bookid and pageNo.
        result(load { apiHandler.get6to1Data(bookid, pageNo, sectionId) }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 获取能量信息
     */
    fun getEnergyInfoVM(
        bookid: String,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        result(load {
            apiHandler.getEnergyInfo(bookid)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    fun ss() {

    }

    /**
     * 获取笔记节点信息
     */
    fun getNoteNodeInfo(url: String, netJavaListener: NetJavaListener<NoteNodeInfo>) {
        result(
            load {
                // The url is passed to the handler exactly as given; this method builds no path or
                // query itself.
                apiHandler.getNoteNodeInfo(url)
            }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) }
        )
    }

    /**
     * 获取解析节点信息
     */
    fun getAnalysisNodeInfo(url: String, netJavaListener: NetJavaListener<AnalysisNodeInfo>) {
        result(
            load {
                apiHandler.getAnalysisNodeInfo(url)
            }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) }
        )
    }

    /**
     * 互动——获取视频
     */
    fun interactGetVideoVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<VideoInteractRes>
    ) {
        // The success lambda unwraps the response and hands only its data field to the listener,
        // so any other fields of the response object are not passed on.
        result(load {
            apiHandler.interactGetVideo(map)
        }, { netJavaListener.onSuccess(it.data) }, { netJavaListener.onError(it) })
    }

    /**
     * 互动——上报
     */
    fun interactReportVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<CommonBaseModel<Any>>
    ) {
        // The whole CommonBaseModel is delivered, unlike the video lookup above, so the caller
        // must read the payload out of the wrapper itself.
        result(load {
            apiHandler.interactReport(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 互动节点点赞
     */
    fun interactionLike(
        interactionNodeId: String,
        netJavaListener: NetJavaListener<CommonBaseModel<Any>>
    ) {
        result(load {
            apiHandler.interactionLike(interactionNodeId)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 刮刮卡上报
     */
    fun qlibGuaguaKaReportVM(
        answerNodeId: String,
        netJavaListener: NetJavaListener<CommonBaseModel<Any>>
    ) {
        result(load {
            apiHandler.qlibGuaguaKaReport(answerNodeId)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 清除答案册当前页面的题目
     */
    fun qlibClearAnswerCurrentPagePracticDeleteVM(
        analysisNodeIds: String,
        netJavaListener: NetJavaListener<CommonBaseModel<Any>>
    ) {
        result(load {
            // analysisNodeIds is sent as one String exactly as the caller formatted it; this
            // method does not split it or check it.
            apiHandler.qlibClearAnswerCurrentPagePracticDelete(analysisNodeIds)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 清除整本书的答案册
     */
    fun qlibClearAnswerBookVM(
        bookid: String,
        netJavaListener: NetJavaListener<CommonBaseModel<Any>>
    ) {
        result(load {
            apiHandler.qlibClearAnswerBook(bookid)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 互动校验
     */
    fun interactValidVM(
        map: MutableMap<String, Any>,
        netJavaListener: NetJavaListener<VideoInteractValidRes>
    ) {
        // Like interactGetVideoVM, only the data field of the response reaches onSuccess.
        result(load {
            apiHandler.interactValid(map)
        }, { netJavaListener.onSuccess(it.data) }, { netJavaListener.onError(it) })
    }

    /**
     * 上报背诵点评数据
     */
    fun reciteReportData(
        evalInfo: ReciteInfo,
        successListener: (JsonObject) -> Unit,
        errorListener: () -> Unit
    ) {
        result(load {
            // The error lambda ignores the error it receives and calls errorListener with no
            // arguments, so the caller learns only that the upload failed.
            apiHandler.reciteReportData(evalInfo)
        }, { successListener(it) }, { errorListener() })
    }

    /**
     * 判断用户是否为员工
     */
    fun dashboardIsDyStaffVM(netJavaListener: NetJavaListener<JsonObject>) {
        result(load {
            apiHandler.dashboardIsDyStaff()
        }, { netJavaListener.onSuccess(it) })
    }

    /**
     * 更新视频播放时间
     */
    fun dyBookUpdateVideoTimeVm(map: Map<String, Any>) {
        result(load {
            // This call is fire-and-forget: the success lambda is empty, there is no error lambda,
            // and the caller gets no result.
            apiHandler.dyBookUpdateVideoTime(map)
        }, { })
    }

    /**
     * 发送统计埋点数据
     */
    fun sendTongjiDataVm(
        bean: TongjiEditTagBean,
        netJavaListener: NetJavaListener<BookApiBaseModel<Any>>
    ) {
        result(load {
            apiHandler.sendTongjiData(bean)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 笔记模块
     * 提交标注笔记
     */
    fun sendMarkNoteData(
        data: MarkNoteRequestData,
        netJavaListener: NetJavaListener<BookApiBaseModel<MarkNoteResponeData>>
    ) {
        result(load {
            apiHandler.sendMarkNoteData(data)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 获取上一个或下一个学习任务
     */
    fun getPrevOrNext(
        url: String,
        netJavaListener: NetJavaListener<StudyCampTaskInfo>
    ) {
        result(
            load {
                apiHandler.getPrevOrNext(url)
            }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) }
        )
    }

    /**
     * 上报训练营任务完成，返回弹框信息
     */
    fun campTaskCompleted(
        behavior: String,
        bookid: String,
        sectionId: String?,
        pageNo: Int,
        count: Int,
        netJavaListener: NetJavaListener<StudyCampTaskDialogInfo>
    ) {
        result(load {
            // The arguments are forwarded in the same order as this method's parameters, and the
            // listener receives the dialog information that the handler produces.
            apiHandler.campTaskCompleted(behavior, bookid, sectionId, pageNo, count)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }

    /**
     * 获取学习任务数据
     */
    fun getStudyTaskData(
        bookId: String,
        sectionId: String?,
        pageNo: Int,
        netJavaListener: NetJavaListener<StudyCampTaskInfo>
    ) {
        result(
            load {
                apiHandler.getStudyTaskData(bookId, sectionId, pageNo)
            }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) }
        )
    }

    fun postStudyTimeVm(
        bean: StudyTimeBea
    ) {
        result(
            load {
                // Like the video-time update, the study-time upload has no callback, so the caller
                // cannot tell whether it succeeded.
                apiHandler.postStudyTime(bean)
            }, { }
        )
    }

    /**
     * 页面停留时长上报；未配置上报地址或没有数据时不请求
     */
    fun postPageTimeReport(
        reportMap: MutableMap<Int, PageReportTimeBean>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        // TextUtils.isEmpty is true for both null and "", so when no duration report URL is
        // configured the method returns early. It sends no request and calls neither listener
        // method.
        if (TextUtils.isEmpty(ResourceConfigReportUrls.pageDurationReportUrl)) {
            return
        }
        // The Int keys are dropped and only the values are collected, in the map's own iteration
        // order. For example, {3→A, 7→B} gives [A, B] when the map keeps insertion order.
        val list = mutableListOf<PageReportTimeBean>()
        for ((_, v) in reportMap) {
            list.add(v)
        }
        // An empty reportMap gives an empty list, and the method then returns without a request or
        // any callback.
        if (list.isNullOrEmpty()) {
            return
        }
        val map = mutableMapOf<String, Any>()
        // The request body has a single "data" key that holds the list, for example {"data": [A,
        // B]}. reportMap itself is not changed by this method.
        map["data"] = list
        result(load {
            apiHandler.postPageTimeReport(map)
        }, { netJavaListener.onSuccess(it) }, { netJavaListener.onError(it) })
    }


}
