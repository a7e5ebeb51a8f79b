/*
 * Routed activity with a generic view model and an empty initPage, so it only inflates and shows
 * the test UI layout.
 */
package com.syvora.online53.home

import androidx.activity.viewModels
import com.syvora.online53.databinding.ActivityTestUiBinding
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.helper53.widget.base.BaseAppActivity
import router.Route

@Route(path = "/test_ui")
class TestUIActivity :
    BaseAppActivity<BaseViewModel, ActivityTestUiBinding>(ActivityTestUiBinding::inflate) {

    override val mViewModel: BaseViewModel by viewModels()

    override fun initPage() {}
}
