/*
 * Hosts the favorites screen. initPage sizes a status-bar spacer, reads two optional intent
 * extras, wires the toolbar add icon to a directory-creation dialog and embeds the file fragment
 * with those extras. subscribeLiveData then swaps the toolbar between the add icon and a cancel
 * button as the view model's management state changes.
 */
package com.milavik.wshelper.user.favorite

import androidx.activity.viewModels
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityOwnerFavoritesBinding
import router.Route

/**
 * 收藏页
 */
@Route(path = "/book53_my_collection")
class FavoriteActivity :
    BaseAppActivity<FavoriteVm, UserActivityOwnerFavoritesBinding>(UserActivityOwnerFavoritesBinding::inflate) {

    override val mViewModel: FavoriteVm by viewModels()

    private var readResourceType: String? = null
    private var readResourceSource: String? = null

    override fun initPage() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this, true)
        val vStatusBarHolder = binding.vStatusBarHolder
        val layoutParams = vStatusBarHolder.layoutParams
        // The status bar is made transparent, so this spacer keeps content from drawing under it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight()
        vStatusBarHolder.layoutParams = layoutParams
        // Either extra is null when absent and is passed to the fragment unchanged.
        this.readResourceType = intent.getStringExtra("readResourceType")
        this.readResourceSource = intent.getStringExtra("readResourceSource")

        binding.toolbar.showFirstImage(R.mipmap.ic_big_add) {
            // The dialog receives this activity's view model directly.
            FileNameInputDialog.newInstance(
                mViewModel,
                FavoriteResDir("", "1", ArrayList()),
                0,
                FileNameInputDialog.Companion.ActionType.CreateDir
            ).show(supportFragmentManager, "FileNameInputDialog")
        }

        // Commits synchronously, without throwing if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentContainer, FavoriteFileFragment.newInstance(readResourceType, readResourceSource))
            .commitNowAllowingStateLoss()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.actionManagerFavoriteDir) {
            // first flags management mode; second is handed back with false to leave it.
            if (it.first) {
                binding.toolbar.hideFirstImage()
                binding.toolbar.setRightBtn("取消") { _ ->
                    mViewModel.toManagerResFileInDir(it.second, false)
                }
            } else {
                binding.toolbar.hideFirstImage(true)
                binding.toolbar.setRightBtnVisible(false)
            }
        }

    }

}
