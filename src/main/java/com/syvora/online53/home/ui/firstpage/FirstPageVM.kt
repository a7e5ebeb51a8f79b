package com.syvora.online53.home.ui.firstpage

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.ErrorHandlerKt
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.MessageService

/** The home feed, the unread-message mark, and the school news list. */
class FirstPageVM : BaseViewModel() {

    companion object {
        private const val KEY_ALERT_SPECIAL_RES = "key_alert_recommend_special_res"
    }

    private val repo by lazy { FirstPageRepo() }

    val homeData = MutableLiveData<HomeResponse?>()
    val msgState = MutableLiveData<Boolean?>()
    val newsResult = MutableLiveData<NewsResp>()

    /** isOnCreate shows the loading state, for the first load of the page only. */
    fun getHomeData(gradeId: String?, isOnCreate: Boolean, onFinish: (() -> Unit)? = null) {
        launch({
            repo.getHomeData(GradeRequest(gradeId ?: ""))
        }, { resp ->
            resp.data?.let { homeData.value = it }
        }, finally = { onFinish?.invoke() }, showLoading = isOnCreate)
    }

    fun getMsgState(userId: String) {
        AppRouter.getService(MessageService::class.java, "/messageService")
            .hasUnReadMsg(userId) { msgState.postValue(it) }
    }

    fun getNewsList(page: Int, gradeId: String) {
        launch({
            repo.getNewsList(NewsReq(page, gradeId))
        }, { resp ->
            resp.data?.let { newsResult.value = it }
        })
    }

    fun increaseNewsShareNumber(id: String) {
        launch({
            repo.increaseNewsShareNumber(IncreaseNewsShareNumberReq(id))
        }, {}, ErrorHandlerKt.getIgnoreErrorHandler())
    }

    /** Set when a new user registers; the home page shows the recommended resources once. */
    fun isAlertRecommendSpecialRes(): Boolean = AppSPUtil.getBoolean(KEY_ALERT_SPECIAL_RES, false)

    fun alertRecommendSpecialRes(alert: Boolean) {
        AppSPUtil.put(KEY_ALERT_SPECIAL_RES, alert)
    }
}
