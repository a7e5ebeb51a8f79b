/*
 * Shows a book's folder tree, filtered by resource type, with a sticky header for the folder at
 * the top of the list and a batch-download checkbox. initPage builds the type filter row and the
 * folder list, reads the intent extras, and calls refreshFolderTree. The view model answers
 * through folderTreeResult, whose observer fills the book header, the filter chips, the folder
 * list and the analytics event. currentConditions holds the selected type ids sent with every
 * request. currentPosition tracks the first visible folder and drives the sticky header.
 * initConditions and initBookFolderRv must run before initData, because the result handler uses
 * both adapters.
 */
package com.evvitec.resource.book.catalogue

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.widget.CheckedTextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ABookCatalogueBinding
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.wshelper.router.AppRouter
import router.Route
import org.json.JSONArray

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_catalogue")
class BookCatalogueActivity :
    BaseAppActivity<BookCatalogueVm, ABookCatalogueBinding>(ABookCatalogueBinding::inflate) {

    override val mViewModel: BookCatalogueVm by viewModels()

    /**
     * These values come from intent extras in initData, and a missing extra becomes an empty
     * string; every BookFolderTreeReq carries them.
     */
    private var bookId = ""
    private var bookName = ""
    private var bookCover = ""
    /**
     * Selected resource type ids. When it is empty, refreshConditions marks every type as
     * selected.
     */
    private var currentConditions = mutableListOf<String>()
    private var folderIds = ""
    private var scan = ""
    private var readResourceType = ""
    private var readResourceSource = ""
    private var qrCodeType = ""
    private var qrCodeName = ""

    /**
     * Stays true until the first response that has more than one type; only that response scrolls
     * the filter row to the first selected chip. onNewIntent does not reset it.
     */
    private var isFirstIn = true

    private var catalogueNumber: String? = null

    /**
     * Assigned in initConditions, so refreshConditions must not run before initConditions has been
     * called.
     */
    private lateinit var typeRvLm: LeftLinearLayoutManager
    private lateinit var bookFolderAdapter: BookCatalogueAdapter
    private lateinit var typeAdapter: ResTypeAdapter

    /**
     * Filter chips; a click toggles one type and hands only the selected types to onChange.
     */
    inner class ResTypeAdapter(context: Context, onChange: (dataSet: List<ResTypeInfo>) -> Unit) :
        LiteAdapterEx<ResTypeInfo>(context) {

        init {
            // Background and text colour are checked-state selectors, so setting isChecked from
            // item.isSelected is what switches the chip's colours.
            register(R.layout.item_book_catalogue_res_type) { holder, item, _ ->
                holder.doAction<CheckedTextView>(R.id.typeNameTv) { tv ->
                    tv.background = createSelector(
                        createShape(toResColor(R.color.cor_f7, context), dpF(4)),
                        createShape(toResColor(R.color.c_6839, context), dpF(4)),
                        SelectorState.Checked
                    )

                    tv.setTextColor(
                        createTextColorSelector(
                            toResColor(R.color.gray9, context),
                            toResColor(R.color.white, context),
                            SelectorState.Checked
                        )
                    )
                    tv.text = item.name
                    tv.isChecked = item.isSelected
                }
            }

            // The item is toggled in place and only its row is redrawn; if the user deselects
            // every chip, onChange gets an empty list.
            itemClickListener { position: Int, t: ResTypeInfo ->
                t.isSelected = !t.isSelected
                typeAdapter.notifyItemChanged(position)
                onChange(dataSet.filter { it.isSelected })
            }
        }
    }

    private fun initBookFolderRv() {
        bookFolderAdapter = BookCatalogueAdapter(this)
        val lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.foldRv.layoutManager = lm
        binding.foldRv.adapter = bookFolderAdapter

        // currentPosition and the header change only when the first visible index really changes,
        // so small scrolls inside one item do not rebuild the header.
        binding.foldRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 游标跟随第一个可见的目录项
                val firstVisible = lm.findFirstVisibleItemPosition()
                if (firstVisible != RecyclerView.NO_POSITION && firstVisible != currentPosition) {
                    currentPosition = firstVisible
                    updateCursorView()
                }
            }
        })
    }

    /**
     * Index into bookFolderAdapter.dataSet for the folder shown in the sticky header; clickable
     * actions in the header act on this row.
     */
    var currentPosition = 0

    // 记录游标的高度
    var cursorHeight = 0

    // 自定义LayoutManager 用于回显typeRv的筛选项
    class LeftLinearLayoutManager(
        val context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * Horizontal scroller that aligns the target chip with the left edge.
         */
        class LeftSmoothScroller(context: Context) : LinearSmoothScroller(context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // Multiplying the time per pixel by 4 makes the scroll four times slower than the
                // default.
                return 4 * super.calculateSpeedPerPixel(displayMetrics)
            }

            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START    // 设置ItemView要显示的位置 SNAP_TO_START 代表显示在最左边
            }
        }

        /**
         * A new scroller is made for each call, because a smooth scroller's target is set once per
         * run.
         */
        fun smoothScrollToPosition(position: Int) {
            val linearSmoothScroller = LeftSmoothScroller(context)
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }
    }

    /**
     * Also called from onNewIntent, which replaces the chip adapter and the layout manager; the
     * next response then sets the selection again.
     */
    private fun initConditions() {
        typeAdapter =
            ResTypeAdapter(context = this@BookCatalogueActivity, onChange = { resTypeInfoList ->
                // 当科目或者年级变化的时候, 如果正在批量下载中则终止批量下载
                if (binding.toBookDetailView.isInBatchDownload) {
                    // A filter change ends any running batch download, so the download's selection
                    // does not carry over into a different tree.
                    binding.toBookDetailView.reset()
                }
                currentConditions.clear()
                currentConditions.addAll(resTypeInfoList.map { it.id })

                refreshFolderTree()
            })

        binding.typeRv.adapter = typeAdapter
        typeRvLm = LeftLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.typeRv.layoutManager = typeRvLm

        // The dialog edits a copy of the current chip list; its result replaces the chips and the
        // conditions are rebuilt from the isSelected flags.
        binding.showSelectDialogImg.onClick {
            val toSelectResTypeDialog = ToSelectResTypeDialog.newInstance()
            toSelectResTypeDialog.show(
                supportFragmentManager, "",
                typeAdapter.dataSet
            ) { newSet ->
                // 1. 刷新typeRv 2. 刷新目录
                typeAdapter.updateData(newSet)
                currentConditions.clear()
                currentConditions.addAll(newSet.filter { it.isSelected }.map { it.id })
                refreshFolderTree()
            }
        }
    }

    private fun initCursorView() {
        // The height is read in post because the container is not yet measured while initPage
        // runs.
        binding.cursorContainer.post {
            cursorHeight = binding.cursorContainer.height
        }
    }

    private fun initData(intent: Intent) {
        currentConditions.clear()

        // "bookId" and the other extras default to an empty string; catalogueNumber is the only
        // one kept nullable.
        bookId = intent.getStringExtra("bookId") ?: ""
        val resTypeIds = intent.getStringExtra("resTypeIds") ?: ""
        folderIds = intent.getStringExtra("folderIds") ?: ""
        scan = intent.getStringExtra("scan") ?: ""
        readResourceType = intent.getStringExtra("readResourceType") ?: ""
        readResourceSource = intent.getStringExtra("readResourceSource") ?: ""
        qrCodeType = intent.getStringExtra("qrCodeType") ?: ""
        qrCodeName = intent.getStringExtra("qrCodeName") ?: ""
        catalogueNumber = intent.getStringExtra("catalogueNumber")

        // The check skips splitting an empty string, which would otherwise add one blank id; "3,5"
        // becomes the conditions ["3", "5"].
        if (resTypeIds.isNotEmpty()) {
            val resTypeIdList = resTypeIds.split(",")
            resTypeIdList.forEach {
                currentConditions.add(it)
            }
        }

        refreshFolderTree()
    }

    /**
     * Each call sends a fresh request built from the current fields and conditions; the answer
     * arrives only through folderTreeResult.
     */
    private fun refreshFolderTree() {
        mViewModel.getBookFolderTree(
            BookFolderTreeReq(
                bookId,
                currentConditions,
                folderIds,
                scan,
                readResourceType,
                readResourceSource
            )
        )
    }

    /**
     * 更新筛选条件
     */
    private fun refreshConditions(resTypeList: List<ResTypeInfo>) {
        // 三种情况 1. 没有 2. 只有1个 3. 有多个
        if (resTypeList.size == 1 || resTypeList.isEmpty()) {
            // With zero or one type the filter row is hidden and currentConditions is left as it
            // is.
            binding.resTypeContainer.gone()
        } else {
            binding.resTypeContainer.visible()

            if (isFirstIn) {
                var firstIndexToScroll = -1
                resTypeList.forEachIndexed { index, it ->
                    if (currentConditions.isEmpty()) {
                        it.isSelected = true
                    } else {
                        // Example: conditions ["5"] and types with ids 3, 5, 8 give only id 5
                        // selected, so firstIndexToScroll becomes 1.
                        it.isSelected = currentConditions.any { con ->
                            con == it.id
                        }
                    }

                    if (firstIndexToScroll == -1 && it.isSelected)
                        firstIndexToScroll = index
                }

                typeAdapter.updateData(resTypeList)
                // 第一次进入页面且多个类型 回显typeRv
                if (firstIndexToScroll != -1) {
                    // Posted so the scroll starts after updateData has laid out the new chips.
                    binding.resTypeContainer.post {
                        typeRvLm.smoothScrollToPosition(firstIndexToScroll)
                    }
                }
                isFirstIn = false
            } else {
                resTypeList.forEach {
                    if (currentConditions.isEmpty()) {
                        it.isSelected = true
                        // return@forEach only moves on to the next type, so every type ends up
                        // selected.
                        return@forEach
                    }
                    it.isSelected = currentConditions.any { con ->
                        con == it.id
                    }
                }
                typeAdapter.updateData(resTypeList)
            }
        }
    }

    /**
     * The header checkbox shows only when the folder is in batch mode, is not greyed out and
     * allows download.
     */
    private fun showBatchDownload(folderItem: BookCatalogueItem) {
        with(binding.acDownSelector) {
            if (!folderItem.isInBatchDown) {
                gone()
                return@with
            }

            if (folderItem.isNeedSetGray || !folderItem.isEnableDownload) {
                gone()
                return@with
            } else {
                visible()

                // The listener is removed before isChecked is set, so setting the state from code
                // does not start a folder traversal.
                setOnCheckedChangeListener(null)

                isChecked = folderItem.allSelected
                setOnCheckedChangeListener { buttonView, isChecked ->
                    folderItem.allSelected = isChecked
                    // 遍历该文件夹下的所有资源文件 并且设置选中状态
                    buttonView.post {
                        // Applies the new all-selected state to every resource under the folder,
                        // then redraws the current row when it is done.
                        TraverseFolder.traverseFolderToSet(
                            lifecycleScope,
                            folderItem,
                            folderItem.isInBatchDown,
                            folderItem.allSelected
                        ) {
                            bookFolderAdapter.notifyItemChanged(currentPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the header from the item at currentPosition and moves it back to y 0. The
     * expand/collapse toggle on the header updates the item, the open-directory record and the
     * list row.
     */
    fun updateCursorView() {
        val curItem = bookFolderAdapter.getItem(currentPosition)
        curItem as BookCatalogueItem
        binding.cursorContainer.y = 0f
        binding.cursorContainer.visible()

        val cursorView = binding.cursorView
        cursorView.text = curItem.name
        cursorView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            createSelectorWithIcon(
                this,
                R.mipmap.icon_new_tree_view_shrink,
                R.mipmap.icon_new_tree_view_expand,
                SelectorState.Checked
            ),
            null,
            null,
            null
        )

        cursorView.isChecked = curItem.isExtended
        cursorView.throttleClick {
            cursorView.isChecked = !cursorView.isChecked
            curItem.isExtended = cursorView.isChecked
            OpenDirIdsRecorder.recordOpenDir(curItem.id, cursorView.isChecked)
            bookFolderAdapter.notifyItemChanged(currentPosition)
        }

        showBatchDownload(curItem)
    }

    private fun updateFolder(folderList: List<BookCatalogueItem>) {
        bookFolderAdapter.updateData(folderList)
        // Keeps the index inside the new list: position 7 with 5 folders becomes 4. It is called
        // only with a non-empty list, so the result is never -1.
        currentPosition = currentPosition.coerceAtMost(bookFolderAdapter.dataSet.size - 1)
        updateCursorView()
    }

    /**
     * Order matters: the adapters must exist before initData starts a request whose result uses
     * them.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        BusAutoRegister.initWith(this)
        initConditions()
        initBookFolderRv()
        initData(intent)
        initCursorView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the recorded open directories so they do not carry over to the next screen.
        OpenDirIdsRecorder.clearRecords()
    }

    @BusUtils.Bus(tag = "action_folder_selected_state_change")
    fun onItemSelectedStateChange() {
        val curItem = bookFolderAdapter.dataSet[currentPosition]
        curItem as BookCatalogueItem

        // The checkbox is still ticked although not every child is selected; showBatchDownload
        // resets it without firing the listener.
        if (binding.acDownSelector.isChecked && !curItem.allSelected) {
            showBatchDownload(curItem)
        }
    }

    /**
     * Rebuilds the filter row and reloads with the new extras; the folder list and its scroll
     * listener are reused.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initConditions()
        initData(intent)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.folderTreeResult) {
            bookName = it.bookName
            bookCover = it.imgPath

            binding.toBookDetailView.let { toBookDetailView ->
                toBookDetailView.bindAdapter(
                    bookFolderAdapter,
                    it.bookId,
                    Pair(it.emailFrontText ?: "", it.emailBehindText ?: "")
                ) {
                    // After a batch-download state change, the checkbox is refreshed for the
                    // folder shown in the header.
                    showBatchDownload(bookFolderAdapter.dataSet[currentPosition] as BookCatalogueItem)
                }

                toBookDetailView.refresh(it.imgPath, it.bookName) {
                    AppRouter.open(this, it.router)
                }
            }

            // Chips are updated before the folder list, so the filter row matches the response
            // that fills the list.
            refreshConditions(it.resTypeInfos)

            binding.matchToolsView.refresh("图书目录", it.matchingTools)

            // When the tree is empty only the empty view changes; the header keeps its last
            // content inside the hidden container.
            if (it.folderTrees.isNotEmpty()) {
                binding.emptyView.gone()
                binding.dataContainer.visible()

                updateFolder(it.folderTrees)
            } else {
                binding.emptyView.visible()
                binding.dataContainer.gone()
            }

            // Subject and grade names are collected into JSON arrays for the analytics event; a
            // null bookInfo gives empty arrays.
            val subjectArray = JSONArray()
            it.bookInfo?.sysSubjectIds?.forEach { info ->
                subjectArray.put(info.itemName)
            }
            val gradeArray = JSONArray()
            it.bookInfo?.sysGrades?.forEach { info ->
                gradeArray.put(info.itemName)
            }

            ResourceTraceHelper.traceMenuView(
                "图书目录",
                it.bookName,
                it.bookId,
                it.bookInfo?.code ?: "",
                0,
                subjectArray,
                gradeArray
            )
        }
    }

    @BusUtils.Bus(tag = "action_multiple_download_click")
    fun traceMultipleDownload() {
        // Nothing is traced until a folder tree result has arrived.
        mViewModel.folderTreeResult.value?.let {
            ResourceTraceHelper.multipleDownload(it)
        }
    }
}
