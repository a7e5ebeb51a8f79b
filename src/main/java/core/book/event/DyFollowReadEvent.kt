package core.book.event

import diyi.book.bean.PagesDTO

/**
 * Desc: 跟读状态，随 NewClickRefreshEvent 发给书页（"show_follow"、"show_digital_follow"、"refresh_digital_score"）
 */
class DyFollowReadEvent {

    /** showing: 是否在跟读；updateTrack / updateTrackList: 是否刷新当前句、整页的句子 */
    class FollowEventStatus @JvmOverloads constructor(
        @JvmField val showing: Boolean,
        @JvmField val updateTrack: Boolean,
        @JvmField val updateTrackList: Boolean = false
    )

    /** 数字化跟读的交互点 */
    class DigitalEventStatus(@JvmField val controlInfoBean: PagesDTO.ControlInfoBean?)
}
