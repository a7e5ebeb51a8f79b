/*
 * Pairs a phone number with a code in one immutable value.
 */
package com.milavik.wshelper.user.entity

data class PhoneData(
    val code: String,
    val phone: String
)
