/*
 * Serializable subject record with grade, ID and name, plus mutable position and selection fields.
 */
package com.evvitec.wrongbook.model

import java.io.Serializable

data class Subject(val subjectGrade: String?, val subjectId: String?, val subjectName: String?):Serializable {
    /**
     * Body properties stay out of equals, hashCode, toString and copy.
     */
    var position:Int=0
    var isSelected:Boolean=false
}
