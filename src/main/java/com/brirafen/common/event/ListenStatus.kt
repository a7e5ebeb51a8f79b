package com.brirafen.common.event

/** State of the listen-book player sent with ListenBookPlayAndResumeEvent. */
enum class ListenStatus {
    PLAY, PAUSE, STOP, RELEASE
}
