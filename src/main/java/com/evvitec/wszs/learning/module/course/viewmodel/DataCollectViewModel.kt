/*
 * Sends a data-collection request through a lazily created repository using the base class's
 * launch, then sets the response's data field on dataCollectResult for observers.
 */
package com.evvitec.wszs.learning.module.course.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wszs.learning.module.course.entity.DataCollectReq
import com.evvitec.wszs.learning.module.course.repository.DataCollectRepository

class DataCollectViewModel : BaseViewModel(){
    private val model by lazy { DataCollectRepository() }

    val dataCollectResult = MutableLiveData<Boolean>()

    fun dataCollect(req: DataCollectReq) {
        launch({ model.collectData(req) }, {
            dataCollectResult.value = it.data
        })
    }
}
