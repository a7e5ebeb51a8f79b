/*
 * One tab entry: type and text are required, both icons are optional and null by default.
 */
package com.syvora.online53.base.model

data class TabModel(
    var type: String,
    var text: String,
    var normalIcon: String? = null,
    var selectedIcon: String? = null,
)
