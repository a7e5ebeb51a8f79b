package diyi.book.recite.dialog

/**
 * Told when the recite clear-block loading dialog closes: true when the pupil tapped skip.
 */
fun interface DismissListener {
    fun onDismiss(skipped: Boolean)
}
