/*
 * Detail entry of topic id, name, h5 and two bookSource strings, plus addState, an Int that starts
 * at 0.
 */
package com.syvora.online53.wrongbook.bean

import com.syvora.online53.base.BaseBean

class TopicDetailBean : BaseBean() {

    var topicId: String = ""
    var topicName : String = ""
    var h5: String = ""
    var bookSource:String = ""
    var bookSourceTree:String = ""
    var addState:Int = 0

}
