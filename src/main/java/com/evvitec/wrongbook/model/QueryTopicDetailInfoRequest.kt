/*
 * Request holding one nullable resTqId, which must be passed with no default.
 */
package com.evvitec.wrongbook.model

data class QueryTopicDetailInfoRequest(var resTqId: String?)
