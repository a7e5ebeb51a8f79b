/*
 * Holds user profile values for an update request, extending BaseRequest.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseRequest

/**
 * Each property is a nullable var defaulting to null, so callers may set any subset after
 * construction.
 */
data class UpdateUserReq(
    var avatarImg: String?= null,
    var gender: Int?= null,
    var grade: String?= null,
    var gradeName: String?= null,
    var motto: String?= null,
    var nickname: String?= null,
    var phone: String?= null,
    var phoneDecrypted: String?= null,
    var qq: String?= null,
    var schoolName: String?= null,
    var term: String?= null,
    var termName: String?= null,
    var uuid: String?= null,
    var wechat: String?= null
) : BaseRequest()
