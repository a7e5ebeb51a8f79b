/*
 * Home page header bar with a grade label, a scan icon, a message icon and a search box, each
 * given a click action. The three router services are looked up from AppRouter only on first use,
 * not when the view is built. The host pushes data in through initMsg, refreshGrade,
 * refreshMsgIcon and refreshSearchConfig. hasUnReadMsg keeps the last unread state so the message
 * icon is reloaded only when that state changes.
 */
package com.syvora.online53.home.ui.firstpage

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.syvora.online53.R
import com.syvora.online53.ability.qrcode.OpenScanUtil
import com.syvora.online53.databinding.VTopViewBinding
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.insertPagePrefix
import com.evvitec.wshelper.router.service.SelectGradeService
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService

class TopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as parent makes the layout's views children of this LinearLayout.
     */
    private val binding = VTopViewBinding.inflate(LayoutInflater.from(context), this)
    private val userService: UserService by lazy {
        AppRouter.getService(
            UserService::class.java,
            "/wsUserService"
        )
    }
    private val sensorsDataService: SensorsDataService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java,
            "/wsSensorsService"
        )
    }
    private val selectGradeService: SelectGradeService by lazy {
        AppRouter.getService(
            SelectGradeService::class.java,
            "/changeGrade"
        )
    }

    init {
        // Centres the inflated children vertically within the bar.
        gravity = Gravity.CENTER_VERTICAL
        initItself()
    }

    private fun initItself() {
        binding.gradeTv.throttleClick {
            // Every tap sends the same fixed literal arguments, whatever grade is shown.
            selectGradeService.changeGrade("1", "0", "0", "firstFragment")
        }
        binding.toScanIv.throttleClick {
            openScanPage()
        }
    }

    private fun openScanPage() {
        // The scan is started only from the dialog's callback, so the scan page opens only through
        // the camera permission dialog flow.
        DialogHelper.showPermissionDialog(
            context,
            Manifest.permission.CAMERA,
            "53伴学请求使用相机权限，以便于您能够扫描二维码查看图书资源",
            "确定",
            "取消"
        ) { OpenScanUtil.startScan(context) }
    }

    /**
     * Because this starts false, a first refreshMsgIcon(false) loads nothing and leaves the icon
     * the layout declares.
     */
    private var hasUnReadMsg = false

    fun initMsg(visible: Boolean) {
        with(binding.homeMsg) {
            setVisible(visible)
            throttleClick {
                // A router stored in the user prefs is used first; when it is empty, the message
                // center page with needLogin=1 is opened instead.
                val router = UserPrefs.getUserInstance().homeMsgRouter.ifEmpty {
                    "${insertPagePrefix("/messageCenter")}?needLogin=1"
                }
                AppRouter.open(context,router)
                context.apply {
                    // After navigating, the click is traced under the message center event name
                    // with an empty map.
                    sensorsDataService.trace2(
                        TraceKey.MSG_INFO_CENTER.eventName, LinkedHashMap()
                    )
                }
            }
        }
    }

    fun refreshGrade() {
        binding.gradeTv.text = userService.loginUser.grade
    }

    fun refreshMsgIcon(hasUnReadMsg: Boolean) {
        // For example, calling refreshMsgIcon(true) twice reloads the focus icon once, and the
        // second call does nothing.
        if (this.hasUnReadMsg != hasUnReadMsg) {
            this.hasUnReadMsg = hasUnReadMsg
            val drawable = context.getDrawable(
                if (hasUnReadMsg) R.mipmap.icon_home_msg_focus else R.mipmap.icon_home_msg_normal
            )
            Glide.with(context).load(drawable).into(binding.homeMsg)
        }
    }

    fun refreshSearchConfig(config: HomeSearchConfig?) {
        // A null config returns early and keeps the previous click action and text.
        if (null == config) return
        binding.toSearchContainer.throttleClick {
            AppRouter.open(context, config.router)
        }
        binding.searchTxt.text = config.txt
    }
}
