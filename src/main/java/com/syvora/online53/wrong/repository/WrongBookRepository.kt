package com.syvora.online53.wrong.repository

import com.syvora.online53.wrong.api.WrongBookApi
import com.syvora.online53.wrong.model.CheckExportStatusRequest
import com.syvora.online53.wrong.model.WrongBookExportRequest
import com.syvora.online53.wrongbook.bean.SaveWrongBookRequest
import com.syvora.online53.wrongbook.bean.UpgradeWrongBookCoverRequest
import com.syvora.online53.wrongbook.bean.WrongBookFolderRequest
import com.syvora.online53.wrongbook.bean.WrongBookTopicRequest
import com.syvora.online53.wrongbook.bean.WrongBooklistRequest
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.http.RetrofitManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The user's own wrong books: export, covers, folders and their questions, saving questions. */
class WrongBookRepository {
    private val api by lazy { RetrofitManager.obtainService(WrongBookApi::class.java) }

    suspend fun wrongBookExportRead(req: WrongBookExportRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookExportRead("zs-user-api/wrongBook/my/Export", req, it) }

    suspend fun checkExportStatusRequest(req: CheckExportStatusRequest) =
        suspendCoroutineUninterceptedOrReturn { api.checkExportStatusRequest("zs-user-api/wrongBook/my/exportStatus", req, it) }

    suspend fun wrongBookCovers(req: BaseRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookCovers("zs-user-api/wrongBook/my/covers", req, it) }

    suspend fun wrongBookUpgradeCover(req: UpgradeWrongBookCoverRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookUpgradeCover("zs-user-api/wrongBook/my/upgradeCover", req, it) }

    suspend fun wrongBookDetail(req: WrongBooklistRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookDetail("zs-user-api/wrongBook/my/detail", req, it) }

    suspend fun wrongBookFolder(req: WrongBookFolderRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookFolder("zs-user-api/wrongBook/my/folder", req, it) }

    suspend fun wrongBookTopic(req: WrongBookTopicRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookTopic("zs-user-api/wrongBook/my/topic", req, it) }

    suspend fun wrongBookSave(req: SaveWrongBookRequest) =
        suspendCoroutineUninterceptedOrReturn { api.wrongBookSave("zs-user-api/wrongBook/my/save", req, it) }
}
