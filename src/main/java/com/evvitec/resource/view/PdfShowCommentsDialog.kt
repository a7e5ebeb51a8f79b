/*
 * A bottom-sheet dialog that lists comments for the item given by typeId and type, page by page,
 * and lets the user post a comment and toggle praise on any comment. initData reads the fragment
 * arguments and calls refresh, which asks HotCommentVm for page 1. The observers in
 * subscribeLiveData either replace or extend the adapter, depending on currentPage. A praise tap
 * sends the row index along with the request, so the result can find and update that row. Posting
 * a comment triggers a delayed refresh. A keyboard-height listener lifts the input panel by hand,
 * because the window itself never resizes.
 */
package com.evvitec.resource.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.hideSoftInput
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.showSoftInput
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.getMainHandler
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.widget.RadiusImageView
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.SoftKeyBoardHeightUtil
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DShowPdfCommentsBinding
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.view.hotcomment.AddCommentReq
import com.evvitec.resource.view.hotcomment.CommentReq
import com.evvitec.resource.view.hotcomment.HotCommentInfo
import com.evvitec.resource.view.hotcomment.HotCommentVm
import com.evvitec.resource.view.hotcomment.PraiseReq
import com.evvitec.wshelper.router.AppRouter

class PdfShowCommentsDialog :
    BaseDialogFragment<HotCommentVm, DShowPdfCommentsBinding>(DShowPdfCommentsBinding::inflate) {
    companion object {
        /**
         * Packs every value into the arguments Bundle so it survives fragment recreation; initData
         * reads each one back under the same key.
         */
        fun newInstance(
            typeId: String,
            type: String,
            hasNextPage: Boolean = false,
            readResourceType: String,
            vo: FileDetailsRespVo?,
            isFromBookMatchTool: String = "",
            serviceStatement: String,
            specialId: String
        ): PdfShowCommentsDialog {
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            bundle.putString("type", type)
            bundle.putBoolean("hasNextPage", hasNextPage)
            bundle.putString("readResourceType", readResourceType)
            bundle.putString("isFromBookMatchTool", isFromBookMatchTool)
            bundle.putString("serviceStatement", serviceStatement)
            // The value may be null; initData reads it back with a safe cast, so a missing or
            // wrong-typed entry becomes null.
            bundle.putSerializable("bookDetail", vo)
            bundle.putString("specialId", specialId)
            val dialog = PdfShowCommentsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var readResourceType: String? = null
    private var bookDetail: FileDetailsRespVo? = null
    private var typeId = ""
    private var type = ""
    private var specialId = ""
    /**
     * Caps the comment length; the text-change handler cuts anything longer than this back to it.
     */
    private var maxCount = 300
    private var isFromBookMatchTool = ""
    private var hasNextPage = false
    /**
     * Page 1 means "replace the list" and any higher page means "append" in the commentResult
     * observer, so this must be set before each load request.
     */
    private var currentPage = 1
    private var userPostComments = mutableListOf<HotCommentInfo>()
    /**
     * Assigned in initViews, which onViewCreated runs before initData starts the first load, so
     * the observers never see it uninitialised.
     */
    private lateinit var commentAdapter: LiteAdapterEx<HotCommentInfo>
    private fun initViews() {
        binding.closeIV.onClick {
            dismiss()
        }
        // When the dialog is built through newInstance, this argument is always a non-null string,
        // even an empty one. The link is therefore shown and routes to that string.
        arguments?.getString("serviceStatement")?.let { statement ->
            binding.serviceLinkTv.visible()
            binding.serviceLinkTv.onClick {
                AppRouter.open(requireContext(), statement)
            }
        }
        // Must be assigned before needListenKeyBoard runs, because that method reads this lateinit
        // field.
        softKeyBoardUtil = SoftKeyBoardHeightUtil(requireContext())
        needListenKeyBoard()
        binding.overlayView.throttleClick {
            reset()
        }
        binding.bgLayout.background = createShape(
            toResColor(R.color.white, requireContext()),
            0f,
            floatArrayOf(dpF(16), dpF(16), dpF(16), dpF(16), 0f, 0f, 0f, 0f)
        )
        binding.rvLayout.setEnableRefresh(true).setOnRefreshListener {
            refresh()
        }
        binding.rvLayout.setEnableLoadMore(true).setOnLoadMoreListener {
            loadMoreComment()
        }
        commentAdapter = buildAdapterEx<HotCommentInfo>(requireContext()) {
            // Here index is the row position at bind time. It travels with the praise request and
            // comes back in approveResult, which uses it to locate the row to update.
            register<HotCommentInfo>(R.layout.v_item_hot_comment) { data, itemData, index ->
                data.setText(R.id.commenterNameTv, itemData.userName)
                    .setText(R.id.contentTv, itemData.commentContent)
                    .setText(R.id.timeTv, itemData.commentTime)
                    .doAction<RadiusImageView>(R.id.avatarImg) {
                        it.loadImage(itemData.userHead, R.mipmap.bg_ws_placeholder)
                    }.doAction<CheckedTextView>(R.id.approveNumTv) {
                        it.text = itemData.praiseNum
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            createSelectorWithIcon(
                                context = requireContext(),
                                unselectedDrawable = R.mipmap.icon_big_zan_unselected,
                                selectedDrawable = R.mipmap.icon_big_zan_selected,
                                selectorState = SelectorState.Checked
                            ),
                            null
                        )
                        it.isChecked = itemData.havePraise
                        // The request uses the current checked state: a checked row sends 0 and an
                        // unchecked one sends 1. The checkbox itself is not flipped here; it
                        // changes only when approveResult succeeds and the row is rebound.
                        it.throttleClick { _ ->
                            val has = it.isChecked
                            mViewModel.praiseComment(
                                PraiseReq(
                                    itemData.commentId,
                                    if (has) 0 else 1
                                ), index, false
                            )
                        }
                    }
            }
        }
        binding.contentRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.contentRv.adapter = commentAdapter

        // Stays visible until the first page arrives and the observer decides whether any comments
        // exist.
        binding.emptyCommentsView.visible()

        val roundBg = createShape(toResColor(R.color.cor_f7, requireContext()), dpF(6))
        binding.inputContainer.background = roundBg
        binding.guideEt.background = createShape(
            toResColor(R.color.cor_f7, requireContext()),
            dpF(16)
        )
        // After a 100 ms delay, swaps the guide bar for the real input panel and overlay, then
        // focuses the edit text and opens the keyboard.
        binding.guideEt.throttleClick {
            it.postDelayed({
                binding.guideLy.gone()
                binding.toCommentLy.visible()
                binding.overlayView.visible()
                binding.contentEt.requestFocus()
                binding.contentEt.showSoftInput()
            }, 100)
        }
        // Example: pasting text that makes it 305 chars shows 305/300, then setText cuts it to
        // 300. That fires this handler again, showing 300/300, and the selection is placed at 300.
        // The button enables only when something other than spaces and newlines remains, so "  \n"
        // keeps it disabled.
        binding.contentEt.onTextChanged {
            it?.let {
                binding.editCount.text = "${it.length}/$maxCount"
                if (it.length > maxCount) {
                    binding.contentEt.setText(it.subSequence(0, maxCount))
                    binding.contentEt.setSelection(binding.contentEt.text.length, maxCount)
                }
                binding.pushBtn.isEnabled =
                    it.isNotEmpty() && it.toString().replace(" ", "").replace("\n", "").isNotEmpty()
            }
        }
        // Sends the text exactly as typed, spaces included. The field is cleared only in the
        // postCommentResult observer; reset here just collapses the input panel.
        binding.pushBtn.throttleClick {
            mViewModel.postUserComment(
                AddCommentReq(
                    content = binding.contentEt.text.toString(),
                    id = typeId,
                    type = type
                )
            )
            ResourceTraceHelper.operateResourceTrace(
                readResourceType,
                bookDetail,
                "评论",
                isFromBookMatchTool,
                specialId
            )
            reset()
        }
    }

    private fun loadMoreComment() {
        // Incremented before the request so the observer takes its append branch.
        currentPage++
        mViewModel.loadComments(
            CommentReq(
                id = typeId,
                page = currentPage,
                type = type,
                0
            )
        )
    }

    /**
     * Kept so onDestroy can remove the same listener from the activity's decor view.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var softKeyBoardUtil: SoftKeyBoardHeightUtil
    private fun needListenKeyBoard() {
        // Requires the host context to be an AppCompatActivity; the cast throws otherwise.
        val activity = (context as AppCompatActivity).window
        // Whatever value the util reports is applied as the input panel's bottom margin after 200
        // ms. Because the dialog uses SOFT_INPUT_ADJUST_NOTHING, this margin is what keeps the
        // panel above the keyboard.
        globalLayoutListener = softKeyBoardUtil.listenKeyBoardStateChange(activity) {
            getMainHandler().postDelayed({
                val layoutParams = binding.toCommentLy.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = it
                binding.toCommentLy.requestLayout()
            }, 200)
        }
    }

    /**
     * Runs after initViews, so the adapter and refresh listeners exist before the first request is
     * made.
     */
    private fun initData() {
        type = arguments?.getString("type") ?: ""
        typeId = arguments?.getString("typeId") ?: ""
        specialId = arguments?.getString("specialId") ?: ""
        hasNextPage = arguments?.getBoolean("hasNextPage") ?: false
        readResourceType = arguments?.getString("readResourceType")
        isFromBookMatchTool = arguments?.getString("isFromBookMatchTool") ?: ""
        bookDetail = (arguments?.getSerializable("bookDetail") as? FileDetailsRespVo)
        userPostComments.clear()
        refresh()
    }

    private fun refresh() {
        // Resets paging so the result replaces the whole list rather than being appended.
        currentPage = 1
        mViewModel.loadComments(
            CommentReq(
                id = typeId,
                page = currentPage,
                type = type,
                0
            )
        )
    }

    private fun reset() {
        // A no-op unless the edit text is focused, so taps on the overlay or a post do nothing
        // while the input panel is already collapsed.
        if (!binding.contentEt.hasFocus())
            return
        binding.contentEt.hideSoftInput()
        binding.overlayView.gone()
        binding.guideLy.visible()
        binding.toCommentLy.gone()
    }


    /**
     * Scoped to this fragment, so the comment state lives and dies with the dialog.
     */
    override val mViewModel: HotCommentVm by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.HasEditBottomDialogStyle)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }


    /**
     * Removes the global layout listener from the activity window; otherwise it would outlive the
     * dialog and keep touching its binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        globalLayoutListener?.let {
            (context as AppCompatActivity).window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Example: a 2000 px screen gives a 1440 px tall sheet, anchored to the bottom.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.72).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.commentResult) {
            // The number of the next page to fetch. For example, with pages = 3: on page 1 this is
            // 2, so load-more stays enabled; on page 3 it is 4 > 3, so loading stops with the
            // no-more-data state. A single-page result disables load-more immediately.
            val expectedPage = currentPage + 1
            when (currentPage) {
                1 -> {
                    if (it.commentList.isEmpty()) {
                        //无评论
                        binding.emptyCommentsView.visible()
                        // An empty first page also clears any rows left from an earlier load.
                        commentAdapter.clear()
                    } else {
                        binding.emptyCommentsView.gone()
                        commentAdapter.updateData(it.commentList)
                    }
                    binding.rvLayout.finishLoadMore()
                    binding.rvLayout.finishRefresh()
                }
                else -> {
                    // Later pages are appended; an empty later page adds nothing but still updates
                    // the load-more state below.
                    commentAdapter.addAll(it.commentList)
                    if (expectedPage > it.pages) {
                        binding.rvLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.rvLayout.finishLoadMore()
                    }
                }
            }
            binding.rvLayout.setEnableLoadMore(expectedPage <= it.pages)
        }
        observe(mViewModel.approveResult) {
            if (!it.isSuccess) {
                showToast("操作失败!")
                return@observe
            }
            val rawSize = commentAdapter.dataSet.size
            // The bounds check skips the update if the list has shrunk since the tap, for example
            // after a refresh.
            if (it.operationIndex in 0 until rawSize) {
                val rawData = commentAdapter.dataSet[it.operationIndex] as HotCommentInfo
                rawData.havePraise = it.intent
                // Assumes praiseNum holds an integer string; toInt throws otherwise. Example: "12"
                // with intent true becomes "13", and with false becomes "11".
                rawData.praiseNum = "${rawData.praiseNum.toInt() + if (it.intent) 1 else -1}"
                commentAdapter.notifyItemChanged(it.operationIndex)
            }
        }
        observe(mViewModel.postCommentResult) {
            showToast("评论成功")
            binding.contentEt.setText("")
            // Broadcasts the success on the bus so other listeners can react.
            BusUtils.post("pdf_page_comment_success")
            // Reloads page 1 after 900 ms so the new comment appears in the list.
            getMainHandler().postDelayed({
                refresh()
            }, 900)

        }
    }


}
