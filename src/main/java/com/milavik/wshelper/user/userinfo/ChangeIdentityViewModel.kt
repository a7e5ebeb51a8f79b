/*
 * Exposes the result of a student switch: switchStudent runs the repository call through the base
 * launch helper and posts the returned data to switchStudentRet.
 */
package com.milavik.wshelper.user.userinfo

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel

class ChangeIdentityViewModel : BaseViewModel() {
    private val repository = UserRepository()

    val currentIdentity = MutableLiveData<Int>()

    val switchStudentRet = MutableLiveData<Any>()  //监听切换学生返回的数据

    fun switchStudent() {
        launch({ repository.switchStudent() }, {
            switchStudentRet.value = it.data
        })
    }
}
