package com.milavik.wshelper.user.mine.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt.getToastErrorHandler
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.entity.MessageListReqVO
import com.milavik.wshelper.user.entity.MessageListRespVO
import com.milavik.wshelper.user.entity.ReadMsgReqVO

class MessageViewModel : BaseViewModel() {

    private val _msgList = MutableLiveData<MessageListRespVO>()
    val messageList: LiveData<MessageListRespVO> = _msgList

    private val _readMsgId = MutableLiveData<List<String>>()
    val readMsgIds: LiveData<List<String>>
        get() = _readMsgId

    /** A load that posts no list (it failed, or its response had no data). */
    val requestError: SingleLiveEvent<Void> = SingleLiveEvent()

    private var _msgReqVO: MessageListReqVO

    private var service: UserService =
        AppRouter.getService(UserService::class.java, "/wsUserService")

    private val sensorsDataService by lazy {
        AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService")
    }

    init {
        // The grade is read once here, so later changes to the logged-in user's grade do not
        // affect this request.
        _msgReqVO = MessageListReqVO(SIZE, service.loginUser.gradeId)
        _msgReqVO.page = START_PAGE
    }

    private fun loadMessage() {
        val requestedPage = _msgReqVO.page
        launch {
            // A response with null data posts no list and shows no error, so observers keep the
            // previous list; requestError lets the screen end its indicators.
            val data = messageApi.page(_msgReqVO).data ?: return@launch requestError.call()
            _msgList.value = data
        }
            .failure {
                if (requestedPage > START_PAGE && _msgReqVO.page == requestedPage) {
                    _msgReqVO.page = requestedPage - 1
                }
                requestError.call()
                getToastErrorHandler()(it)
            }
            .showLoading()
            .start()
    }

    private fun setPage(page: Int) {
        // The page is stored before loading, so currentPage() reports the requested page while it
        // loads; a failed load of a later page steps it back.
        _msgReqVO.page = page
        loadMessage()
    }

    fun currentPage() = _msgReqVO.page

    fun plusPage() {
        setPage(_msgReqVO.page + 1)
    }

    fun readMsg(msgIds: List<String>) {
        launch {
            val vo = ReadMsgReqVO().also {
                it.messageIds = msgIds.toMutableList()
            }
            val resp = messageApi.readMsg(vo)
            XLog.d("msgId: {}", resp.data)
            // The ids are published only after the request succeeds; the response body is only
            // logged.
            _readMsgId.value = msgIds
        }.failure {
            getToastErrorHandler()(it)
        }
            .start()
    }

    fun resetPage() {
        setPage(START_PAGE)
    }

    fun track(title: String) {
        val map = hashMapOf<String, String>().also {
            it["titleName"] = title
        }
        sensorsDataService.trace2(TraceKey.MSG_SCAN_DETAIL.eventName, map)
    }

    companion object {
        const val SIZE = 10
        /**
         * Paging is 1-based.
         */
        const val START_PAGE = 1
    }
}
