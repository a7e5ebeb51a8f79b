package diyi.book.event

import diyi.book.bean.DyReciteTrackInfo

/**
 * Desc: 背诵状态，随 NewClickRefreshEvent("show_recite") 发给书页；书页画好后以本事件给出可背诵的句子
 */
class DyReciteReadEvent @JvmOverloads constructor(
    /** 本页可背诵的句子（书页画好后给出） */
    @JvmField val reciteTrackInfoList: List<DyReciteTrackInfo>? = null,
    /** 是否显示句子框 */
    @JvmField val showEvaluationWidgets: Boolean = false,
    /** 能量图标大小、框线宽度、书页宽度（像素） */
    @JvmField val powerSize: Int = 0,
    @JvmField val paintWidth: Int = 0,
    @JvmField val width: Int = 0
) {

    /** showing: 是否在背诵；updateTrack / updateTrackList: 是否刷新当前句、整页的句子 */
    class ReciteEventStatus @JvmOverloads constructor(
        @JvmField val showing: Boolean,
        @JvmField val updateTrack: Boolean,
        @JvmField val updateTrackList: Boolean = false
    )
}
