/*
 * Holds grade, serial, subject and version choices as required, non-null id and name string pairs.
 */
package com.evvitec.wrongbook.model

data class BookRequireSubmitReq(
    var gradeId: String,
    var gradeName:String,
    var serialId: String,
    var serialName:String,
    var subjectId: String,
    var subjectName:String,
    var versionId: String,
    var versionName:String
)
