package diyi.book.event

/**
 * Desc: 锁定操作提示（书页加载中，点击暂不可用）
 */
class LocakActionHint
