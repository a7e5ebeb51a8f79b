/*
 * Request body holding one nullable gradeId, which must be passed explicitly.
 */
package com.evvitec.wrongbook.model

data class PushBookRequest(var gradeId: String?)
