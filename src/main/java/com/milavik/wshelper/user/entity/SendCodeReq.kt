/*
 * Request to send a code, where pid defaults to "1" and scene to null.
 */
package com.milavik.wshelper.user.entity

class SendCodeReq(val phone: String?, val pid: String = "1", val scene: Int? = null)
