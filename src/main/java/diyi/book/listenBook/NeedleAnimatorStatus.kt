package diyi.book.listenBook

/**
 * Where the record player's needle is: resting at the far end (off the disc) or the near end (on
 * it), or moving toward one of them.
 */
enum class NeedleAnimatorStatus {
    IN_FAR_END,
    TO_NEAR_END,
    IN_NEAR_END,
    TO_FAR_END
}
