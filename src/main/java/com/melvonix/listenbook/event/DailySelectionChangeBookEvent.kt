package com.melvonix.listenbook.event

/** Posted when the daily-selection pager moves to another book. */
class DailySelectionChangeBookEvent
