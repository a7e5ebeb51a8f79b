/*
 * Item type of SaveWrongBookRequest.tqList; its three strings default to empty.
 */
package com.syvora.online53.wrongbook.bean

import com.syvora.online53.base.BaseBean

class TopicReqBean : BaseBean(){
    //资源库题目id
    var resTqId: String = ""
    var bookSource:String = ""
    var bookSourceTree: String = ""

}
