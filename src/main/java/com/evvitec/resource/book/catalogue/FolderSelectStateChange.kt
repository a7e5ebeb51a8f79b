/*
 * Data holder with one topLevelId string, compared and copied by value.
 */
package com.evvitec.resource.book.catalogue

data class FolderSelectStateChange(val topLevelId: String)
