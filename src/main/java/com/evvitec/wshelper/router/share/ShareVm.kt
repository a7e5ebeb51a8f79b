/*
 * Runs share-related requests through a lazily built repository and publishes each response's data
 * to its own LiveData for observers. Each public method passes the repository call to launch with
 * showLoading set, and its second block writes the response data into the matching LiveData.
 */
package com.evvitec.wshelper.router.share

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.helper53.widget.base.OperateResult

class ShareVm : BaseViewModel() {

    private val repo by lazy { ShareRepo() }
    val shareInfo = MutableLiveData<ShareResp>()
    val packageDownloadUrl = MutableLiveData<GetPackageDownloadUrlResp>()
    val sendEmailResult = MutableLiveData<Boolean>()

    fun getShareInfo(
        bkId: String,
        bkName: String,
        gradeId: String,
        sharePosition: String
    ) {
        launch({ repo.getShareInfo(bkId, bkName, gradeId, sharePosition) }, {
            shareInfo.value = it.data
        }, showLoading = true)
    }

    fun getPackageDownloadUrl(
        req: GetPackageDownloadUrlReq
    ) {
        launch({ repo.getPackageDownloadUrl(req) }, {
            packageDownloadUrl.value = it.data
        }, showLoading = true)
    }

    fun sendEmail(req: SendEmailReq) {
        launch({ repo.sendEmail(req) }, {
            val data: OperateResult<Boolean>? = it.data
            // Null data or result posts null rather than false.
            sendEmailResult.value = data?.result
        }, showLoading = true)
    }

}
