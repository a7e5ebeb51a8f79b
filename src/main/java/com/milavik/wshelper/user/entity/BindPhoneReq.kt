/*
 * Request body carrying a phone number; code defaults to "1" when omitted.
 */
package com.milavik.wshelper.user.entity

class BindPhoneReq(val phone: String, val code: String = "1")
