/*
 * Data event pairing energy and star-level changes with a control-info bean, compared and copied
 * field by field.
 */
package diyi.book.event

import diyi.book.bean.PagesDTO

data class DyListenBookEvent(
    // 能量是否变化
    val energy: Int, // -1代表不变化，大于0代表需要增加的能量值
    // 星级是否变化
    val scoreTotal: Int, // -1代表不变化，大于0代表星级变化
    val mControlInfo: PagesDTO.ControlInfoBean
)
