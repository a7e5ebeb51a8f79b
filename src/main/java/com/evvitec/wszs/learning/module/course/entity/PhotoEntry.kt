/*
 * Holds a photo's local path and remote path, built only through create or emptyEntry; it counts
 * as empty when the local path is empty.
 */
package com.evvitec.wszs.learning.module.course.entity

class PhotoEntry private constructor() {
    var nativePath: String = ""
    var oosPath: String = ""

    fun isEmpty() = nativePath.isEmpty()

    companion object {
        fun create(nativeUri: String, oosUri: String) = PhotoEntry().also {
            it.nativePath = nativeUri
            it.oosPath = oosUri
        }

        fun emptyEntry() = PhotoEntry()
    }
}
