/*
 * One list entry made of five strings, each empty by default, carried by MyWrongBookListResponse.
 */
package com.syvora.online53.wrongbook.bean

import com.syvora.online53.base.BaseBean

class MyWrongBookBean : BaseBean(){
    var id: String = ""
    var name: String = ""
    var subject: String = ""
    var image: String = ""
    var router: String = ""
}
