/*
 * Fetches the resource home index and a page of recommended books through resourceHomeApi, and
 * publishes each result in its own LiveData. Each request method packs its nullable string
 * arguments into a request object and runs the call inside launch with showLoading. It then writes
 * the response data to a private mutable field that sits behind a read-only property.
 */
package com.evvitec.resource.ui.wsbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.resource.api.resourceHomeApi
import com.evvitec.resource.model.RecommendBookPageRequest
import com.evvitec.resource.model.RecommendBookPageResponse
import com.evvitec.resource.model.ResHomeIndexRequest
import com.evvitec.resource.model.ResHomeIndexResponse

class ResourceViewModel : BaseViewModel() {

    /**
     * Only this class writes to the mutable fields. Observers see them through the read-only
     * LiveData getters.
     */
    private val _resHomeIndexResponse = MutableLiveData<ResHomeIndexResponse>()

    val resHomeIndexResponse: LiveData<ResHomeIndexResponse>
        get() = _resHomeIndexResponse

    private val _recommendBookPageResponse = MutableLiveData<RecommendBookPageResponse>()

    val recommendBookPageResponse: LiveData<RecommendBookPageResponse>
        get() = _recommendBookPageResponse

    fun recommendBookPage(
        period: String?,
        learnGrade: String?,
        learnSubject: String?,
        pageNumber: String?,
        pageSize: String?,
        wechatProNo: String?,
    ) {
        // Arguments are passed by position, so this order must match the request constructor's
        // parameter order.
        val request = RecommendBookPageRequest(
            period,
            learnGrade,
            learnSubject,
            pageNumber,
            pageSize,
            wechatProNo,
        )

        launch {
            // When data is null, the block returns early and the LiveData keeps its previous
            // value, so observers get no update.
            _recommendBookPageResponse.value =
                resourceHomeApi.recommendBookPage(request).data ?: return@launch
        }.showLoading().start()
    }

    fun resHomeIndex(
        period: String?,
        learnGrade: String?,
        learnSubject: String?,
        wechatProNo: String?,
        timeInterval: String?,
    ) {
        // Here wechatProNo comes before timeInterval, matching ResHomeIndexRequest's positional
        // order.
        val request = ResHomeIndexRequest(
            period,
            learnGrade,
            learnSubject,
            wechatProNo,
            timeInterval,
        )

        launch {
            _resHomeIndexResponse.value =
                resourceHomeApi.resHomeIndex(request).data ?: return@launch
        }.showLoading().start()
    }
}
