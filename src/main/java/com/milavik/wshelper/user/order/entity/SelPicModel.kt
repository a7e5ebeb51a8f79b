/*
 * Mutable state for a picked picture; it starts not clickable and marked default, with picPath set
 * later.
 */
package com.milavik.wshelper.user.order.entity

class SelPicModel {
    var clickAble = false
    var picPath: String = ""
    var default = true
}
