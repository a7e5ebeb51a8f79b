/*
 * Wraps a grade item and a second-page flag. The item is either given directly or parsed by
 * GsonUtil from a JSON string or object. The flag defaults to false.
 */
package com.brirafen.common.event

import com.brirafen.common.bean.SysConfigGradeItem
import com.brirafen.tools.utils.GsonUtil
import com.google.gson.JsonObject

/**
 *  年级修改
 */
class SysConfigGradeChangeEvent {
    var item: SysConfigGradeItem
    /**
     * Stays false unless a constructor that takes isSecondPage sets it.
     */
    var isSecondPage = false

    constructor(item: SysConfigGradeItem) {
        this.item = item
    }

    /**
     * GsonUtil's handling of malformed input decides what item ends up holding.
     */
    constructor(item: String) {
        this.item = GsonUtil.changeGsonToBean(item, SysConfigGradeItem::class.java)
    }

    constructor(item: JsonObject, isSecondPage: Boolean) {
        this.item = GsonUtil.changeGsonToBean(item, SysConfigGradeItem::class.java)
        this.isSecondPage = isSecondPage
    }

    constructor(item: String, isSecondPage: Boolean) {
        this.item = GsonUtil.changeGsonToBean(item, SysConfigGradeItem::class.java)
        this.isSecondPage = isSecondPage
    }

    constructor(item: SysConfigGradeItem, isSecondPage: Boolean) {
        this.item = item
        this.isSecondPage = isSecondPage
    }
}
