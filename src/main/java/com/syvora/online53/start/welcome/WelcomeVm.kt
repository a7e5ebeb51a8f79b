/*
 * Loads app settings, user info and register-task status through a lazily built WelcomeRepo, each
 * call going through launch with a request lambda, a result handler and an error handler. Non-null
 * response data goes into its own LiveData, and each failure fires its own SingleLiveEvent, so
 * observers can tell which call failed.
 */
package com.syvora.online53.start.welcome

import androidx.lifecycle.MutableLiveData
import com.syvora.online53.base.model.RegisterTaskRespVO
import com.syvora.online53.base.model.SettingResponse
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.util.SingleLiveEvent

class WelcomeVm : BaseViewModel() {

    private val welcomeRepo: WelcomeRepo by lazy {
        WelcomeRepo()
    }

    val appSettingsResp = MutableLiveData<SettingResponse>()

    val userInfoResp = MutableLiveData<UserInfoResponse>()

    val registerTask = MutableLiveData<RegisterTaskRespVO>()//查看注册任务结果

    val reqSettingError: SingleLiveEvent<Void> = SingleLiveEvent()

    val reqUserInfoError: SingleLiveEvent<Void> = SingleLiveEvent()

    val checkRegisterTaskError: SingleLiveEvent<Void> = SingleLiveEvent()

    //应用设置
    fun getAppSettings(req: BaseRequest) {
        launch({
            welcomeRepo.getAppSettings(req)
        }, {
            val respData = it.data
            // A response with null data is dropped: the LiveData keeps its last value and no error
            // event fires.
            if (respData != null) {
                appSettingsResp.value = respData
            }
        }, {
            reqSettingError.call()
        })
    }

    fun getUserGeneral(req: BaseRequest) {
        launch({
            welcomeRepo.getUserGeneral(req)
        }, {
            val respData = it.data
            if (respData != null) {
                userInfoResp.value = respData
            }
        }, {
            reqUserInfoError.call()
        })
    }

    fun checkRegisterTask(){
        launch({
            welcomeRepo.checkRegisterTask()
        },{
            val respData = it.data
            if (respData != null) {
                // postValue, unlike the value setter above, may be called off the main thread and
                // delivers later on it.
                registerTask.postValue(respData)
            }
        },{
            checkRegisterTaskError.call()
        })
    }
}
