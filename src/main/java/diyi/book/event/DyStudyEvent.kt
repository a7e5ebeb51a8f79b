/*
 * Carries the control info, possibly null, behind a study-score refresh.
 */
package diyi.book.event

import diyi.book.bean.PagesDTO

/**
 * Desc: 学习得分刷新，随 NewClickRefreshEvent("refresh_study_score") 发给书页
 */
class DyStudyEvent {

    class DyStudyEventStatus(@JvmField val controlInfoBean: PagesDTO.ControlInfoBean?)
}
