package diyi.book.event

/**
 * Desc: 背诵状态，随 NewClickRefreshEvent("show_recite") 发给书页
 */
class DyReciteReadEvent {

    /** showing: 是否在背诵；updateTrack / updateTrackList: 是否刷新当前句、整页的句子 */
    class ReciteEventStatus @JvmOverloads constructor(
        @JvmField val showing: Boolean,
        @JvmField val updateTrack: Boolean,
        @JvmField val updateTrackList: Boolean = false
    )
}
