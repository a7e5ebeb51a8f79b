/*
 * Defines the shared mutable list of sort options, with code "2" selected at first.
 */
package com.syvora.online53.home.ui.topicsearch

var sorts: MutableList<SortItem> = arrayListOf(
    SortItem("2", "综合排序", true),
    SortItem("1", "热度", false),
    SortItem("3", "更新时间", false),
)
