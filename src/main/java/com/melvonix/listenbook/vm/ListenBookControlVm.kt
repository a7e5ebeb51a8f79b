package com.melvonix.listenbook.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.common.vm.BaseViewModel
import com.google.gson.JsonObject
import com.jalrorix.commonlib.model.ReadDurationReportInfo
import com.jalrorix.commonlib.model.ReadRateReportInfo

/**
 * The listen-book reports (durations, read rates, heard ranges, sections): each call runs its
 * request on the IO thread and hands the answer to its success or error body.
 */
class ListenBookControlVm : BaseViewModel() {

    fun readDurationReportVm(info: ReadDurationReportInfo) {
        load { DurationReportRequest(info).call() }.result(DurationReportSuccess, DurationReportError)
    }

    fun readDurationReportMassVm(json: JsonObject, listener: NetJavaListener<Any>) {
        load { DurationReportMassRequest(json).call() }.result(DurationReportMassSuccess(listener), DurationReportMassError)
    }

    @Suppress("UNCHECKED_CAST")
    fun readRateReportVm(info: ReadRateReportInfo, listener: NetJavaListener<Any>) {
        // The success body hands on the time of success (a Long), which an Any listener takes.
        val timeListener = listener as NetJavaListener<Long>
        load { RateReportRequest(info).call() }.result(RateReportSuccess(timeListener), RateReportError(timeListener))
    }

    fun readRateMassReportVm(json: JsonObject, listener: NetJavaListener<Any>) {
        load { RateMassReportRequest(json).call() }.result(RateMassReportSuccess(listener), RateMassReportError(listener))
    }

    fun userAudioDurationMassReportVm(json: JsonObject, listener: NetJavaListener<Any>) {
        load { AudioDurationMassReportRequest(json).call() }
            .result(AudioDurationMassReportSuccess(listener), AudioDurationMassReportError(listener))
    }

    fun reportReadSectionSuspendVM(body: HashMap<String, Any>, listener: NetJavaListener<JsonObject>) {
        load { ReadSectionReportRequest(body).call() }.result(ReadSectionReportSuccess(listener), ReadSectionReportError(listener))
    }

    /** The heard ranges of one audio; [onSuccess] runs once the server took them. */
    fun reportListenTimeVm(map: Map<String, Any?>, onSuccess: () -> Unit) {
        val body = map.filterValues { it != null }.mapValues { it.value!! }
        load { ListenTimeReportRequest(body).call() }.result(ListenTimeReportSuccess(onSuccess))
    }
}
