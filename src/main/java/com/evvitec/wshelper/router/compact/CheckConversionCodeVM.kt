/*
 * Checks a conversion code through CheckConversionCodeRepo inside the base view model's launch and
 * posts the response data to checkConversionResult for observers; null data leaves the previous
 * value unchanged.
 */
package com.evvitec.wshelper.router.compact

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wshelper.router.entity.CheckConversionCodeReq
import com.evvitec.wshelper.router.entity.CheckConversionCodeResp

class CheckConversionCodeVM : BaseViewModel() {
    private val repo: CheckConversionCodeRepo by lazy {
        CheckConversionCodeRepo()
    }
    val checkConversionResult = MutableLiveData<CheckConversionCodeResp>()

    fun checkConversionCode(code: String) {
        launch {
            checkConversionResult.value = repo.checkConversionCode(CheckConversionCodeReq(code)).data ?: return@launch
        }.start()
    }
}
