package com.syvora.online53.home.entity

/**
 * {
 * router: "/home/detail/single?bookid=bApPA&subjectid=123&categoryid=3"
 * }
 */
data class QrCodeData (
        val router:String
)
