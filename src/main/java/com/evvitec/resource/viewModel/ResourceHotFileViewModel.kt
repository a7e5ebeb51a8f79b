/*
 * Exposes three network queries through a ViewModel. Each public method packs its arguments into a
 * request object and runs the matching ResourceHomeRepository call inside BaseViewModel.launch
 * with showLoading = true. It then hands the response's data to a MutableLiveData that observers
 * read. The two hot-resource methods share findHotResDetailsByFolderResponse, so observers see
 * whichever result was delivered last, and both record their current argument in lastCurrent.
 */
package com.evvitec.resource.viewModel

import androidx.lifecycle.MutableLiveData

import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.resource.book.bookdesc.OverallDialogResponse
import com.evvitec.resource.model.FindDialogByPositionRequest
import com.evvitec.resource.model.FindHotResDetailsByFolderRequest
import com.evvitec.resource.model.FindHotResDetailsByFolderResponse
import com.evvitec.resource.model.FindHotResDetailsRequest
import com.evvitec.resource.repository.ResourceHomeRepository

class ResourceHotFileViewModel : BaseViewModel() {

    private val repository = ResourceHomeRepository()
    /**
     * Shared output of findHotResDetails and findHotResDetailsByFolder; nothing in the value tells
     * an observer which of the two methods produced it.
     */
    var findHotResDetailsByFolderResponse = MutableLiveData<FindHotResDetailsByFolderResponse>()
    var overallDialogResponse = MutableLiveData<OverallDialogResponse>()
    /**
     * Starts at 1 and is overwritten with the current argument of each hot-resource request when
     * its launch block runs, before the repository call, so a request that later fails still
     * leaves its value here.
     */
    var lastCurrent: Int? = 1

    fun findDialogByPosition(grade: String?, position:String?) {
        val request = FindDialogByPositionRequest().apply {
            this.grade = grade
            this.position = position
        }
        launch({
            // Only it.data reaches the LiveData; the rest of the Resp wrapper is dropped in the
            // success callback.
            repository.findDialogByPosition(request)
        }, { it: Resp<OverallDialogResponse> ->
            overallDialogResponse.value = it.data
        }, showLoading = true)
    }

    fun findHotResDetails( current:Int?, id: String?, type:String,
                           readResourceType: String?, readResourceSource: String?) {
        val request = FindHotResDetailsRequest().apply {
            this.current = current
            this.id = id
            this.type = type
            this.readResourceType = readResourceType
            this.readResourceSource = readResourceSource
        }
        launch({
            lastCurrent = current
            repository.findHotResDetails(request)
        }, { it: Resp<FindHotResDetailsByFolderResponse> ->
            findHotResDetailsByFolderResponse.value = it.data
        }, showLoading = true)
    }

    fun findHotResDetailsByFolder(current:Int?, folderId: String?, resHotId: String?,
                           readResourceType: String?, readResourceSource: String?) {
        val request = FindHotResDetailsByFolderRequest().apply {
            this.current = current
            this.folderId = folderId
            this.resHotId = resHotId
            this.readResourceType = readResourceType
            this.readResourceSource = readResourceSource
        }
        launch({
            lastCurrent = current
            repository.findHotResDetailsByFolder(request)
        }, { it: Resp<FindHotResDetailsByFolderResponse> ->
            findHotResDetailsByFolderResponse.value = it.data
        }, showLoading = true)
    }

}
