/*
 * Sends a wrong-book export request inside the base view model's launch block and publishes the
 * response through a read-only LiveData that observers watch.
 */
package com.syvora.online53.ability.scanweb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvora.online53.wrong.model.WrongBookExportRequest
import com.syvora.online53.wrong.model.WrongBookExportResponse
import com.evvitec.foundation.base.BaseViewModel

class ExportWrongBookVm : BaseViewModel() {
    private val _exportResp = MutableLiveData<WrongBookExportResponse>()
    val exportResp: LiveData<WrongBookExportResponse> get() = _exportResp

    fun exportWrongBook(req: WrongBookExportRequest){
        launch {
            // A null data field ends the block early, so the LiveData keeps its previous value and
            // observers get no update.
            val data: WrongBookExportResponse = exportWrongBookApi.exportWrongBook(req).data?: return@launch
            _exportResp.value = data
        }.start()
    }
}
