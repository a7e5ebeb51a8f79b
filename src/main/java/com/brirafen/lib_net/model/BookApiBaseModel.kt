package com.brirafen.lib_net.model

/** The reply of the book engine's calls; the same shape as [CommonBaseModel]. */
open class BookApiBaseModel<T> : CommonBaseModel<T>() {
    /** The SDK token call succeeded (err_code 0). */
    fun isSuceesssToken(): Boolean = err_code == 0
}
