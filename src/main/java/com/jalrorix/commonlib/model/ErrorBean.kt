/*
 * Record of two texts defaulting to empty and a nullable flag defaulting to false.
 */
package com.jalrorix.commonlib.model

data class ErrorBean(val errorTxt: String = "", val btnTxt: String = "", val isShow: Boolean? = false)
