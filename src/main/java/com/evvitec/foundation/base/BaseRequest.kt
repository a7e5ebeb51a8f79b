package com.evvitec.foundation.base

import java.io.Serializable

/**
 * Base of the request bodies; an instance on its own is sent as an empty JSON object.
 */
open class BaseRequest : Serializable
