/*
 * Loads listen-book detail and 6-to-1 energy data through the base view model's load/result
 * pipeline, pushing each outcome into a caller-supplied StateLiveData. Before the detail is
 * published, updateReadCount copies per-section study counts from the response JSON into chapter
 * objects held by ListenBookController or the selected item. Both the response field read and the
 * matching logic depend on ListenBookController.isListenBookSection.
 */
package com.melvonix.listenbook.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.vm.BaseViewModel
import com.brirafen.common.vm.StateLiveData
import com.brirafen.tools.utils.CommonLogger
import com.melvonix.listenbook.ListenBookController
import com.melvonix.listenbook.api.ListenBookApi
import com.melvonix.listenbook.model.DailySelectionItem
import com.melvonix.listenbook.model.ListenBookDetailInfo
import com.google.gson.JsonObject
import com.jalrorix.tools.BookIdChecker
import core.book.bean.ControllerEnergyStatusRes
import diyi.book.bean.ListenBookInfo

class ListenBookViewModel : BaseViewModel() {

    fun loadBookDetail(item: DailySelectionItem?, bookId: String?, listenBookDetailLiveData: StateLiveData<ListenBookDetailInfo>) {
        // Runs the request with a loading indicator; the second lambda handles the response and
        // the third any thrown failure.
        result(load {
            CommonLogger.functionEnter("getListenBookDetail", "bookId:$bookId")
            ApiHandler.getBaseApi(ListenBookApi::class.java).getBookDetail(bookId)
        }, {
            if (it.isSuccess){
                val data = it.data
                if (data != null) {
                    // The flag chooses which JSON map carries the counts; updateReadCount reads
                    // the same flag, so the two branches must stay paired.
                    if (ListenBookController.isListenBookSection) {
                        updateReadCount(item, data.chapters_info)
                    } else {
                        updateReadCount(item, data.audio_interaction_info)
                    }

                    // Counts are written into the shared chapter lists before success is posted,
                    // so observers see them already updated.
                    listenBookDetailLiveData.success(data)
                } else {
                    listenBookDetailLiveData.error(Throwable("数据异常"))
                }
            }else{
                // A non-success response and a success with no data both end in the same error.
                listenBookDetailLiveData.error(Throwable("数据异常"))
            }
        }, {
            CommonLogger.ifExecute(it.message.toString())
            listenBookDetailLiveData.error(it)
        }, showLoading = true)
    }

    /** The energy state of the playing chapter's point (the 6-to-1 data of its page). */
    fun get6to1DataVm(bookid: String, pageNo: Int, sectionId: String, liveData: StateLiveData<ControllerEnergyStatusRes>) {
        // The qualified name selects the top-level function of the same name, which supplies the
        // deferred request that load runs.
        result(load(com.melvonix.listenbook.vm.get6to1DataVm(bookid, pageNo, sectionId)), {
            val data = it?.data
            if (data != null) liveData.success(data) else liveData.error(Throwable("数据异常"))
        }, { liveData.error(it) })
    }

    companion object{
        @JvmStatic
        fun updateReadCount(item: DailySelectionItem?, json: JsonObject) {
            var list: List<ListenBookInfo>? = null
            if (ListenBookController.isListenBookSection) {
                if (item?.bookid == ListenBookController.getBookId()) {
                    list = ListenBookController.getBookChapterList()
                } else {
                    val listenBookInfoList = item?.listenBookInfoList
                    if (listenBookInfoList != null) {
                        list = listenBookInfoList.bookList
                    }
                }
                if (list == null) return
                for (listenBookInfo in list) {
                    // Keys are section ids as strings, e.g. {"12": {"study_num": "30"}} sets
                    // readCount "30" on section 12; sections with no key keep their old count.
                    if (json.has(listenBookInfo.sectionId.toString())) {
                        val read_count = json[listenBookInfo.sectionId.toString()].asJsonObject["study_num"].asString
                        listenBookInfo.readCount = read_count
                    }
                }
            } else {
                val bookChapterList = ListenBookController.getBookChapterList() ?: return
                for (bookInfo in bookChapterList) {
                    // In this branch every chapter is reset to an empty count unless all four
                    // checks pass.
                    var read_count = ""
                    var sectionId = bookInfo.controlInfoEnergyBean?.controlId
                    if (bookInfo.controlInfoEnergyBean != null && BookIdChecker.isValid(sectionId) && json.has(sectionId) && json[sectionId] is JsonObject) {
                        read_count = json[sectionId].asJsonObject["study_num"].asString
                    }
                    bookInfo.readCount = read_count
                }
            }
        }
    }
}
