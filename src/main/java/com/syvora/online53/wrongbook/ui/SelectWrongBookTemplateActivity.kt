/*
 * Lets the user pick a cover template for a wrong-question book and save it. Book id, current
 * image, subject and name arrive as intent extras. After a network check, the view model fetches
 * the cover list, and its response fills a ViewPager of preview fragments and a horizontal
 * thumbnail list that follow each other. The selected page sets currentPos, and confirm sends the
 * cover at that index. A success response shows a toast, logs a trace event and closes the screen.
 */
package com.syvora.online53.wrongbook.ui

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.syvora.online53.databinding.ActivityWrongTemplateBinding
import com.syvora.online53.utils.gone
import com.syvora.online53.utils.invisible
import com.syvora.online53.utils.onClick
import com.syvora.online53.utils.visible
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.online53.wrongbook.adapter.WSPagerAdapter
import com.syvora.online53.wrongbook.adapter.WrongBookTemplateAdapter
import com.syvora.online53.wrongbook.bean.UpgradeWrongBookCoverRequest
import com.syvora.online53.wrongbook.bean.WrongBookCoverBean
import com.syvora.online53.wrongbook.bean.WrongBookCoverResponse
import com.syvora.online53.wrongbook.ui.fragment.WrongBookTemplateFragment
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import router.Route

/**
 * 选择错题本封面样式
 */
@Route(path = "/template")
class SelectWrongBookTemplateActivity :
    BaseAppActivity<WrongBookVM, ActivityWrongTemplateBinding>(ActivityWrongTemplateBinding::inflate) {

    /**
     * Index into both the pager pages and wrongBookCoverResp.result; only onPageSelected changes
     * it, so confirming without swiping uses the first cover.
     */
    private var currentPos = 0

    /**
     * Assigned in initPage before anything reads it; compared with each cover's imgUrl to skip a
     * save that would change nothing.
     */
    private lateinit var image: String
    private lateinit var name: String
    private lateinit var bookSubject: String
    private lateinit var bookId: String

    /**
     * Stays null until the cover list arrives, so upgradeCover does nothing before then.
     */
    private var wrongBookCoverResp: WrongBookCoverResponse? = null

    override fun initPage() {
        // A missing extra, or missing extras altogether, becomes an empty string rather than null.
        bookId = intent.extras?.getString("id", "") ?: ""
        image = intent.extras?.getString("image", "") ?: ""
        bookSubject = intent.extras?.getString("subject", "") ?: ""
        name = intent.extras?.getString("name", "") ?: ""

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this, true)

        init()
    }

    private fun init() {
        binding.close.onClick {
            finish()
        }
        binding.confirm.onClick {
            upgradeCover()
        }
        // Keeps up to three pages on each side of the current one alive, so preview fragments are
        // not rebuilt on every swipe.
        binding.vpContent.offscreenPageLimit = 3
        binding.vpContent.adapter = pageAdapter
        binding.vpContent.addOnPageChangeListener(pageChangeListner)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        requestWrongBookConvers()
    }

    private val fragments = arrayListOf<Fragment>()

    /**
     * Created lazily on first access in init; the real fragment list is handed over later by the
     * cover-list observer.
     */
    private val pageAdapter: WSPagerAdapter by lazy {
        val adapter = WSPagerAdapter(supportFragmentManager)
        adapter.setData(adapter.fragments)
        adapter
    }

    private val pageChangeListner = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Scrolls the thumbnail list so the matching thumbnail stays visible when the user swipes
        // the pager.
        override fun onPageSelected(position: Int) {
            currentPos = position
            binding.recyclerView.scrollToPosition(position)
        }
    }

    // 重试机制
    private fun requestWrongBookConvers() {
        // When not connected, availability is checked asynchronously, and the callback is ignored
        // if the activity was destroyed meanwhile.
        if (!NetworkUtils.isConnected()) {
            NetworkUtils.isAvailableAsync { available ->
                if (!isDestroyed) onNetworkChecked(available)
            }
        } else {
            onNetworkChecked(true)
        }
    }

    /**
     * Shows either the content or the no-network view. The retry listener is set on every call, so
     * tapping the no-network view repeats the whole check.
     */
    private fun onNetworkChecked(available: Boolean) {
        if (available) {
            binding.contentLayout.visible()
            binding.emptyViewNoNetWork.gone()
            mViewModel.wrongBookCovers(BaseRequest())
        } else {
            binding.contentLayout.gone()
            binding.emptyViewNoNetWork.visible()
        }
        binding.emptyViewNoNetWork.onClick {
            requestWrongBookConvers()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // Fires only after a save request succeeds, which also ends the screen.
        observe(this, mViewModel.upgradeWrongBookCoverRequest) {
            ToastUtil.show("更改成功")

            // 编辑封面
            val trackMap = mutableMapOf<String, String>()
            trackMap["pictureId"] = it.coverId.toString()
            trackMap["noteBookName"] = name
            trackMap["wrongBookId"] = it.id
            RealTraceService.traceEvent(
                TraceKey.WRONG_BOOK_EDIT_COVER,
                trackMap
            )

            finish()
        }

        // Adds one preview fragment per cover in result order, so pager positions, thumbnail
        // positions and currentPos all index the same list.
        observe(this, mViewModel.wrongBookCoverResponse) {
            wrongBookCoverResp = it
            it.result.forEach { bean ->
                val imgUrl = bean.imgUrl
                fragments.add(
                    WrongBookTemplateFragment.newInstance(imgUrl, name, bookSubject)
                )
            }
            pageAdapter.setData(fragments)
            pageAdapter.notifyDataSetChanged()

            adapter.addData(it.result)

            // An empty list hides the pager and the confirm button, so no cover can be saved.
            if (it.result.isNullOrEmpty()) {
                binding.emptyView.visible()
                binding.vpContent.invisible()
                binding.confirm.invisible()
            } else {
                binding.vpContent.visible()
                binding.emptyView.invisible()
                binding.confirm.visible()
            }
        }
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    private val adapter: WrongBookTemplateAdapter by lazy {
        WrongBookTemplateAdapter().apply {
            callback = (object : WrongBookTemplateAdapter.WrongBookTemplateCallback {
                override fun onItemClicked(data: WrongBookCoverBean, position: Int) {
                    // Moving the pager fires onPageSelected, which updates currentPos and scrolls
                    // the list back to this item.
                    binding.vpContent.currentItem = position
                }
            })
        }
    }

    private fun upgradeCover() {
        wrongBookCoverResp?.let {
            // For example, with three covers and currentPos 2, the third cover is sent.
            if (it.result.size > 0) {
                val bean = it.result[currentPos]
                // Picking the cover already in use sends nothing, so no toast appears and the
                // screen stays open.
                if (image != bean.imgUrl) {
                    val request = UpgradeWrongBookCoverRequest()
                    request.coverId = bean.id
                    request.id = bookId
                    mViewModel.wrongBookUpgradeCover(request)
                }
            }
        }
    }

    /**
     * Scoped to this activity, so the LiveData observed above belongs to the same instance that
     * sends the requests.
     */
    override val mViewModel: WrongBookVM by viewModels()
}
