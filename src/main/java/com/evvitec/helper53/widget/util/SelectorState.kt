package com.evvitec.helper53.widget.util

/**
 * The view states the selector drawables and colours switch on, with their android attr.
 */
enum class SelectorState(val state: Int) {
    Checked(android.R.attr.state_checked),
    Enabled(android.R.attr.state_enabled),
    Pressed(android.R.attr.state_pressed),
    Selected(android.R.attr.state_selected)
}
