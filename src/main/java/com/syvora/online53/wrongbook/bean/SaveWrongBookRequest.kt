/*
 * Save request with resMainId, grade and subject id/name pairs, and tqList, a mutable TopicReqBean
 * list that starts empty and is filled before sending.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseRequest

class SaveWrongBookRequest : BaseRequest(){
    var resMainId: String = ""
    var gradeId: String = ""
    var grade: String = ""
    var subjectId: String = ""
    var subject: String = ""
    var tqList: MutableList<TopicReqBean> = ArrayList()
}
