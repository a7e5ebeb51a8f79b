/*
 * Gson-mapped chapter node that forms a tree through childNodes and exposes it to the expandable
 * recycler view through Parent. Each node holds a title, an icon, trailing button text and type,
 * and a router string.
 */
package com.syvora.online53.wrongbook.bean

import com.syvora.online53.base.BaseBean
import com.google.gson.annotations.SerializedName
import com.evvitec.helper53.widget.expandablerecyclerview.model.Parent

 class BookNodeBean(nodeName: String) : BaseBean(), Parent<BookNodeBean?> {

    @SerializedName("childNodes")
    var childNodes: MutableList<BookNodeBean?>? = null

    /*
     * 标题
     */
    @SerializedName("nodeName") //章节名称
    var nodeName: String? = null

    /*
     * 标题前边的Icon
     */
    @SerializedName("iconImg")
    var iconImg: String? = ""

    /*
     * 标题后面显示的文字
     */
    @SerializedName("sufButtonTxt")
    var sufButtonTxt: String = ""

    /**
     * 标题后面显示的按钮的类型
     */
    @SerializedName("sufButtonType")
    var sufButtonType = 0

    /*
     * 跳转地址
     */
    @SerializedName("router")
    var router: String? = ""


    init {
        // Replaces the null default with the name passed to the constructor.
        this.nodeName = nodeName
    }


    /**
     * Returns the same list reference, which is null when no children were set.
     */
    override fun getChildList(): List<BookNodeBean?>? {
        return childNodes
    }


    override fun isInitiallyExpanded(): Boolean {
        return false
    }

}
