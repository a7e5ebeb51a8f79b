/*
 * Declares a screen reachable through the route path "/page_report_violation" that shows its bound
 * layout with a plain BaseViewModel; its only setup is setting the status bar mode.
 */
package com.syvora.online53.home

import androidx.activity.viewModels
import com.syvora.online53.databinding.ReportViolationsActivityBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.helper53.widget.base.BaseAppActivity
import router.Route

@Route(path = "/page_report_violation")
class ReportViolationsActivity :
    BaseAppActivity<BaseViewModel, ReportViolationsActivityBinding>(ReportViolationsActivityBinding::inflate) {
    override val mViewModel by viewModels<BaseViewModel>()

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
    }

}
