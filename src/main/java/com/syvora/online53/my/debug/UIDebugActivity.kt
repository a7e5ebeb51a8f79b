/*
 * Routable debug screen at "/ui_test", inflated through ADebugUiBinding, whose page setup only
 * labels its toolbar.
 */
package com.syvora.online53.my.debug

import com.syvora.online53.databinding.ADebugUiBinding
import com.evvitec.foundation.base.BaseSimpleActivity
import router.Route

@Route(path = "/ui_test")
class UIDebugActivity : BaseSimpleActivity<ADebugUiBinding>(ADebugUiBinding::inflate) {

    override fun initPage() {
        binding.toolbar.setPageName("UI测试")
    }

}
