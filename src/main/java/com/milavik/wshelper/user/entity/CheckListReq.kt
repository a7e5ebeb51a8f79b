/*
 * Request value holding one month string; equality compares only that string.
 */
package com.milavik.wshelper.user.entity

data class CheckListReq(val monthStr : String)
