/*
 * Sends a play record for an audio file to the server, using _isUploadPlayRecord to block further
 * uploads once the server has answered true.
 */
package com.evvitec.resource.viewModel

import androidx.lifecycle.MutableLiveData
import com.evvitec.resource.model.AudioRecordReqVO

class ResourceAudioViewModel: ResourceBaseResourceViewModel() {
    private var _isUploadPlayRecord = MutableLiveData(false)
    var isTrackPlay = MutableLiveData(false)

    fun recordPlay(fileId: String) {
        // Proceeds only while the flag is exactly false, so a true or null reply blocks later
        // calls, while a false reply allows a retry.
        if (_isUploadPlayRecord.value != false) return
        val vo = AudioRecordReqVO(fileId)
        launch(
            {
                repository.updatePlayRecord(vo)
            },
            {
                // 返回上传是否成功标志
                _isUploadPlayRecord.value = it.data
            },
            {
            }
        )
    }
}
