/*
 * One page of paper records, together with paging counters and the sort orders applied.
 */
package com.syvora.online53.model

data class PaperResponse(
    val current: Int,
    val orders: List<Order>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    data class Order(
        val asc: Boolean,
        val column: String
    )
    data class Record(
        val paperName: String,
        val router: String,
        val status: Int,
        val statusName: String,
        val tagList: List<String> = emptyList()
    )
}
