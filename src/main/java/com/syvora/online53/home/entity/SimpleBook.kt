/*
 * Page counters plus an optional list of Record entries, defaulting to zero and null.
 */
package com.syvora.online53.home.entity

data class SimpleBook(
    var current: Int = 0,
    var size: Int = 0,
    var total: Int = 0,
    var records: List<Record>? = null
){

}
