/*
 * Wraps one list of resTqId strings, and the list itself may be null.
 */
package com.evvitec.wrongbook.model

data class DeleteTopicByResTqIdsRequest(var resTqIdList: List<String>?)
