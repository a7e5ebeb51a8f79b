/*
 * A LinearLayout header that shows a book's icon and name and runs a two-step batch download of
 * catalogue resources. The first tap on the download button asks TraverseFolder whether the
 * adapter's data allows batch download, and if so enters selection mode. The second tap collects
 * the ids of selected, downloadable resources and, once an email address is entered, sends them
 * with the book id to the view model. A true batchDownloadResRet or the cancel button leaves
 * selection mode. bindAdapter must run before any tap or result, because the adapter is lateinit.
 */
package com.evvitec.resource.book.catalogue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.dialog.InputEmailAddressDialog
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.VBatchDownBinding
import com.evvitec.resource.viewModel.ResourceBaseResourceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatchDownloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = VBatchDownBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Empty until bindAdapter sets it, and passed unchanged to batchDownloadRes.
     */
    private var bookId = ""
    /**
     * Decides what a download-button tap does: false starts the eligibility check, true submits
     * the selection. It is set true only after canBatchDownload reports true.
     */
    var isInBatchDownload = false

    private lateinit var foldAdapter: BookCatalogueAdapter
    private lateinit var prefixAndSuffix: Pair<String, String>

    /**
     * Resolved on first use and scoped to the hosting activity, so the context must be a
     * BaseActivity or the cast throws.
     */
    private val resVM by lazy {
        ViewModelProvider(context as BaseActivity<*, *>)[ResourceBaseResourceViewModel::class.java]
    }
    /**
     * Runs when the view itself, not the download button, is tapped, and is replaced on each
     * refresh.
     */
    private var intentAction: (() -> Unit)? = null
    /**
     * Supplied by bindAdapter and invoked after every traversal that enters or leaves selection
     * mode.
     */
    private var uiAction: (() -> Unit)? = null


    init {
        orientation = VERTICAL
        initView()
        if (context is BaseActivity<*, *>) {
            context.subscribeLoading(resVM)
            // Only a true result tears down selection mode, so a false result leaves the user's
            // selection in place for another attempt.
            context.observe(resVM.batchDownloadResRet) {
                if (it) {
                    // Traverses with false as the third argument, the same call the cancel button
                    // makes, then hides cancel and restores the label.
                    TraverseFolder.traverseAllDataToSet((context as ComponentActivity).lifecycleScope, foldAdapter.dataSet, false, false) {
                        binding.viewCancelBtn.gone()
                        uiAction?.invoke()
                        binding.batchDownloadBtn.text = "批量下载"
                        isInBatchDownload = false
                        foldAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun bindAdapter(
        adapter: BookCatalogueAdapter, bookId: String, pair: Pair<String, String>, action: () -> Unit
    ) {
        foldAdapter = adapter
        uiAction = action
        this.bookId = bookId
        prefixAndSuffix = pair
    }

    /**
     * Also makes the view and its download button visible, so a hidden header reappears on every
     * refresh.
     */
    fun refresh(iconUrl: String, bookName: String, action: () -> Unit) {


        intentAction = action

        binding.bookIcon.loadImage(iconUrl, R.mipmap.bg_ws_placeholder)

        binding.bookNameTv.text = bookName
        binding.batchDownloadBtn.visible()
        visible()
    }

    /**
     * Resets only the flag, label and cancel button; unlike cancel, it neither traverses the data
     * nor notifies the adapter.
     */
    fun reset() {
        isInBatchDownload = false
        binding.batchDownloadBtn.text = "批量下载"
        binding.viewCancelBtn.gone()
    }

    /**
     * The click listener is attached again each time selection mode starts, replacing the previous
     * one.
     */
    private fun showCancelBtn(view: TextView) {
        val cancelBtn = binding.viewCancelBtn
        if (isInBatchDownload) {
            cancelBtn.visible()
            cancelBtn.onClick {
                it.post {
                    TraverseFolder.traverseAllDataToSet((cancelBtn.context as ComponentActivity).lifecycleScope,
                        foldAdapter.dataSet,
                        false,
                        false) {
                            binding.viewCancelBtn.gone()
                            uiAction?.invoke()
                            view.text = "批量下载"
                            isInBatchDownload = false
                            foldAdapter.notifyDataSetChanged()
                        }
                }
            }
        } else {
            cancelBtn.gone()
        }
    }

    private fun initView() {
        val downloadBtn = binding.batchDownloadBtn
        downloadBtn.background = createShape(
            strokeWidth = downloadBtn.dp(1.5f),
            cornerRadius = downloadBtn.dpF(16),
            strokeColor = toResColor(R.color.c_6839, downloadBtn.context)
        )
        downloadBtn.onClick {
            if (!isInBatchDownload) {
                // The callback's boolean decides between entering selection mode and showing the
                // unsupported-resource toast.
                TraverseFolder.canBatchDownload(
                    (downloadBtn.context as ComponentActivity).lifecycleScope, foldAdapter.dataSet
                ) {
                    if (it) {
                        isInBatchDownload = true
                        binding.batchDownloadBtn.text = "下载"

                        // The flag and label change before this traversal finishes, and the cancel
                        // button appears only once it completes.
                        TraverseFolder.traverseAllDataToSet(
                            (downloadBtn.context as ComponentActivity).lifecycleScope, foldAdapter.dataSet, true, false
                        ) {
                            uiAction?.invoke()
                            foldAdapter.notifyDataSetChanged()
                            showCancelBtn(downloadBtn)
                        }
                    } else {
                        showToast("当前页面资源不支持下载，\n请选择下载其他资源")
                    }

                }
            } else {

                // Second tap while in selection mode: build the id list, then ask for an email
                // address.
                createEmailContent((downloadBtn.context as ComponentActivity).lifecycleScope, foldAdapter.dataSet) {
                    // An empty selection shows a toast and never opens the dialog.
                    if (it.isNotEmpty()) {
                        InputEmailAddressDialog(downloadBtn.context).setPositiveButton { emailAddress ->
                            BusUtils.post("action_multiple_download_click")
                            resVM.batchDownloadRes(emailAddress, bookId, it)
                        }.show()
                    } else {
                        showToast("当前页面未选择文件，\n请选择文件后再进行下载")
                    }
                }


            }

        }

        // Clicks on the button are handled by its own listener, so only taps elsewhere on the view
        // reach intentAction.
        onClick {
            intentAction?.invoke()
        }
    }

    /**
     * Walks the tree on Dispatchers.IO and then calls fn back in lifecycleScope, so the callback
     * can touch views. The launch is cancelled if the owner's lifecycle is destroyed.
     */
    private fun createEmailContent(
        lifecycleScope: LifecycleCoroutineScope, list: MutableList<BookCatalogueItem>, fn: (List<String>) -> Unit
    ) {
        lifecycleScope.launch {
            val selectedResList = mutableListOf<RealResItem>()
            withContext(Dispatchers.IO) {
                list.forEach {
                    traversSelectedResItem(it, selectedResList)
                }
            }
            val idList = selectedResList.map {
                it.id
            }
            fn.invoke(idList)
        }
    }

    /**
     * Depth-first, adding a node's own resources before its children's. For example, root resource
     * A (selected, downloadable) with child resources B (selected, not downloadable) and C
     * (selected, downloadable) yields [A, C]. Null folderResTypes or childNodes are skipped.
     */
    private fun traversSelectedResItem(
        bean: BookCatalogueItem, result: MutableList<RealResItem>
    ) {
        bean.folderResTypes?.forEach {
            it.resInfos.forEach { res ->
                if (res.selected && res.isDownload) {
                    result.add(res)
                }
            }
        }
        bean.childNodes?.forEach {
            traversSelectedResItem(it, result)
        }
    }

}
