/*
 * Pairs a label with the action to run on click.
 */
package com.milavik.wshelper.pay.ui

data class TestItem(
    val text: String,
    val click: () -> Unit
)
