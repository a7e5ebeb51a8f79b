/*
 * Wraps a nullable list of BookItem, so null and empty are distinct states.
 */
package com.evvitec.wrongbook.model

data class SimpleBooks(
    var simpleBooks: MutableList<BookItem>? = null
)
