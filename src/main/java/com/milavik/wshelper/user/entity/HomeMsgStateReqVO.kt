/*
 * Mutable request holding a grade id that is assigned after construction.
 */
package com.milavik.wshelper.user.entity

class HomeMsgStateReqVO {
    var gradeId: String = ""

}
