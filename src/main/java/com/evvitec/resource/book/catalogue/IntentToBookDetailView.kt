/*
 * A catalogue footer view that shows a book's icon and name, runs a caller-supplied action when
 * tapped, and drives a two-step batch download. The first press of the batch button flags the
 * adapter's items for batch mode and shows a cancel button. The second press collects the
 * selected, downloaded items into an HTML list, asks for an email address and sends the list
 * through the activity-scoped ShareVm. A true sendEmailResult or the cancel button returns the
 * view to normal mode. bindAdapter must run before either button is pressed, because fileAdapter
 * and prefixAndSuffix are lateinit.
 */
package com.evvitec.resource.book.catalogue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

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
import com.evvitec.resource.databinding.VIntentToBookDetailBinding
import com.evvitec.wshelper.router.share.SendEmailReq
import com.evvitec.wshelper.router.share.ShareVm

/**
 * 文件描述：文件列表底部进入书籍详情
 */
class IntentToBookDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = VIntentToBookDetailBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var fileAdapter: BookResListAdapter
    private lateinit var prefixAndSuffix: Pair<String, String>
    /**
     * Scoped to the hosting activity, which must be a BaseActivity, or the first access throws
     * ClassCastException.
     */
    private val viewModule by lazy {
        ViewModelProvider(context as BaseActivity<*, *>)[ShareVm::class.java]
    }
    /**
     * The book name used in the email lines; it is set by bindAdapter, not by refresh.
     */
    private var bookName: String = ""

    //是否处于批量下载
    private var isInBatchDownload = false
    /**
     * Set by refresh and run when the whole view is clicked; until then it is null and clicks do
     * nothing.
     */
    private var intentAction: (() -> Unit)? = null
    fun bindAdapter(adapter: BookResListAdapter, name: String, pair: Pair<String,String>) {
        this.fileAdapter = adapter
        this.bookName = name
        this.prefixAndSuffix = pair
    }

    /**
     * 创建邮件正文数据
     */
    private fun createEmailContent(
        _bookName: String,
        idPrefix: Int,
        list: List<ResFirstItem>
    ): Pair<Boolean, String> {
        var emailHtmlType = ""
        var startIndex = idPrefix
        list.forEach { first ->
            first.resInfos.forEach { child ->
                if (child.selected && child.isDownload) {
                    emailHtmlType += "${startIndex}.【${_bookName}】- <a href=\"${child.downloadUrl}\">【${child.name}】</a> <br/>"
                    startIndex++
                }
            }
        }
        // The flag is false only when no child matched, and then the string is empty too.
        return Pair(emailHtmlType.isNotEmpty(), emailHtmlType)
    }

    init {
        orientation = VERTICAL
        initView()
        // Loading state and the email result are wired only when the host is a BaseActivity.
        if (context is BaseActivity<*, *>) {
            context.subscribeLoading(viewModule)
            context.observe(viewModule.sendEmailResult) {
                // Only a successful send resets batch mode; on false the selection and batch mode
                // stay as they are.
                if (it) {
                    isInBatchDownload = false
                    binding.batchDownloadBtn.text = "批量下载"
                    fileAdapter.dataSet.forEach { first ->
                        first.resInfos.forEach { child ->
                            child.isInBatchDown = false
                        }
                    }
                    binding.viewCancelBtn.gone()
                    fileAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    private fun initView(){
        binding.batchDownloadBtn.background = createShape(
            strokeWidth = binding.batchDownloadBtn.dp(1.5f),
            cornerRadius = binding.batchDownloadBtn.dpF(16),
            strokeColor = R.color.c_6839.toResColor(binding.batchDownloadBtn.context)
        )
        //批量下载
        binding.batchDownloadBtn.onClick {
            if (!isInBatchDownload) {
                it.post {
                    //进行赋值
                    var hasDown = fileAdapter.dataSet.any { first -> first.resInfos.any { child -> child.isDownload } }
                    fileAdapter.dataSet.forEach { first ->
                        first.resInfos.forEach { child ->
                            if (child.isDownload) {
                                hasDown = true
                            }
                            if (hasDown) {
                                child.isInBatchDown = true
                            }
                        }
                    }
                    // With nothing downloadable, batch mode is never entered and only a toast
                    // appears.
                    if (hasDown) {
                        isInBatchDownload = true
                        binding.batchDownloadBtn.text = "下载"
                        fileAdapter.notifyDataSetChanged()
                        showCancelBtn(binding.batchDownloadBtn)
                    } else {
                        showToast("当前页面资源不支持下载，\n请选择下载其他资源")
                    }
                }
            } else {
                it.post {
                    // Builds the numbered list starting from 1; content.first tells whether
                    // anything was selected.
                    val content = createEmailContent(
                        _bookName = bookName,
                        idPrefix = 1,
                        list = fileAdapter.dataSet
                    )
                    if (content.first) {
                        val dialog = InputEmailAddressDialog(binding.batchDownloadBtn.context)
                        dialog.setPositiveButton {
                            //发送邮件
                            val text =
                                "${prefixAndSuffix.first}${content.second}${prefixAndSuffix.second}"
                            // Here it is the value entered in the dialog, not the clicked view.
                            viewModule.sendEmail(
                                SendEmailReq(
                                    address = it,
                                    content = text
                                )
                            )
                        }
                        dialog.show()
                    } else {
                        showToast("当前页面未选择文件，\n请选择文件后再进行下载")
                    }
                }
            }
        }
        onClick {
            intentAction?.let { it() }
        }
    }
    /**
     * 根据是否处于批量下载显示或隐藏取消按钮
     */
    private fun showCancelBtn(actionBtn: TextView) {
        val batchView = binding.viewCancelBtn
        if (isInBatchDownload) {
            batchView.visible()
            // A new click listener is attached each time batch mode is entered; it resets the same
            // state as a successful send.
            batchView.onClick { cancelBtn ->
                cancelBtn.post {
                    isInBatchDownload = false
                    actionBtn.text = "批量下载"
                    fileAdapter.dataSet.forEach { first ->
                        first.resInfos.forEach { child ->
                            child.isInBatchDown = false
                        }
                    }
                    cancelBtn.gone()
                    fileAdapter.notifyDataSetChanged()
                }
            }
        } else {
            batchView.gone()
        }
    }

    /**
     * 初始数据
     */
    fun refresh(iconUrl:String,bookName:String,action:()->Unit){
        // Each call replaces any earlier action and makes the view visible again.
        intentAction = action
        visible()
        binding.bookIcon.loadImage(iconUrl, imgDefaultType = R.mipmap.bg_ws_placeholder)
        binding.bookNameTv.text = bookName
    }
}
