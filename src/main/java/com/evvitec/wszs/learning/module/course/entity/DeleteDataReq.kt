/*
 * Wraps a list of string ids for a delete request.
 */
package com.evvitec.wszs.learning.module.course.entity

class DeleteDataReq(val ids : List<String>)
