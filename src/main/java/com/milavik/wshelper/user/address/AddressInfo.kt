/*
 * Serializable address entry holding contact details and a default flag.
 */
package com.milavik.wshelper.user.address

import java.io.Serializable

/**
 * 地址
 */
data class AddressInfo(
    val userName : String,
    val phone : String,
    val address : String,
    val prefixAddress : String,
    val suffixAddress : String,
    val isDefault: Boolean
) : Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected : Boolean = false
}
