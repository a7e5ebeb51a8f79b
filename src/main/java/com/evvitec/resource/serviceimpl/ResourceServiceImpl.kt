/*
 * Registers a router service that looks up the default semester for the logged-in user's grade.
 * The user's grade id is sent to the default-grade endpoint with no semester id. The semester id
 * and name from the reply come back as a pair.
 */
package com.evvitec.resource.serviceimpl

import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.resource.api.syncPracticeApi
import com.evvitec.resource.model.DefaultGradeRespVO
import com.evvitec.resource.model.SyncPracticeSubjectTabListReqVO
import com.evvitec.wshelper.router.service.ResourceService
import com.evvitec.wshelper.router.service.UserService

@RouterService(interfaces = [ResourceService::class], key = ["/wsServiceResource"])
class ResourceServiceImpl: ResourceService {
    override suspend fun getDefaultSemester(): Pair<String, String> {
        val grade = UserService.get().loginUser.gradeId
        val req = SyncPracticeSubjectTabListReqVO(
            gradeId = grade,
            semesterId = null
        )
        val resp = syncPracticeApi.defaultGrade(req)
        // A null body gives a pair of empty strings, while a non-null body of another type would
        // make this cast throw.
        val data = resp.data as DefaultGradeRespVO?
        if(data == null) {
            return "" to ""
        } else return (data.semester.id to data.semester.name)
    }
}
