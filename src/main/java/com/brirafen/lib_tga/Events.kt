package com.brirafen.lib_tga

/** Names of the tracked events. */
object Events {
    const val TA_EVENT_NB_APP_VIEW_ENTER = "nb_app_view_enter"
}
