/*
 * Shows one help-center item: it loads the item for the "helperId" intent extra, renders its HTML
 * body in a WebView, and lets the user vote on whether it solved their problem. Both voting and
 * tapping a related item go through mViewModel. Each vote response triggers a reload of the
 * current id, so the zan/cai selection always reflects the last loaded solveStatus.
 */
package com.milavik.wshelper.user.mine.servicecenter

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.databinding.MineHelperCenterHelperDetailActivityBinding
import com.milavik.wshelper.user.mine.MineViewModel
import router.Route
import org.jsoup.Jsoup

@Route(path = "/service_helper_detail")
class MineHelperCenterHelperDetailActivity : BaseAppActivity<MineViewModel, MineHelperCenterHelperDetailActivityBinding>(MineHelperCenterHelperDetailActivityBinding::inflate),
    RelevantHelpsAdapter.ClickItemLayoutListener {

    override val mViewModel: MineViewModel by viewModels()

    /**
     * Id of the item on screen; it starts as the intent extra and is replaced when a related item
     * is tapped, so votes and reloads follow whatever is shown.
     */
    var id: String? = null

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        // Both vote buttons start unselected until a loaded solveStatus selects one.
        binding.zan.isSelected = false
        binding.cai.isSelected = false
        id = intent.getStringExtra("helperId")
        checkData()

        // Zan sends 1 and cai sends 0 for the current id; the solveHelper observer then reloads
        // the item so the buttons match the stored status.
        binding.zan.onClick {
            mViewModel.solveHelper(id, 1)
        }
        binding.cai.onClick {
            mViewModel.solveHelper(id, 0)
        }
    }

    private fun checkData() {
        mViewModel.helperInfo(id)
    }

    /**
     * Jsoup wraps the content in a full document, and every img gets width 100% and height auto so
     * images scale to the WebView width. The whole document is returned serialized, including the
     * html, head and body wrappers Jsoup adds.
     */
    fun processContentImg(content: String?): String {
        val doc = Jsoup.parse(content)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%")
            element.attr("height", "auto")
        }
        return doc.toString()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.helperInfoResponse) {
            binding.helperTitleTxt.text = it.name
            val content = processContentImg(it.info)
            // A null base URL means relative links in the content are not resolved against any
            // site.
            binding.richWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            binding.richWebview.apply {
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                //设置是否使用概览模式加载页面
                settings.loadWithOverviewMode = true
                //用于控制web页面中文字的缩放百分比,默认值为100
                settings.textZoom = 240
            }

            // Only statuses 0 and 1 change the buttons; any other value leaves the previous
            // selection in place.
            when (it.solveStatus) {
                0 -> {
                    binding.zan.isSelected = false
                    binding.cai.isSelected = true
                }
                1 -> {
                    binding.zan.isSelected = true
                    binding.cai.isSelected = false
                }
            }

            val helps = it.relevantHelps
            if (helps != null) {
                // A fresh adapter is built on every response, so only the latest item's related
                // helps are listed; when relevantHelps is null the earlier list stays visible.
                val relevantHelpsAdapter = RelevantHelpsAdapter()
                relevantHelpsAdapter.data.addAll(helps)
                relevantHelpsAdapter.clickItemLayoutListener = this
                binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerView.adapter = relevantHelpsAdapter
            }
        }


        observe(mViewModel.solveHelper) {
            checkData()
        }
    }

    override fun clickItemLayout(helpId: String?) {
        // Setting id before loading makes later votes apply to the tapped item, which replaces the
        // current one on this same screen.
        id = helpId
        mViewModel.helperInfo(helpId)
    }
}
