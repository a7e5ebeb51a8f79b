package diyi.book.event

/**
 * Desc: 关闭弹出的素材面板
 */
class ClosePopupMaterialsEvent
