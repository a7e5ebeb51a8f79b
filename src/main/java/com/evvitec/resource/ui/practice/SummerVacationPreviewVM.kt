/*
 * View-model state for a practice preview screen that loads its file list, marks the practice
 * complete, creates an order and starts or resumes a cached download of the answer file. initData
 * reads intent extras into LiveData fields and picks the preview mode, so it must run before
 * loadFile, which routes to one of two preview requests. Results are written back into LiveData
 * for the screen to observe. createOrder and downloadRes read syncPracticeFileResp, so they only
 * have order or file details after the mode-1 preview has returned.
 */
package com.evvitec.resource.ui.practice

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.util.showToast
import com.evvitec.resource.model.FilePreviewReqVO
import com.evvitec.resource.model.FilePreviewRespVO
import com.evvitec.resource.model.FolderReqVO
import com.evvitec.resource.model.PracticeFileReqVO
import com.evvitec.resource.model.PracticeFileRespVO
import com.evvitec.resource.model.PracticeFileTypeEnum
import com.evvitec.resource.repository.SyncPracticeRepository
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.CreateOrderService
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadFileType
import com.evvitec.wshelper.router.service.WsDownloadState
import router.ServiceRouter

class SummerVacationPreviewVM : BasePracticeVM() {
    /**
     * Lazily created repository for the book-based (mode 1) preview and completion requests.
     */
    private val syncPracticeModel by lazy {
        SyncPracticeRepository()
    }
    private val createOrderService by lazy {
        ServiceRouter.getService(CreateOrderService::class.java, "/wsCreateOrder")
    }
    private val downloadService by lazy {
        ServiceRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService")
    }

    private val userService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService")
    }

    /**
     * Starts at 0 but initData replaces it, leaving null when the "practiceId" extra is absent.
     */
    val practiceId: MutableLiveData<Long?> = MutableLiveData(0L)

    val sourceLD: MutableLiveData<String> = MutableLiveData()

    val practiceFileResp: MutableLiveData<PracticeFileRespVO> = MutableLiveData()
    val syncPracticeFileResp: MutableLiveData<FilePreviewRespVO> = MutableLiveData()

    val createOrderRetData: MutableLiveData<String?> = MutableLiveData()
    val completeRet: MutableLiveData<Boolean?> = MutableLiveData()
    val syncPracticeCompleteRet: MutableLiveData<Boolean?> = MutableLiveData()
    val gradeIdData: MutableLiveData<String?> = MutableLiveData()
    val originFolderIdData: MutableLiveData<String?> = MutableLiveData()
    val folderIdData: MutableLiveData<String?> = MutableLiveData()
    val bookCodeData: MutableLiveData<String?> = MutableLiveData()
    /**
     * 0 selects filePreview, 1 selects syncPracticePreview; only initData changes it.
     */
    val previewMode: MutableLiveData<Int?> = MutableLiveData(0)

    /**
     * Mode-0 preview; skipped entirely while practiceId is null.
     */
    private fun filePreview() {
        val practiceId = practiceId.value ?: return
        val reqVO = PracticeFileReqVO(practiceId)
        launch({ model.filePreview(reqVO) }, { res ->
            practiceFileResp.value = res.data
        }, showLoading = false)
    }

    private fun syncPracticePreview() {
        // Missing identifiers are sent as empty strings, but practiceId must already be non-null
        // here.
        val reqVO = FilePreviewReqVO(
            bookCodeData.value ?: "",
            folderIdData.value ?: "",
            gradeIdData.value ?: "",
            originFolderIdData.value ?: "",
            practiceId.value!!
        )
        launch({ syncPracticeModel.filePreview(reqVO) }, { res ->
            syncPracticeFileResp.value = res.data
        }, showLoading = false)
    }

    /**
     * Does nothing when practiceId is null; otherwise publishes the response data to completeRet.
     */
    fun complete() {
        val practiceId = practiceId.value ?: return
        val reqVO = PracticeFileReqVO(practiceId)
        launch({ model.complete(reqVO) }, { res ->
            completeRet.value = res.data
        }, showLoading = false)
    }

    fun createOrder() {
        // Without a loaded mode-1 preview, the order is still requested with empty sku and name.
        val preRet = syncPracticeFileResp.value
        val skuId = preRet?.skuId ?: ""
        val orderName = preRet?.orderName ?: ""
        val originFolderId = originFolderIdData.value ?: ""
        createOrderService.createNormalOrder(sku_id = skuId, dataName = orderName, source = 0) {
            createOrderRetData.value = it
        }

        // Tracing happens only when preview data exists, unlike the order request above.
        preRet?.let {
            PracticeTraceHelper.createOrder(it, originFolderId)
        }
    }

    /** 下载资源*/
    fun downloadRes(context: Context) {
        // The download logic runs only through onSuccess, once a logged-in user is available.
        userService.runIfLogin(object : UserService.Callback {
            override fun onSuccess(user: UserEntity) {
                // Only handle the lookup result delivered while this call is still running
                var clicked = true
                val syncPracticeFileResp = syncPracticeFileResp.value ?: return
                // When several answer files exist the last one wins; with none, nothing is
                // downloaded.
                val analysis =
                    syncPracticeFileResp.files?.lastOrNull { it.type == PracticeFileTypeEnum.TOPIC_ANSWER.type }
                        ?: return
                // The cache key joins the two ids as text, e.g. "F12" and 345 give "F12345"; a
                // null practiceId contributes "null".
                val resId =
                    (originFolderIdData.value ?: "") + practiceId.value.toString()

                val downloadFileName =
                    syncPracticeFileResp.folderLevelName + syncPracticeFileResp.practiceName
                downloadService.findDownloadCompletedInfoByFileId(resId) { info ->
                    if (clicked) {
                        // No finished or tracked record for this key, so a fresh download is
                        // started.
                        if (info == null) {
                            downloadService.startDownLoad(
                                context = context,
                                fileId = resId,
                                fileUrl = analysis.fileUrl,
                                fileName = downloadFileName,
                                fileType = WsDownloadFileType.toFileType("practice"),
                                bookId = syncPracticeFileResp.bookCode,
                                bookName = syncPracticeFileResp.setName,
                                coverUrl = syncPracticeFileResp.bookCover ?: "",
                                source = sourceLD.value.orEmpty(),
                                grade = gradeIdData.value
                            )
                        } else {
                            val resTransformDownloadState = info.resTransformDownloadState
                            // Complete and Downloading only show a toast, Pause resumes the same
                            // entry, and any other state is ignored.
                            when (resTransformDownloadState) {
                                is WsDownloadState.Complete -> {
                                    showToast("缓存成功")
                                }

                                is WsDownloadState.Downloading -> {
                                    showToast("缓存中")
                                }

                                is WsDownloadState.Pause -> {
                                    downloadService.reDownload(
                                        info.resId,
                                        info.downloadUrl,
                                        false
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
                clicked = false
            }

            // Cancelled login leaves the download untouched.
            override fun onCancel() {
            }
        })
    }

    fun initData(intent: Intent) {
        sourceLD.value = intent.getStringExtra("source") ?: ""
        gradeIdData.value = intent.getStringExtra("gradeId") ?: ""
        originFolderIdData.value = intent.getStringExtra("originFolderId") ?: ""
        folderIdData.value = intent.getStringExtra("folderId") ?: ""
        bookCodeData.value = intent.getStringExtra("bookCode") ?: ""
        // A non-numeric extra makes toLong throw here rather than yield null.
        practiceId.value = intent.getStringExtra("practiceId")?.toLong()
        // Having a book code is what switches the screen to the mode-1 request.
        if (!bookCodeData.value.isNullOrBlank()) {
            previewMode.value = 1
        }
    }

    /**
     * Call after initData; before it, previewMode is still 0.
     */
    fun loadFile() {
        if (previewMode.value == 0) {
            filePreview()
        } else {
            syncPracticePreview()
        }
    }

    fun syncPracticeComplete() {
        // A missing folder id is sent as an empty string; the result lands in
        // syncPracticeCompleteRet.
        val reqVO = FolderReqVO(folderIdData.value ?: "")

        launch({ syncPracticeModel.syncPracticeComplete(reqVO) }, {
            syncPracticeCompleteRet.value = it.data
        }, showLoading = false)
    }
}
