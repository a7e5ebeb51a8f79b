/*
 * Profile edit request whose fields all start null until a caller sets them.
 */
package com.milavik.wshelper.user.entity

import com.evvitec.foundation.base.BaseRequest

/**
 * 修改用户信息：只发送设置过的字段
 */
class UserInfoRequest : BaseRequest() {
    var nickname: String? = null
    var avatarImg: String? = null
    var gender: String? = null
    var schoolName: String? = null
    /**
     * Grade and term each carry a value and a display name.
     */
    var grade: String? = null
    var gradeName: String? = null
    var term: String? = null
    var termName: String? = null
}
