/*
 * A page of DataHistoryByDay records with its paging counts and total.
 */
package com.evvitec.wszs.learning.module.course.entity

data class DataCollectHistoryResp(
    val current : Int,
    val pages: Int,
    val total: Int,
    val size: Int,
    val records: List<DataHistoryByDay>
)
