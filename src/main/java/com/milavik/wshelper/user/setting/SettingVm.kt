/*
 * Loads the app settings and the agreement list through SettingRepo, publishing each non-null
 * result to its LiveData.
 */
package com.milavik.wshelper.user.setting

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel

/**
 * 设置：应用设置（版本信息）、服务协议列表
 */
class SettingVm : BaseViewModel() {
    /**
     * SettingRepo is created on the first request.
     */
    private val repo by lazy { SettingRepo() }

    val appSettingsResp = MutableLiveData<AppSettingResponse>()
    val serviceAgreementListResponse = MutableLiveData<ServiceAgreementListResponse>()

    /**
     * The caller builds the request; unlike queryServiceAgreement, this call shows no loading
     * indicator.
     */
    fun getAppSettings(request: BaseRequest) {
        launch({ repo.getAppSettings(request) }, {
            it.data?.let { data -> appSettingsResp.value = data }
        })
    }

    fun queryServiceAgreement() {
        launch({ repo.queryServiceAgreement() }, {
            it.data?.let { data -> serviceAgreementListResponse.value = data }
        }, showLoading = true)
    }
}
