package diyi.book.event

/**
 * Desc: 刷新目录（当前阅读位置已变）
 */
class RefreshMuluEvent
