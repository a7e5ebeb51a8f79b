package com.syvora.online53.start.welcome

import com.evvitec.foundation.base.BaseResponse

/**
 * The profile the start screens copy into UserPrefs. identity and isMember stay null when the
 * server leaves them out.
 */
class UserInfoResponse : BaseResponse() {
  var phone: String? = null
  var avatarImg: String? = null
  var nickname: String? = null
  var gender: String? = null
  var gradeName: String? = null
  var grade: String? = null
  var identity: Int? = null
  var isMember: Int? = null
}
