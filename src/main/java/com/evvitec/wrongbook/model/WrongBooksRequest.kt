package com.evvitec.wrongbook.model

/**
 * 题目请求参数
 *
 * @property bookGrade String? 年级
 * @property bookIds List<String>? 教材ID列表
 * @property bookSubject String? 学科
 * @property bookVersion String? 版本
 * @property edition String [String] 版本类型
 * @property current Int? 页数
 */
data class WrongBooksRequest(
    var bookGrade: String?,
    var bookIds: List<String>?,
    var bookSubject: String?,
    var bookVersion: String?,
    var edition: String,
    var current: Int?
)
