/*
 * Sends three comment requests through HotCommentRepo using BaseViewModel.launch, and puts each
 * response's data in its own LiveData: the comment list, a newly posted comment, and a praise
 * outcome.
 */
package com.evvitec.resource.view.hotcomment

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.helper53.widget.base.OperateResult

open class HotCommentVm : BaseViewModel() {

    /**
     * The repository is created on first use, not when the view model is built.
     */
    private val commentRepo: HotCommentRepo by lazy {
        HotCommentRepo()
    }

    val commentResult = MutableLiveData<CommentResp>()

    val approveResult = MutableLiveData<AgreeResp>()

    val postCommentResult = MutableLiveData<HotCommentInfo>()

    fun loadComments(req: CommentReq) {
        launch({
            commentRepo.getCommentList(req)
        }, { resp ->
            resp.data.also {
                commentResult.value = it
            }
        }, showLoading = false)
    }

    fun postUserComment(req: AddCommentReq) {
        launch({
            commentRepo.addComment(req)
        }, { resp ->
            resp.data.also {
                postCommentResult.value = it
            }
        }, showLoading = true)
    }

    fun praiseComment(req: PraiseReq, position: Int, isShowLoading: Boolean = true) {
        launch({
            commentRepo.toPraiseComment(req)
        }, { resp ->
            resp.data.also {
                // The first argument is true only when req.status equals 1. A null data or null
                // result gives false, and position is passed on unchanged so observers can match
                // the row.
                approveResult.value = AgreeResp(req.status == 1, it?.result?:false, position)
            }
        }, showLoading = isShowLoading)
    }
}
