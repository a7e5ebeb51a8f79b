/*
 * One book's details, with the last field holding its version number.
 */
package com.syvora.online53.home.entity

/**
 * Every property is nullable, mutable and defaults to null, so it can be built empty and filled
 * later.
 */
data class Record(
    var bookId: String? = null,
    var bookCoverImg: String? = null,
    var subjectID: String? = null,
    var bookName: String? = null,
    var pubCompany: String? = null,
    var publisher: String? = null,
    var bkVersion: String? = null
) // 版本号
