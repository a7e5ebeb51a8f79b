/*
 * Data record for a bookid, section_id and page_id that holds either one numeric track_node_id or
 * a list of track_node_ids with a scene_node_id, and each secondary constructor fills the other
 * side.
 */
package com.brirafen.common.bean

data class UserClickReadCountInfo(
    val bookid: String,
    val section_id: Int,
    val page_id: Int,
    val track_node_id: Int,
    val track_node_ids: List<String>?,
    val scene_node_id: String?
){

    /**
     * Single-id form: track_node_ids and scene_node_id are set to null.
     */
    constructor(
        bookid: String,
        section_id: Int,
        page_id: Int,
        track_node_id: Int,
    ) : this(bookid, section_id, page_id, track_node_id, null, null)

    /**
     * List form: track_node_id is fixed at -1.
     */
    constructor(
        bookid: String,
        section_id: Int,
        page_id: Int,
        track_node_ids: List<String>?,
        scene_node_id: String?,
    ) : this(bookid, section_id, page_id, -1, track_node_ids, scene_node_id)
}
