/*
 * Converts a NewsInfo into a MaterialBean, mapping covers to coverPics and praises to praiseNum.
 */
package com.syvora.online53.home.ui.firstpage

fun NewsInfo.toMaterialBean(): MaterialBean {
    return MaterialBean(title = this.title, router = this.router, coverStyle = this.coverStyle, coverPics = this.covers,
        author = this.author, praiseNum = this.praises, shareRouter = this.shareRouter, isTop = this.isTop)
}
