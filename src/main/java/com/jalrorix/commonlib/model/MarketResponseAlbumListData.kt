/*
 * Immutable record of a video list with album id, title, count and page size.
 */
package com.jalrorix.commonlib.model

data class MarketResponseAlbumListData(val videos: List<MarketResponseInfo>, val album_id: Int, val album_title: String, val album_count: Int, val page_size: Int)
