/*
 * Parcelable grade-and-term holder whose gradeParams concatenates both, so the defaults "3" and
 * "a" give "3a".
 */
package com.brirafen.tools.preferences.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GradeBean(
    var grade: String = "3",
    var term: String = "a",
    var gradeText: String = "三年级上"
) : Parcelable {

    val gradeParams: String
        get() {
            return "${grade}${term}"
        }
}
