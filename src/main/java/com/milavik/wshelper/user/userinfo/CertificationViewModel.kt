/*
 * Wraps the name and ID number in an AuthenticationReqVO and runs repository.authentication
 * through BaseViewModel.launch. It then publishes the response's data to authenticationRetData,
 * which CertificationActivity observes.
 */
package com.milavik.wshelper.user.userinfo

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.milavik.wshelper.user.entity.AuthenticationReqVO
import com.milavik.wshelper.user.entity.AuthenticationRespVO

class CertificationViewModel : BaseViewModel() {
    private val repository = UserRepository()

    val authenticationRetData = MutableLiveData<AuthenticationRespVO>()

    fun authentication(name: String, idcard: String) {
        val req = AuthenticationReqVO(
            idcard = idcard,
            name = name
        )

        launch({ repository.authentication(req) }, {
            authenticationRetData.value = it.data
        })
    }
}
