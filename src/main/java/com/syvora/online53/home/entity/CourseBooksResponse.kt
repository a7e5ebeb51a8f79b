package com.syvora.online53.home.entity

/**
 * 对应课程接口列表适配的类
 */
data class CourseBooksResponse (
    var subject:String="",
    var simpleBooks: SimpleBook?=null
)
