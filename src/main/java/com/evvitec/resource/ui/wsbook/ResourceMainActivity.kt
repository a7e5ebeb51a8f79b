/*
 * Hosts the book resource screen reached through the "/book53_home" route. It sets a light,
 * translucent status bar, gets ResourceViewModel through viewModels(), and places a
 * BookResourceFragment created with true into the container.
 */
package com.evvitec.resource.ui.wsbook

import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceBookActivityBinding
import router.Route

@Route(path = "/book53_home")
class ResourceMainActivity :
    BaseAppActivity<ResourceViewModel, ResourceBookActivityBinding>(ResourceBookActivityBinding::inflate) {
    override fun initPage() {
        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setTranslucentStatus(this)
        // The fragment is added only when the container is empty. This stops a fragment restored
        // after recreation from being stacked under a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null)
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.fragment_container_view,
                BookResourceFragment.newInstance(true)
            )
            .commit()
    }

    override val mViewModel: ResourceViewModel by viewModels()

}
