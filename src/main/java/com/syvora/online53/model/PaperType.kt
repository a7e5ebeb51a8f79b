/*
 * Pairs a paper type name with its integer type code.
 */
package com.syvora.online53.model

data class PaperType(
    val name: String,
    val type: Int
)
