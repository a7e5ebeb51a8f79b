/*
 * Mutable holder of one nullable file identifier, with data-class equality and copy.
 */
package com.syvora.online53.wrong.model

data class CheckExportStatusRequest(
    var fileIdentifier: String?,
)
