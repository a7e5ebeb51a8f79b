/*
 * Describes one exercise on a book page: its position in book coordinates, question and answer
 * image paths with their size ratios, and optional analysis, clickable-control, track and
 * passing-answer data.
 */
package diyi.book.bean

/**
 * Only the id and the left and top coordinates are required; every other field has a default.
 * analysis_id defaults to 0 rather than null. The var fields are in the constructor, so they count
 * in equals and hashCode, and changing one alters an instance's hash.
 */
data class ResultPagesDetail(
        /**
         * 题目id
         */
        val exercise_id: Int,
        /**
         * 与屏幕信息对应的 书本坐标系 中的left
         */
        val exercise_left: Float,
        /**
         * 与屏幕信息对应的 书本坐标系 中的top
         */
        val exercise_top: Float,
        /**
         * 该题目在该页码中的唯一ID
         */
        val id: Int = 0,
        /**
         * 题图地址，题目在完整页图片中的相对截图
         */
        val title_img: String = "",
        /**
         * 答案图，可为空，
         */
        var answer_img: String = "",
        /**
         * 题目图像区域可用于识别区域的有效比例，半透明区域占比，
         */
        val title_img_width_rate: Float = 0f,
        /**
         * 题目图的宽高比
         */
        val title_img_wh_ratio: Float = 0f,
        var answer_img_width_rate: Float = 0f,
        var answer_img_wh_ratio: Float = 0f,
        /**
         * 章节（课题）: 该题目的归属章节（课题） (整数）以及章节中的编号
         */
        var category_lesson: String? = null,
        /**
         * 讲析Id
         */
        var analysis_id: Long? = 0,
        /**
         * 讲析信息，若无讲析则为null
         */
        val analysis_info: MakePaperAnalysisInfo? = null,
        /**
         * 控件信息。同可点击区域
         */
        val control_info: List<MakePaperControlInfo>? = null,
        /**
         * 解题轨迹信息，如果不做轨迹，则为null
         */
        val track_info: List<MakePaperTrackInfo>? = null,
        /**
         * 隐藏的解题轨迹信息
         */
        var hidden_track_info: List<MakePaperTrackInfo>? = null,
        /**
         * 通过时的答案信息
         */
        val answer_info: List<MakePaperAnswerInfo>? = null
) {
}
