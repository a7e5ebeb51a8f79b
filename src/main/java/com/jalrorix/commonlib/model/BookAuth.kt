package com.jalrorix.commonlib.model

/**
 * Reply of the publisher authorisation: error_code 0 when the device may open the publisher's
 * books, 1001 when a login is needed; errmsg otherwise. auth_user is the authorised user.
 */
class BookAuth {
    @JvmField var error_code: Int = 0
    @JvmField var errmsg: String? = null
    @JvmField var auth_user: String? = null
}
