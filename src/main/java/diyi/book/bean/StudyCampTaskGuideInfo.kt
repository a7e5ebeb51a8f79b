package diyi.book.bean

/**
 * 描述:推荐任务引导信息
 */

data class StudyCampTaskGuideInfo(
    val behavior: String,           //引导行为
    val node_id : Int = 0,          //课题id
    var clicked: Boolean = false,   //是否已经点击过
    val section_id : String? = null,//章节id
    val target_page_ids: String? = null,    //目标页码
    val section_topic_id: String? = null     //目标知识点id
)
