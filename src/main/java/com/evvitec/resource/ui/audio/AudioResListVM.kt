package com.evvitec.resource.ui.audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.resource.model.AudioItemVersion
import com.evvitec.resource.model.AudioListReqVO
import com.evvitec.resource.model.AudioListRespVO
import com.evvitec.resource.model.AudioSearchItemReqVO
import com.evvitec.resource.model.AudioSearchItemRespVO
import com.evvitec.resource.repository.ResourceHomeRepository
import com.evvitec.wshelper.router.service.UserService
import router.ServiceRouter

/**
 * Keeps the chosen folder, current page and version list, and publishes audio-list and search-item
 * results as LiveData.
 */
class AudioResListVM : BaseViewModel() {
    companion object {
        const val INIT_PAGE = 1
        /**
         * Page size sent with every audio-list request.
         */
        const val INIT_SIZE = 10
    }

    private val repository = ResourceHomeRepository()
    /**
     * Resolved on first use; the cast throws if the router returns anything other than a
     * UserService.
     */
    private val userService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService
    }

    private var _folderId = MutableLiveData<String>()

    private var _page = MutableLiveData(INIT_PAGE)

    private var _version = MutableLiveData<List<AudioItemVersion>>()

    /**
     * Throws until changeFolderId has run at least once.
     */
    val selectFolderId: String
        get() = _folderId.value!!

    private val _searchItem = MutableLiveData<List<AudioSearchItemRespVO>>()
    val searchItem: LiveData<List<AudioSearchItemRespVO>> = _searchItem

    private val _audioList = MutableLiveData<AudioListRespVO>()
    val audioList: LiveData<AudioListRespVO> = _audioList
    /**
     * Throws until setVersion has been called.
     */
    val version: List<AudioItemVersion>
        get() = _version.value!!
    val audioRequestError = SingleLiveEvent<Void>()

    /**
     * Picking a folder restarts paging at page 1 before loading.
     */
    fun changeFolderId(folderId: String) {
        _folderId.value = folderId
        _page.value = INIT_PAGE
        requestAudioList()
    }

    fun pagePlus() {
        // Advances the page and loads it, e.g. page 3 becomes 4; a missing page becomes 2.
        _page.value = _page.value?.plus(1) ?: INIT_PAGE + 1
        requestAudioList()
    }

    fun refreshPage() {
        _page.value = INIT_PAGE
        requestAudioList()
    }

    fun requestAudioList() {
        // With no folder chosen yet, the request still goes out with an empty id.
        val folderId = _folderId.value ?: ""
        val vo = AudioListReqVO(folderId, _page.value!!, INIT_SIZE)
        // Success posts only the response data and failure fires audioRequestError, with no
        // loading indicator shown.
        launch(
            { repository.getAudioList(vo) },
            { _audioList.postValue(it.data) },
            { audioRequestError.call() },
            showLoading = false
        )
    }

    fun requestSearchItem() {
        // A null grade id from the logged-in user is sent as an empty string.
        val vo = AudioSearchItemReqVO(userService.loginUser.gradeId ?: "")
        launch(
            { repository.getAudioSearchItem(vo) },
            { _searchItem.postValue(it.data) },
            { audioRequestError.call() },
            showLoading = false
        )
    }

    fun setVersion(versions: List<AudioItemVersion>) {
        // Uses setValue, so it must be called on the main thread.
        _version.value = versions
    }
}
