/*
 * Shows a materials menu bar with catalog, print and share tabs, and routes taps on each tab to
 * the controller. The share tab is visible only when the book's init data has a menu entry named
 * "share". The print tab is enabled or disabled on each page change, based on the page's
 * support_print flag. One shared touch listener tells the tabs apart by view id, and every tap
 * sends a click event that records the page type and button label.
 */
package diyi.book.componnet

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.google.gson.JsonObject
import diyi.book.R
import jalrorix.booksdk.view.ClickReadTabView

class DyMenuMaterialsComponent(context: Context) : DyMenuBaseComponentSimple(context) {
    private var menuParent: ConstraintLayout? = null
    private var materialsMenu: ClickReadTabView? = null
    private var materialsPrint: ClickReadTabView? = null
    private var materialsShare: ClickReadTabView? = null

    /**
     * The action from the "share" menu entry. It is null when no such entry exists, which keeps
     * the share tab hidden, and it is read again on the next share tap if still null.
     */
    private var shareAction: JsonObject? = null
    override fun getLayoutId(): Int {
        return R.layout.dy_menu_materials_component_layout
    }

    override fun initView(view: View?) {
        menuParent = view?.findViewById(R.id.menuParent)
        materialsMenu = view?.findViewById(R.id.materialsMenu)
        materialsPrint = view?.findViewById(R.id.materialsPrint)
        materialsShare = view?.findViewById(R.id.materialsShare)

        // 据分享数据判断是否显示分享按钮
        checkShareIcon()

        initListener()
    }

    /**
     * page 变化
     */
    override fun onPageChanged(total: Int, offline: Boolean) {
        super.onPageChanged(total, offline)

        // 打印是否可用
        materialsPrint?.enabled(mController.currentPage.support_print)
    }

    override fun onVisibilityChanged(visible: Boolean, animation: Animation?) {
        super.onVisibilityChanged(visible, animation)
        // The given animation is started on the menu before its visibility changes, so showing and
        // hiding both animate.
        menuParent?.startAnimation(animation)
        if (visible) {
            menuParent?.letVisible()
        } else {
            menuParent?.letGone()
        }
    }

    /**
     * 据分享数据判断是否显示分享按钮, 若为空, 则直接隐藏
     */
    private fun checkShareIcon() {
        shareAction = getShareData()
        if (shareAction == null) {
            materialsShare?.letGone()
        } else {
            materialsShare?.letVisible()
        }
    }

    /**
     * 从初始化数据的菜单列表里获取分享数据
     * 若不存在, 则直接返回空
     */
    private fun getShareData(): JsonObject? {
        // If any link in this safe-call chain is null, list is null and the method returns null.
        val list = mController.activity?.bookInitializeBean?.current_init_info?.menu_list

        if (list != null && list.isNotEmpty()) {
            list.forEach {
                // The first entry named "share" wins. TextUtils.equals treats a null name as not
                // matching.
                if (TextUtils.equals(it.name, "share")) {
                    return it.action
                }
            }
        }
        return null
    }

    private fun initListener() {
        materialsMenu?.setOnTouchListener(touchListener)
        materialsPrint?.setOnTouchListener(touchListener)
        materialsShare?.setOnTouchListener(touchListener)
    }

    private val touchListener = object : ClickReadTabView.OnTouchSimpleListener() {
        override fun onClick(id: Int, isTap: Boolean) {
            when (id) {
                R.id.materialsMenu -> {
                    mController?.showCatalog()
                    clickEventTrack(mController.enginTypeName, "目录")
                }
                R.id.materialsPrint -> {
                    // When isTap is false, no preview opens and a toast says this page does not
                    // support the function. The click is still tracked.
                    if (isTap) {
                        // The answer-free state is set with the "from_menu" source before the
                        // preview opens at the current position.
                        mController.setAnswerFreeState("from_menu", null)
                        mController.showPrintPreview(mController.currentPosition)
                    } else {
                        mController.showToast2("本页暂不支持该功能")
                    }
                    clickEventTrack(mController.enginTypeName, "打印")
                }
                R.id.materialsShare -> {
                    // If the share data is still absent, handleAction receives null.
                    if (shareAction == null) {
                        shareAction = getShareData()
                    }
                    mController.handleAction(shareAction)
                    clickEventTrack(mController.enginTypeName, "分享")
                }
            }
        }
    }

    /**
     * Sends an "nb_app_click" event whose page property is the engine type name and whose button
     * property is the tab label.
     */
    private fun clickEventTrack(enginTypeName : String, oper : String){
        val properties = mutableMapOf<String, String>()
        properties["page"] = enginTypeName
        properties["button"] = oper
        TgaHelper.trackEvent("nb_app_click", properties)
    }
}
