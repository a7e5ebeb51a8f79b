package com.evvitec.foundation.base

import java.io.Serializable

/**
 * Base of the response models in data. Declares nothing of its own: the envelope (code, msg,
 * data) is [com.evvitec.foundation.http.Resp].
 */
open class BaseResponse : Serializable
