/*
 * This is a full-screen image viewer opened by the /image_view route. It loads the image named by
 * the "url" extra and closes when the root view is tapped.
 */
package com.evvitec.resource.ui

import android.os.Bundle
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.base.BaseSimpleAppActivity
import com.evvitec.resource.databinding.AImageViewBinding
import router.Route

@Route(path = "/image_view")
class ImageViewActivity : BaseSimpleAppActivity<AImageViewBinding>(
    AImageViewBinding::inflate
)  {
    private lateinit var url: String
    override fun beforeSetContent(bundle: Bundle?) {
        super.beforeSetContent(bundle)
        StatusBarUtil.transparentStatusBar(this)
    }
    override fun initPage() {
        // A missing extra becomes an empty string, which is still passed to load.
        url = intent.getStringExtra("url") ?: ""
        binding.imageView.load(url)
        binding.rootView.throttleClick { finish() }
    }


}
