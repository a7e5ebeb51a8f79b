/*
 * The three filter kinds that the book search offers, used as plain names.
 */
package com.evvitec.resource.book.searchbook.condition

/**
 * 找书的筛选条件：教材年份、书系、学科
 */
enum class SearchConditionType {
    Year,
    Series,
    Subject,
}
