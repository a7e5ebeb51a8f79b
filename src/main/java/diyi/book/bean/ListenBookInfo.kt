package diyi.book.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only constructor properties; fields declared in the body, such as controlId and
 * pageId, reset after unparcelling.
 */
@Parcelize
data class ListenBookInfo(
    val section: String,
    val chapterName: String,
    val url: String,
    val sectionId: Int,
    val startPageId: Int,
    val duration: Long,
    var readCount: String = "已读0",
    //当前学习进度
    var studyProgress: Int = 0,
    var state: Boolean = false,
    //是否锁定 默认未锁定
    var isLock: Boolean = false,
    //当前页面的进度
    var seekTime: Long = 0,
    var isListenFinish: Boolean = false,
    //页码
    val pageNo: Int,
    val sectionsCount: Int,
    //是否是上次看到的选择章节
    var isShowSections: Boolean,


    ) : Parcelable {

    /**
     * 添加双编控 对象
     */
    var controlInfoBean: PagesDTO.ControlInfoBean? = null
        get() = field

    /**
     * 能量点控件
     */
    var controlInfoEnergyBean: PagesDTO.ControlInfoBean? = null
        get() = field

    /**
     * 音频轨道信息
     */
    var trackInfoBean: PagesDTO.TrackInfoBean? = null
        get() = field

    /**
     * 音频名称
     */
    var audioName: String? = ""
    /**
     * 播放进度对应的控件id, 默认-1
     */
    var controlId: Int = -1
    /**
     * 播放进度对应的页面id, 默认-1
     */
    var pageId: Int = -1


    /**
     * 计算音频进度 = 当前音频进度 / (音频总时长 * 10)
     */
    fun calculateCurrentStudyProgress(): Float {
        // Float division keeps fractions: seekTime 2500 and duration 100
        // give 2500 / 1000 = 2.5. A duration of zero or less gives 0.
        return if (duration > 0) seekTime.toFloat() / (duration * 10L) else 0f
    }

    /**
     * 获取能量点控件id, 没有能量点控件时返回0
     */
    fun geEnergyBeanControlId(): Int {
        if (controlInfoEnergyBean == null) {
            return 0
        }
        // Throws if the energy control exists but its control_id is null.
        return controlInfoEnergyBean?.control_id!!
    }


}
