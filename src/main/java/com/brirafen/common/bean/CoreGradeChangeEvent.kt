/*
 * Event carrying a GradeBean; isSecondPage stays false unless the two-argument constructor sets
 * it.
 */
package com.brirafen.common.bean

import com.brirafen.tools.preferences.bean.GradeBean

class CoreGradeChangeEvent (var item: GradeBean){
    var isSecondPage:Boolean = false

    constructor(item: GradeBean, isSecondPage: Boolean) : this(item) {
        this.isSecondPage = isSecondPage
    }
}
