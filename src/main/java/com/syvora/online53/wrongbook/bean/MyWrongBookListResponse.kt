/*
 * Response with a title and a mutable list of MyWrongBookBean entries that starts empty rather
 * than null.
 */
package com.syvora.online53.wrongbook.bean

import com.evvitec.foundation.base.BaseResponse

class MyWrongBookListResponse : BaseResponse(){
    var title: String = ""
    var result: MutableList<MyWrongBookBean> = ArrayList()
}
