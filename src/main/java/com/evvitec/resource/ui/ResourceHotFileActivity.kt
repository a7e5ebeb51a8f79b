/*
 * Shows a paged list of hot resource files in a pull-to-refresh layout, configured from the
 * launching intent. getHotFiles picks a folder query or a hot-resource query depending on whether
 * folderId is set. subscribeLiveData handles the view model's response: on page 1 it rebuilds the
 * list and on later pages it appends. On page 1 it also adds an optional header image and a bottom
 * button that, after login, opens an exchange dialog or a download popup. Reloads of page 1 come
 * from pull-to-refresh, onRestart and a bus event sent after an exchange.
 */
package com.evvitec.resource.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.bus.BusUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceHotFileActivityBinding
import com.evvitec.resource.model.FindHotResDetailsByFolderResponse
import com.evvitec.resource.model.ResFileRespVo
import com.evvitec.resource.trace.ReadResourceType
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.ui.adapter.ResourceFileAdapter
import com.evvitec.resource.ui.adapter.ResourceFileType
import com.evvitec.resource.ui.dialog.ExchangeResourceDialog
import com.evvitec.resource.viewModel.ResourceHotFileViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.share.DownloadPopupWindow
import com.evvitec.wshelper.router.share.ShareVm
import com.evvitec.wshelper.router.share.UseForType
import org.json.JSONArray
import router.Route

/**
 * Hot资源文件列表。
 */
@Route(path = "/book53_hotresource_file")
@SensorsDataIgnoreTrackAppViewScreen
class ResourceHotFileActivity :
    BaseAppActivity<ResourceHotFileViewModel, ResourceHotFileActivityBinding>(ResourceHotFileActivityBinding::inflate) {
    override val mViewModel: ResourceHotFileViewModel by viewModels()
    private lateinit var fileAdapter: ResourceFileAdapter
    private val userService: UserService by lazy {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }
    /**
     * Page number last confirmed by the view model; it starts at 1 for the first load and is
     * overwritten from lastCurrent on every response.
     */
    private var current: Int? = 1

    private var folderId: String? = null

    private var hotResourceId: String? = null

    private var type: String? = null

    private var relativeBookId: String = ""

    private var readResourceType: String? = null

    private var readResourceSource: String? = null

    private var source: String? = null

    private var qrCodeType: String? = null

    private var qrCodeName: String? = null
    /**
     * Passed on, together with relativeBookId and catalogueNumber, in the router URL of every item
     * opened from this list.
     */
    private var isFromBookMatchTool: String = ""

    /**
     * Depth passed to child pages; for example, a page opened with 2 passes 3 to any nested
     * hot-resource-file page opened from it.
     */
    private var catalogueNumber: Int = 0

    /**
     * 防止重复递增
     */
    private var hasIncreaseCatalogueNumber: Boolean = false
    /**
     * Keeps the menu-view trace to one call per activity, although a response arrives on every
     * refresh and page.
     */
    private var hasTraceMenu = false
    override fun initPage() {

        folderId = intent.getStringExtra("folderId")
        hotResourceId = intent.getStringExtra("hotResourceId")
        // Defaults to "0", so the type!! in getHotFiles cannot fail once initPage has run.
        type = intent.getStringExtra("type") ?: "0"
        relativeBookId = intent.getStringExtra("relativeBookId") ?: ""
        readResourceType = intent.getStringExtra("readResourceType")
        readResourceSource = intent.getStringExtra("readResourceSource")
        source = intent.getStringExtra("source")
        qrCodeType = intent.getStringExtra("qrCodeType")
        qrCodeName = intent.getStringExtra("qrCodeName")
        isFromBookMatchTool = intent.getStringExtra("fromBookMatchTool") ?: ""
        // A non-numeric extra makes toInt throw here.
        intent.getStringExtra("catalogueNumber")?.let {
            catalogueNumber = it.toInt()
        }
        // Replaces any readResourceType read from the intent: RES_LIST when opened from "/scan",
        // otherwise Hot_RES_LIST.
        readResourceType = if ("/scan" == source) {
            ReadResourceType.RES_LIST.code
        } else {
            ReadResourceType.Hot_RES_LIST.code
        }

        // Items without a router do nothing when tapped. The extra parameters start with '&', so
        // they extend the query already in the item's router. The flag lets catalogueNumber go up
        // only once, so every later nested page also receives the same value.
        fileAdapter = ResourceFileAdapter(this, mutableListOf()) {
            it.router?.let { router ->
                if (router.contains("/book53_hotresource_file") && !hasIncreaseCatalogueNumber) {
                    catalogueNumber++
                    hasIncreaseCatalogueNumber = true
                }
                AppRouter.open(
                    this,
                    "${router}&hasTrace=1&fromBookMatchTool=${isFromBookMatchTool}&catalogueNumber=${catalogueNumber}&relativeBookId=${relativeBookId}"
                )
            }
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = fileAdapter
        // Adds a transparent 16dp gap between items.
        binding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                16.dp().toInt(),
                R.color.transparent.toResColor(this)
            )
        )
        // current is still 1 here, so the first request is for page 1.
        getHotFiles(current)

        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        binding.refreshLy.setOnRefreshListener {
            // A refresh always asks for page 1, which clears the list when the response arrives.
            getHotFiles(1)
        }
        binding.refreshLy.setOnLoadMoreListener {
            // current changes only when a response arrives, so after page 2 has loaded this asks
            // for page 3.
            getHotFiles(current?.plus(1))
        }
        BusAutoRegister.initWith(this)
    }

    /**
     * Reloads page 1 when returning from another screen, so the list and button show any change
     * made there.
     */
    override fun onRestart() {
        super.onRestart()
        getHotFiles(1)
    }

    /**
     * Receives events only because BusAutoRegister.initWith runs at the end of initPage.
     */
    @BusUtils.Bus(tag = "action_refresh_when_exchange_over")
    fun refreshButtonWhenExchangeSuccess() {
        // 刷新兑换后的按钮状态
        getHotFiles(1)
    }

    private fun getHotFiles(page: Int?) {
        // The folder query also sends hotResourceId as resHotId; without a folderId, hotResourceId
        // is sent as id together with type.
        if (!folderId.isNullOrEmpty()) {
            mViewModel.findHotResDetailsByFolder(
                current = page,
                folderId = folderId,
                resHotId = hotResourceId,
                readResourceType = readResourceType,
                readResourceSource = readResourceSource
            )
        } else {
            mViewModel.findHotResDetails(
                current = page,
                id = hotResourceId,
                type = type!!,
                readResourceType = readResourceType,
                readResourceSource = readResourceSource
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.findHotResDetailsByFolderResponse) {
            // Takes the page that produced this response from the view model; the !! throws if
            // lastCurrent is null.
            this.current = mViewModel.lastCurrent!!
            // 当下拉刷新时，由于需要手动添加一些header，这些header是否显示取决于当前匹配的资源数据，所以不采取直接在上一页数据上增加
            if (current != 1) {
                // 上拉情况下
                if (it.more == true) {
                    // More pages remain, so load-more stays enabled.
                    binding.refreshLy.finishLoadMore()
                } else {
                    binding.refreshLy.finishLoadMoreWithNoMoreData()
                }
            } else {
                //  下拉刷新情况下
                fileAdapter.data.clear()
                // The list is cleared before considerShowImgAndButton runs, so the header image,
                // if any, becomes the first item.
                if (it.more == true) {
                    binding.refreshLy.finishRefresh()

                } else {
                    binding.refreshLy.finishRefreshWithNoMoreData()
                }
                // 如果本次数据中有头图，则添加到列表头部，默认它为首位
                considerShowImgAndButton(it)
            }
            // 绑定文件列表数据
            it.resFileRespVoList?.let { files -> fileAdapter.data.addAll(files) }
            // A full notify is used because page 1 clears and rebuilds the whole list.
            fileAdapter.notifyDataSetChanged()
            // Runs after the data update so the empty state matches the final list.
            checkEmptyView()
            binding.toolbar.setPageName(it.name ?: "")
            // Only folder-based pages send this trace, and only for the first response.
            if (folderId != null && !hasTraceMenu) {
                hasTraceMenu = true
                ResourceTraceHelper.traceMenuView(
                    type = "图书配套工具目录",
                    bookName = it.name ?: "",
                    bookId = folderId ?: "",
                    bookCoding = "",
                    catalogueNumber = catalogueNumber,
                    subjectList = JSONArray().apply {
                        // The inner it here is each subject entry, shadowing the response.
                        it.subjectList?.forEach {
                            put(it)
                        }
                    },
                    gradeList = JSONArray().apply {
                        // The same copy as above, for grade entries.
                        it.gradeList?.forEach {
                            put(it)
                        }
                    }
                )
            }
        }
    }

    private fun checkEmptyView() {
        // An empty list shows the empty view on a white background; otherwise the list is shown on
        // a light grey background.
        if (fileAdapter.data.isNullOrEmpty()) {
            // 展示emptyView
            binding.emptyView.visible()
            binding.bg.setBackgroundColor(Color.WHITE)
            binding.recyclerView.invisible()
        } else {
            binding.bg.setBackgroundColor(Color.parseColor("#F7F7F7"))
            binding.emptyView.invisible()
            binding.recyclerView.visible()
        }
    }

    /**
     * 检测是否要显示图片
     */
    private fun considerShowImgAndButton(it: FindHotResDetailsByFolderResponse) {
        // 添加图片
        if (!it.headerImg.isNullOrEmpty()) {
            // The header is a ResFileRespVo holding only the image URL and the HEAD_IMAGE
            // showType, which the adapter draws as an image row.
            it.headerImg?.let { imgUrl ->
                fileAdapter.data.add(ResFileRespVo(iconUrl = imgUrl).apply {
                    showType = ResourceFileType.HEAD_IMAGE.code
                })
            }
        }
        // 设置列表顶部的间距，如果没有图片就增加间距
        val layoutParams = binding.refreshLy.layoutParams
        // The margin is changed only when the refresh layout sits in a FrameLayout: 16dp with no
        // header image and 0 with one.
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.topMargin = if (it.headerImg.isNullOrEmpty()) {
                16.dp().toInt()
            } else {
                0.dp().toInt()
            }
        }
        // 按钮的文字
        it.buttonTxt?.let { btnText ->
            binding.downloadBtn.text = Html.fromHtml(btnText, null, HtmlTagHandler())
        }
        // 是否显示按钮
        binding.downloadContainer.showView(!it.buttonTxt.isNullOrEmpty())
        // The listener is set again on each page-1 response and captures that response, so a tap
        // always uses the latest convertStatus, popup and downloadInfo.
        binding.downloadContainer.onClick { _ ->
            userService.runIfLogin(object : UserService.Callback {
                override fun onSuccess(user: UserEntity) {
                    // Status 0 or 1 opens the exchange dialog only if a popup is present, status 2
                    // opens the download popup only if downloadInfo is present, and any other
                    // status does nothing.
                    when (it.convertStatus) {
                        0, 1 -> {
                            // 弹出专属兑换码框
                            it.popup?.let { popup ->
                                ExchangeResourceDialog(this@ResourceHotFileActivity, popup, materialId = hotResourceId ?: "", grades = it.gradeList, subjects = it.subjectList).show()
                            }
                        }

                        2 -> {
                            // 下载
                            it.downloadInfo?.let { downloadInfo ->
                                // 资源包时，埋点
                                ResourceTraceHelper.packageDownloadTrace(it)
                                // Offers the copy, WeChat, QQ and email links from downloadInfo,
                                // in ONLY_SEND mode.
                                DownloadPopupWindow.newInstance(
                                    downloadInfo.copyDownload,
                                    downloadInfo.wxDownload,
                                    downloadInfo.qqDownload,
                                    downloadInfo.emailDownload,
                                    UseForType.ONLY_SEND,
                                    ShareVm(),
                                ).show(supportFragmentManager, "")
                            }
                        }
                    }
                }

                // A cancelled login leaves the page unchanged.
                override fun onCancel() {

                }
            })
        }

        // 样式标签的背景
        binding.styleContainer.background = createShape(
            cornerRadius = dpF(17),
            colors = intArrayOf(
                R.color.c_6839.toResColor(this),
                R.color.c_931e.toResColor(this)
            ),
            orientation = GradientDrawable.Orientation.RIGHT_LEFT
        )
    }
}
