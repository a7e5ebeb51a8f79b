package com.brirafen.common.event

/**
 * Asks the listen-book detail page to show its membership dialog.
 */
class ListenBookShowVipDialogEvent
