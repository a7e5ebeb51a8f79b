/*
 * Backs the mine page and the customer service screens: each public method starts requests through
 * the base class's launch and puts the response data into a LiveData that the UI observes. resume
 * reloads the menus and caches them in AppSPUtil under KEY_MINE_MENU. For a signed-in user it also
 * reloads the member info and the unread-message flag. gradeChanged reruns resume for posts to the
 * action_refresh_grade bus tag while this object is registered with BusUtils. The help,
 * service-centre and feedback methods each fill their own LiveData.
 */
package com.milavik.wshelper.user.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.api.MemberApiKt
import com.milavik.wshelper.user.entity.HelperInfoRequest
import com.milavik.wshelper.user.entity.HelperInfoResponse
import com.milavik.wshelper.user.entity.HomeMsgStateReqVO
import com.milavik.wshelper.user.entity.MemberInfoRespVO
import com.milavik.wshelper.user.entity.MineFeedbackRequest
import com.milavik.wshelper.user.entity.MineFeedbackResponse
import com.milavik.wshelper.user.entity.MineHelperCenterListResponse
import com.milavik.wshelper.user.entity.MineMenuRequest
import com.milavik.wshelper.user.entity.MineMenuResponse
import com.milavik.wshelper.user.entity.MineServiceCenterResponse
import com.milavik.wshelper.user.entity.SolveHelperRequest
import com.milavik.wshelper.user.mine.message.MessageRepository

/**
 * 我的页面（菜单、会员、消息红点）和客服中心（帮助、反馈）
 */
class MineViewModel : BaseViewModel() {

    /**
     * Created on first use; read for the login state and for the logged-in user's gradeId.
     */
    private val userService by lazy { UserService.get() }

    val isLogin = MutableLiveData<Boolean>()
    val showMemberFunction = MutableLiveData<Boolean>()

    private val _mineResp = MutableLiveData<MineMenuResponse>()
    val mineResp: LiveData<MineMenuResponse> get() = _mineResp

    private val _messageNotifyLiveData = MutableLiveData<Boolean>()
    val messageNotifyLiveData: LiveData<Boolean> get() = _messageNotifyLiveData

    private val _memberInfoResp = MutableLiveData<MemberInfoRespVO>()
    val memberInfoResp: LiveData<MemberInfoRespVO> get() = _memberInfoResp

    val mineServiceCenterResponse = MutableLiveData<MineServiceCenterResponse>()
    val mineHelperCenterListResponse = MutableLiveData<MineHelperCenterListResponse>()
    val helperInfoResponse = MutableLiveData<HelperInfoResponse>()
    val mineFeedbackResponse = MutableLiveData<MineFeedbackResponse>()
    val _solveHelper = MutableLiveData<Any>()
    val solveHelper: LiveData<Any> get() = _solveHelper

    /**
     * Refreshes the page: the login state, the menus (kept as the next start's cache), and for a
     * signed-in user the membership and the unread-message dot.
     */
    fun resume() {
        // The login state is read once, so isLogin and the branch below use the same value.
        val login = userService.isLogin
        isLogin.value = login
        // The menu request runs whatever the login state, and its empty failure handler means an
        // error changes no LiveData here.
        launch({ mineApi.getMineMenu(MineMenuRequest(userService.loginUser.gradeId)) }, {
            it.data?.let { menu ->
                AppSPUtil.put(KEY_MINE_MENU, menu)
                _mineResp.value = menu
            }
        }, failure = {})
        if (login) {
            launch({ MemberApiKt.getMemberApi().getMemberInfo() }, {
                it.data?.let { info -> _memberInfoResp.value = info }
            }, failure = {})
            launch({
                MessageRepository().homeMsgState(HomeMsgStateReqVO().apply { gradeId = userService.loginUser.gradeId })
            }, {
                // A missing body or flag counts as no unread messages.
                _messageNotifyLiveData.value = it.data?.hasUnReadMsg ?: false
            }, failure = {})
        } else {
            // Signed-out users get no dot, but _memberInfoResp keeps whatever value it last had.
            _messageNotifyLiveData.value = false
        }
    }

    /**
     * Reached only while this object is registered with BusUtils; each post of the tag reruns the
     * whole resume refresh.
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun gradeChanged() {
        resume()
    }

    fun checkServiceCenter() {
        launch({ mineApi.checkServiceCenter() }, {
            it.data?.let { data -> mineServiceCenterResponse.value = data }
        }, showLoading = true)
    }

    fun checkHelperCenterList() {
        launch({ mineApi.checkHelperCenterList() }, {
            it.data?.let { data -> mineHelperCenterListResponse.value = data }
        }, showLoading = true)
    }

    fun helperInfo(id: String?) {
        // The id is passed on as given, null included.
        launch({ mineApi.helperInfo(HelperInfoRequest(id)) }, {
            it.data?.let { data -> helperInfoResponse.value = data }
        }, showLoading = true)
    }

    fun solveHelper(id: String?, solveStatus: Int) {
        launch({ mineApi.solveHelper(SolveHelperRequest(id, solveStatus, null)) }, {
            // A null data returns from the handler without publishing, so observers of solveHelper
            // hear nothing; this call shows no loading indicator.
            _solveHelper.value = it.data ?: return@launch
        })
    }

    fun addFeedback(info: String, phone: String) {
        launch({ mineApi.addFeedback(MineFeedbackRequest(info, phone)) }, {
            // A successful call always publishes, falling back to an empty MineFeedbackResponse
            // when data is null.
            mineFeedbackResponse.value = it.data ?: MineFeedbackResponse()
        }, showLoading = true)
    }

    companion object {
        /**
         * Key under which resume caches the menu response.
         */
        const val KEY_MINE_MENU = "key_mine_menu_v2"
    }
}
