package core.book.event

import core.book.bean.DyFollowReadTrackInfo
import diyi.book.bean.PagesDTO

/**
 * Desc: 跟读状态，随 NewClickRefreshEvent 发给书页（"show_follow"、"show_digital_follow"、"refresh_digital_score"）
 */
class DyFollowReadEvent @JvmOverloads constructor(
    /** 本页可跟读的句子（书页画好后给出） */
    @JvmField val followReadTrackInfoList: List<DyFollowReadTrackInfo>? = null,
    /** 是否显示句子框 */
    @JvmField val showEvaluationWidgets: Boolean = false,
    /** 能量图标大小、框线宽度、书页宽度（像素） */
    @JvmField val powerSize: Int = 0,
    @JvmField val paintWidth: Int = 0,
    @JvmField val width: Int = 0
) {

    /** showing: 是否在跟读；updateTrack / updateTrackList: 是否刷新当前句、整页的句子 */
    class FollowEventStatus @JvmOverloads constructor(
        @JvmField val showing: Boolean,
        @JvmField val updateTrack: Boolean,
        @JvmField val updateTrackList: Boolean = false
    )

    /** 数字化跟读的交互点 */
    class DigitalEventStatus(@JvmField val controlInfoBean: PagesDTO.ControlInfoBean?)
}
