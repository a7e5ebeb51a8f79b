/*
 * Sends the user's wrong-book requests to the server. Each suspend method passes its request,
 * along with a fixed path under zs-user-api/wrongBook/my/, to the WrongBookApi method of the same
 * name, and returns whatever that call returns. The API object is created once, on first use, and
 * then shared by every call.
 */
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

/** The user's own wrong books: export, covers, folders and their questions, saving questions. */
class WrongBookRepository {
    private val api by lazy { RetrofitManager.obtainService(WrongBookApi::class.java) }

    suspend fun wrongBookExportRead(req: WrongBookExportRequest) =
        api.wrongBookExportRead("zs-user-api/wrongBook/my/Export", req)

    suspend fun checkExportStatusRequest(req: CheckExportStatusRequest) =
        api.checkExportStatusRequest("zs-user-api/wrongBook/my/exportStatus", req)

    suspend fun wrongBookCovers(req: BaseRequest) =
        api.wrongBookCovers("zs-user-api/wrongBook/my/covers", req)

    suspend fun wrongBookUpgradeCover(req: UpgradeWrongBookCoverRequest) =
        api.wrongBookUpgradeCover("zs-user-api/wrongBook/my/upgradeCover", req)

    suspend fun wrongBookDetail(req: WrongBooklistRequest) =
        api.wrongBookDetail("zs-user-api/wrongBook/my/detail", req)

    suspend fun wrongBookFolder(req: WrongBookFolderRequest) =
        api.wrongBookFolder("zs-user-api/wrongBook/my/folder", req)

    suspend fun wrongBookTopic(req: WrongBookTopicRequest) =
        api.wrongBookTopic("zs-user-api/wrongBook/my/topic", req)

    suspend fun wrongBookSave(req: SaveWrongBookRequest) =
        api.wrongBookSave("zs-user-api/wrongBook/my/save", req)
}
