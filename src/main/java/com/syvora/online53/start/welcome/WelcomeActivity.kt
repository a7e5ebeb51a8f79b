package com.syvora.online53.start.welcome

import androidx.fragment.app.Fragment
import com.syvora.online53.base.AgreementDialog
import com.syvora.online53.databinding.AWelcomeBinding
import com.evvitec.foundation.base.BaseSimpleActivity

/**
 * The launcher. On first install the agreement comes first (declining quits the app); then the
 * guide pages the first time, the start screen afterwards. Both go on to /home.
 */
class WelcomeActivity : BaseSimpleActivity<AWelcomeBinding>(AWelcomeBinding::inflate) {

    override fun initPage() {
        // Recreated after a configuration change, the fragment manager already holds the page.
        if (supportFragmentManager.findFragmentById(binding.container.id) != null) return
        if (GuideController.hasShowStartProtocol()) {
            showContent()
        } else {
            AgreementDialog(this) { showContent() }.show()
        }
    }

    private fun showContent() {
        val fragment: Fragment = if (GuideController.isGuideViewVisible()) {
            GuideFragment.newInstance()
        } else {
            StartFragment.newInstance()
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment)
            .commitAllowingStateLoss()
    }
}
