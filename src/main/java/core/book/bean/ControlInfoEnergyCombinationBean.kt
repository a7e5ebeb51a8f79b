/*
 * Bundles a required control info, an optional second control info and a support flag with a
 * mutable energy count.
 */
package core.book.bean

import diyi.book.bean.PagesDTO

/**
 * Description: 将xueFenControlInfo 与 controlInfo 进行组合
 */
class ControlInfoEnergyCombinationBean(val supportEnergy: Boolean = false,
                                       val controlInfo: PagesDTO.ControlInfoBean,
                                       val mXueFenControlInfo: PagesDTO.ControlInfoBean?) {

    var energy: Int = 0
}
