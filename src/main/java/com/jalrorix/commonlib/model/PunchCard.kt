/*
 * Holds a punch card's title, image and action fields, each nullable and defaulting to null.
 */
package com.jalrorix.commonlib.model

import java.io.Serializable

data class PunchCard(
    val title: String? = null,
    val btn_img: String? = null,
    val icon: String? = null,
    val bg_img_pad: String? = null,
    val bg_img: String? = null,
    val action: Any? = null
) : Serializable
