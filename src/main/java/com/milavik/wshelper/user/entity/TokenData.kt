/*
 * Holds a token with its iat and exp values, all as strings.
 */
package com.milavik.wshelper.user.entity

data class TokenData(
    val token:String,
    val iat:String,
    val exp:String
)
