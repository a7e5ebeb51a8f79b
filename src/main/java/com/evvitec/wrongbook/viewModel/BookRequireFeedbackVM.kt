/*
 * Loads the option lists for a textbook-requirement feedback form (textbook names, grades,
 * subjects, textbook versions) and submits the user's requirement, each through the repository
 * inside BaseViewModel's launch. Every request method writes the response's data field into its
 * own MutableLiveData, which the UI observes. The methods share no state, so they can be called in
 * any order. Only the submit call passes showLoading as true.
 */
package com.evvitec.wrongbook.viewModel

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.wrongbook.model.BookRequireFeedbackRecord
import com.evvitec.wrongbook.model.BookRequireFeedbackReq
import com.evvitec.wrongbook.model.BookRequireFeedbackResp
import com.evvitec.wrongbook.model.BookRequireSubmitReq
import com.evvitec.wrongbook.repository.BookRequireFeedbackRepo

class BookRequireFeedbackVM : BaseViewModel() {
    private val repository: BookRequireFeedbackRepo = BookRequireFeedbackRepo()
    val respTextBookVersion: MutableLiveData<BookRequireFeedbackResp> = MutableLiveData()
    val respGrade: MutableLiveData<List<BookRequireFeedbackRecord>> = MutableLiveData()
    val respSubjects: MutableLiveData<List<BookRequireFeedbackRecord>> = MutableLiveData()
    val respBookNames: MutableLiveData<List<BookRequireFeedbackRecord>> = MutableLiveData()

    /**
     * Holds the Boolean data returned by the submit call, and stays unset until
     * reqSubmitUserRequire's success lambda runs.
     */
    val postResult: MutableLiveData<Boolean> = MutableLiveData()

    /// 获取教材名称
    fun reqBookNames() {
        launch(
            block = { repository.reqTextBookNames() },
            success = { respBookNames.value = it.data },
            showLoading = false,
        )
    }

    /// 获取年级列表
    fun reqGrade() {
        launch(
            block = { repository.reqGrade() },
            success = { respGrade.value = it.data },
            showLoading = false,
        )
    }

    /// 获取全部科目
    fun reqSubjects() {
        launch(
            block = { repository.reqSubjects() },
            success = { respSubjects.value = it.data },
            showLoading = false,
        )
    }

    /// 提交用户教材需求
    fun reqSubmitUserRequire(req: BookRequireSubmitReq) {
        launch(
            block = { repository.postUserRequire(req) },
            success = { postResult.value = it.data },
            showLoading = true,
        )
    }

    /**
     * Unlike the list loaders, this takes a request object and stores a single
     * BookRequireFeedbackResp rather than a list.
     */
    fun reqTextbookVersion(request: BookRequireFeedbackReq) {
        launch(
            block = { repository.reqTextbookVersion(request) },
            success = { respTextBookVersion.value = it.data },
            showLoading = false,
        )
    }
}
