package com.brirafen.common.event

/**
 * Posted after a membership has been opened from the listen-book page; the reader refreshes the
 * book's purchase state.
 */
class MemberOpenSuccessEvent
