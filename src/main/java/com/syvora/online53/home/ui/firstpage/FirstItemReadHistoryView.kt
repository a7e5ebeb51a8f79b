/*
 * Card that shows a floor's title row and one reading-history entry built from the first one or
 * two materials of a LayoutItemBean. The binding inflates into this vertical LinearLayout once,
 * and init gives the content area a 4dp-rounded background. Each refresh rewires the title and
 * content click handlers. These route through AppRouter and pass an empty string when a router is
 * null.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvora.online53.R
import com.syvora.online53.databinding.VReadHistoryBinding
import com.syvora.online53.utils.load
import com.syvora.online53.utils.onClick
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter

/**
 * 阅读历史
 */
class FirstItemReadHistoryView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs,defStyleAttr){
    /**
     * Passing true adds the inflated layout as a child of this view.
     */
    private val binding: VReadHistoryBinding = VReadHistoryBinding.inflate(
        LayoutInflater.from(context),this,true
    )
    init {
        orientation = VERTICAL
        binding.apply {
            contentLayout.background = createShape(toResColor(R.color.cor_66f7,context), this@FirstItemReadHistoryView.dpF(4))
        }
    }

    fun refresh(lb:LayoutItemBean) {
        if (lb.showTitle) {
            binding.titleView.visible()
            binding.line.visible()
            binding.titleTv.text = lb.name
        } else {
            binding.titleView.gone()
            binding.line.gone()
        }
        // The title text is set whether or not the title row is shown.
        binding.titleTv.text = lb.name
        binding.moreLy.onClick {
            AppRouter.open(context,lb.titleRouter ?:"")
        }
        // An empty list clears image, text and click handler, then shows a toast and returns.
        if (lb.materialList.isEmpty()) {
            binding.bookImg.setImageResource(R.mipmap.bg_ws_placeholder)
            binding.resImg.gone()
            binding.resTv.text = ""
            binding.contentLayout.setOnClickListener(null)
            showToast("阅读历史模版，不匹配")
            return
        }

        // Materials are cast to MaterialBean, so any other type throws ClassCastException here.
        val bean = lb.materialList[0] as MaterialBean
        binding.bookImg.load(bean.icon?:"", placeholder = R.mipmap.bg_ws_placeholder)
        // With two or more materials, the second supplies the small image, the text and the click
        // target, and the first supplies only the cover. With three materials, for example, items
        // 0 and 1 are used and item 2 is ignored.
        if (lb.materialList.size > 1) {
            val resBean = lb.materialList[1] as MaterialBean
            binding.resImg.visible()
            binding.resImg.loadImage(resBean.icon, imgDefaultType = R.mipmap.bg_ws_placeholder)
            binding.resTv.text = resBean.title
            binding.contentLayout.onClick {
                AppRouter.open(context,resBean.router ?:"")
            }
        } else {
            // With exactly one material, the cover, label and click all come from it, and the
            // small image is hidden.
            binding.resImg.gone()
            binding.resTv.text = bean.title
            binding.contentLayout.onClick {
                AppRouter.open(context,bean.router ?:"")
            }
        }
    }
}
