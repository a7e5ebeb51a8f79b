/*
 * Loads the real-question page data and exposes it through LiveData, and decides whether to show a
 * first-time guide. Creating the view model starts a load with no subject, and later loads may set
 * a subject or keep the last one. A successful load publishes the whole response and a filtered
 * layout list, and may update the user's exam region; a failure sets requestErrorLiveData. Whether
 * the guide was seen is stored in AppSPUtil under one key.
 */
package com.syvora.online53.home.ui.realquestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.home.ui.adapter.ConcatAdapterManager
import com.syvora.online53.model.RealQuestionRequest
import com.syvora.online53.model.RealQuestionResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

class RealQuestionVM : BaseViewModel() {

    /**
     * Lazy without locking; it is first read inside the launched load.
     */
    private val userService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    //展示引导弹窗
    private var guideDialogShown = true

    private val _realQuestionLiveData = MutableLiveData<RealQuestionResponse>()

    private val _layoutHomeLiveData = MutableLiveData<List<RealQuestionResponse.LayoutHome>>()

    private val _requestErrorLiveData = MutableLiveData<Boolean>()

    val layoutHomeLiveData: LiveData<List<RealQuestionResponse.LayoutHome>> get() = _layoutHomeLiveData
    val realQuestionLiveData: LiveData<RealQuestionResponse> get() = _realQuestionLiveData

    private val _showGuideDialog = MutableLiveData<Boolean>()
    val requestErrorLiveData: LiveData<Boolean> get() = _requestErrorLiveData

    val showGuideDialog: LiveData<Boolean> get() = _showGuideDialog

    private val _showGuideEndLiveData = MutableLiveData<Boolean>()

    val showGuideEndLiveData: LiveData<Boolean> get() = _showGuideEndLiveData

    companion object {
        private const val GUIDE_REAL_QUESTION_KEY = "guide_real_question_key"
    }

    /**
     * A stored true means the guide was already seen, so only the end signal fires; otherwise the
     * dialog is requested.
     */
    fun isShowGuideDialog() {
        guideDialogShown = AppSPUtil.getBoolean(GUIDE_REAL_QUESTION_KEY)
        if (guideDialogShown) {
            _showGuideEndLiveData.value = true
        } else {
            _showGuideDialog.value = true
        }
    }

    fun queryRealQuestion(subjectId: String = "") {
        // An empty argument keeps the last subject: after a call with "math", a later call with ""
        // still queries "math".
        _subjectId = subjectId.ifEmpty { _subjectId }
        val request = RealQuestionRequest(
            cityName = UserService.get().loginUser.city ?: "",
            gradeId = UserService.get().loginUser.gradeId ?: "",
            position = RealQuestionRequest.REAL_QUESTION,
            subjectId = _subjectId.ifEmpty { null })
        launch {
            // A missing data field throws here, ending the block before any LiveData is set.
            val data = realQuestionApi.querySubjectRealQuestion(request).data ?: throw Exception()
            _realQuestionLiveData.value = data
            _layoutHomeLiveData.value = data.layoutHomes.filter { home ->
                //试真题没真题的时候不显示
                if (home.type == ConcatAdapterManager.AdapterType.REAL_TQ_PAPER.type) {
                    // Paper entries stay only if their nested lists hold papers in total: sizes 0
                    // and 0 drop the entry, 0 and 2 keep it.
                    home.paperList.orEmpty().sumOf { it.paperList.size } > 0
                } else true
            }
            data.examRegionId?.let { examRegionId ->
                userService.updateExamRegion(examRegionId)
            }
        }
            .showLoading()
            .failure {
                _requestErrorLiveData.value = true
            }
            .start()
    }

    /**
     * Must stay declared above the init block, since initializers run in order and init already
     * reads this field through the load.
     */
    private var _subjectId = ""

    init {
        resetData()
    }

    fun resetData() {
        // Clearing first makes the load send a null subjectId.
        _subjectId = ""
        queryRealQuestion()
    }

    /**
     * Persisting the flag makes later isShowGuideDialog calls take the end branch.
     */
    fun saveGuideShownStatus() {
        guideDialogShown = true
        AppSPUtil.put(GUIDE_REAL_QUESTION_KEY, true)
        _showGuideEndLiveData.value = true
    }

}
