/*
 * Shows a FavoriteBookFragment built from two string intent extras, and switches its operate mode
 * from the toolbar; initPage reads the extras before first touching the lazy fragment.
 */
package com.milavik.wshelper.user.favorite

import android.view.View
import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.AMyBookShelfBinding
import router.Route

@Route(path = "/book53_my_bookrack")
class BookShelfActivity : BaseAppActivity<FavoriteVm, AMyBookShelfBinding>(AMyBookShelfBinding::inflate) {

    override val mViewModel: FavoriteVm by viewModels()
    private var readResourceType: String? = null
    private var readResourceSource: String? = null

    /**
     * Lazy, so the fragment captures the two fields only on first access, which happens at the
     * transaction below, after the extras are read.
     */
    private val fragment: FavoriteBookFragment by lazy {
        FavoriteBookFragment.newInstance(
            readResourceType, readResourceSource
        )
    }

    override fun initPage() {
        StatusBarUtil.setLightMode(this, true)

        readResourceType= intent.getStringExtra("readResourceType")
        readResourceSource=intent.getStringExtra("readResourceSource")
        // Tapping the modify icon hides it and turns operate mode on; the right button it shows
        // hides itself when tapped, restores the icon and turns the mode off.
        binding.toolbar.showFirstImage(R.mipmap.ic_modify,function = { modifyBtn: View ->
            gone(modifyBtn)
            binding.toolbar.setRightBtn(text = "取消", function = { cancelBtn: View ->
                gone(cancelBtn)
                visible(modifyBtn)
                fragment.openOperate(false)
            })
            fragment.openOperate(true)
        })
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, fragment)
            .commitNowAllowingStateLoss()
    }

}
