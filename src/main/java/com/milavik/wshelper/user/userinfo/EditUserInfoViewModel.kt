/*
 * Keeps the logged-in user for a profile-editing screen in step with the server. Every server call
 * goes through launch, which takes a request lambda and a success lambda. After a successful bind,
 * unbind or profile update, the view model changes the matching field on the routed user service.
 * It then posts that service's loginUser again so that observers of userInfo see the change. Bind
 * and unbind results go into private LiveData, and reward settings are exposed directly.
 */
package com.milavik.wshelper.user.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.entity.UnboundRequest
import com.milavik.wshelper.user.entity.UserInfoData
import com.milavik.wshelper.user.entity.UserInfoRequest
import com.milavik.wshelper.user.setting.BindQQReq
import com.milavik.wshelper.user.setting.RewardSettingResponse
import com.milavik.wshelper.user.setting.SettingRepo

class EditUserInfoViewModel : BaseViewModel() {
    private val repository = UserRepository()
    private val settingRepo by lazy { SettingRepo() }
    private val bindQQResp = MutableLiveData<BaseResponse>()
    private val bindWechatResp = MutableLiveData<BaseResponse>()
    private val unbindResponse = MutableLiveData<Any>()
    var rewardSettingResp = MutableLiveData<List<RewardSettingResponse>>()


    private val _userInfo = MutableLiveData<UserEntity>()
    val userInfo: LiveData<UserEntity> = _userInfo
    /**
     * Looked up once by interface and router path. Every update reads the refreshed user back from
     * this service rather than keeping its own copy.
     */
    private var service: UserService =
        AppRouter.getService(UserService::class.java, "/wsUserService")

    init {
        // Gives observers the current user straight away, with no server call. postValue hands the
        // value to the main thread asynchronously.
        _userInfo.postValue(service.loginUser)
    }

    /**
     * These private helpers are called only from updateUser's success branch, so the local user
     * changes only after the server accepts the update.
     */
    private fun updateGender(gender: String) {
        service.updateGender(gender)
        _userInfo.postValue(service.loginUser)
    }

    private fun updateHeaderImageUrl(url: String) {
        service.updateAvatarUrl(url)
        _userInfo.postValue(service.loginUser)
    }

    private fun updateNickName(nickName: String) {
        service.updateNickName(nickName)
        _userInfo.postValue(service.loginUser)
    }

    private fun updateSchoolName(schoolName: String?) {
        // A null school name is stored as an empty string.
        service.updateSchoolName(schoolName.orEmpty())
        _userInfo.postValue(service.loginUser)
    }


    fun bindQQ(req: BindQQReq) {
        launch({ settingRepo.bindQQ(req) }, {
            bindQQResp.value = it.data
            // The local QQ flag is set to true only after the bind request succeeds.
            service.refreshBindQQ(true)
            _userInfo.postValue(service.loginUser)
        })
    }

    fun bindWechat(req: BindQQReq) {
        launch(
            { settingRepo.bindWechat(req) }, {
                bindWechatResp.value = it.data
                service.refreshBindVx(true)
                _userInfo.postValue(service.loginUser)
            }
        )
    }


    fun rewardSetting() {
        launch({ settingRepo.rewardSetting() }, {
            rewardSettingResp.value = it.data
        })
    }

    fun unbound(type: String) {
        val unboundRequest = UnboundRequest()
        unboundRequest.type = type
        launch({ repository.unbound(unboundRequest) }, {
            unbindResponse.value = it.data
            // Type "7" clears the QQ flag and "5" clears the WeChat flag. Any other type changes
            // neither flag but still posts the user again.
            if (type == "7") {
                service.refreshBindQQ(false)
            } else if (type == "5") {
                service.refreshBindVx(false)
            }
            _userInfo.postValue(service.loginUser)
        })
    }

    /**
     * The type picks the one local field to refresh after the server call. For example, type 18
     * with a null request.gender keeps the current gender, or "1" if that is also null. A type
     * outside 16 to 19 updates only the server.
     */
    fun updateUser(request: UserInfoRequest, type: Int = TYPE_NICKNAME) {
        launch(
            { repository.updateUser(request) },
            {
                when (type) {
                    TYPE_HEADER_IMAGE -> {
                        // The avatar URL comes from the response, not the request. A missing
                        // response stores "".
                        updateHeaderImageUrl(it.data?.avatarImg ?: "")
                    }
                    TYPE_GENDER -> {
                        updateGender(request.gender ?: service.loginUser.gender ?: "1")
                    }
                    TYPE_NICKNAME -> {
                        updateNickName(request.nickname ?: service.loginUser.nickName ?: "")
                    }
                    TYPE_SCHOOL_NAME -> {
                        updateSchoolName(request.schoolName ?: service.loginUser.schoolName)
                    }
                }
            },
            showLoading = false
        )
    }

    companion object {
        /**
         * Codes passed to updateUser to choose which field to refresh.
         */
        const val TYPE_HEADER_IMAGE = 16
        const val TYPE_NICKNAME = 17
        const val TYPE_GENDER = 18
        const val TYPE_SCHOOL_NAME = 19
    }
}
