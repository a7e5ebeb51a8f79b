/*
 * Models a two-level folder tree under one subject name, where each Folder holds a flat list of
 * Children that cannot nest further. Only the integer value 1 has meaning in the status checks;
 * every other code reads as false.
 */
package com.syvora.online53.model

data class PracticeFolder(
    val folderList: List<Folder>,
    val subjectName: String
) {
    data class Folder(
        val children: List<Children>,
        val folderId: String,
        val folderName: String,
        val level: Int,
        val status: Int,
        val router: String,
        val unfoldStatus: Int
    ) {
        data class Children(
            val folderId: String,
            val folderName: String,
            val level: Int,
            val status: Int,
            val router: String,
            val unfoldStatus: Int
        ) {
            fun isFinished(): Boolean{
                // Any status other than 1, including 0 or unknown codes, counts as unfinished.
                return status == 1
            }
        }

        /**
         * Returns true only when unfoldStatus is exactly 1.
         */
        fun isFold(): Boolean{
            return unfoldStatus == 1
        }
    }
}
