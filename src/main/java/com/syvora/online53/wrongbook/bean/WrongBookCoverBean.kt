/*
 * Cover entry whose Long id is the value sent as UpgradeWrongBookCoverRequest.coverId.
 */
package com.syvora.online53.wrongbook.bean

import com.syvora.online53.base.BaseBean

class WrongBookCoverBean : BaseBean() {
    var id: Long = 0
    var name: String = ""
    var imgUrl: String = ""
    var imgBackground: String = ""
}
