package com.brirafen.view.multistatepage

/**
 * The states a page can show over its content. retry is called when the user taps an error
 * state; extra is the skeleton's extra value.
 */
sealed class MultiState {
    var retry: (() -> Unit)? = null
    var extra: Int? = null

    class Content : MultiState()
    class Loading : MultiState()
    class Refresh : MultiState()
    class Skeleton : MultiState()
    class Empty : MultiState()
    class Error : MultiState()
}
