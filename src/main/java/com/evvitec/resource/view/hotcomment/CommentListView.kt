/*
 * A vertical LinearLayout that lists hot comments page by page, driven by a HotCommentVm shared
 * across the host activity. refresh seeds the list and resets paging, loadMoreComment asks the
 * view model for the next page, and the commentResult observer appends each page after removing
 * comments the user already posted locally. Praise taps go through praiseComment with the item
 * position, and the approveResult observer updates that same row. initCommentType and setType
 * should run before loading, since typeId and type are only read when a request is built.
 */
package com.evvitec.resource.view.hotcomment

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.widget.RadiusImageView
import com.evvitec.helper53.widget.util.ContextUtils
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.resource.R
import com.evvitec.resource.databinding.VTitleChildrenBinding
import com.evvitec.wshelper.router.AppRouter

/**
 * 精彩评论 view
 */
class CommentListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attrs, style) {

    /**
     * Sent as the third field of CommentReq; stays empty unless setType is called.
     */
    private var type = ""
    private var typeId = ""

    /**
     * refresh resets this to 0 and loadMoreComment increments before requesting, so the first load
     * after a refresh asks for page 1.
     */
    private var currentPage = 0

    private val binding = VTitleChildrenBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var commentVm: HotCommentVm
    private lateinit var commentAdapter: LiteAdapterEx<HotCommentInfo>

    /**
     * Holds comments added by showUserPostCommentImmediately, so they can be stripped from later
     * server pages; refresh empties it.
     */
    private val userPostComments: MutableList<HotCommentInfo> = mutableListOf()


    private var listener: CommentLoadListener? = null

    init {
        orientation = VERTICAL
        // Scoped to the activity, so this view shares the view model with anything else in that
        // activity, and the context must be an AppCompatActivity.
        if (!isInEditMode) commentVm = ViewModelProvider(context as AppCompatActivity)[HotCommentVm::class.java]
        subscribeLiveData()
        initView()
    }

    /**
     * Runs once when the main queue goes idle, after layout. topHelper pads the view up to screen
     * height. With a 2000 px screen and a 1500 px view whose helper is hidden, the helper is set
     * to 500 px. A visible helper's own height is subtracted first, so repeated runs keep it at
     * 500.
     */
    private fun ensureCanLayoutInParentTop() = Looper.myQueue().addIdleHandler {
        val contentHeight = height - if (binding.topHelper.visibility == VISIBLE) binding.topHelper.height else 0
        if (contentHeight <= ScreenUtils.getScreenHeight()) {
            visible(binding.topHelper)
            binding.topHelper.layoutParams.height = ScreenUtils.getScreenHeight() - contentHeight
        } else gone(binding.topHelper)

        // 只执行一次
        false
    }

    private fun initView() {
        binding.tagNameTv.text = "精彩评论"
        gone(binding.toIntentAllTv)
        binding.toIntentAllTv.setCompoundDrawables(null, null, null, null)
        visible(binding.line)

        // The position i is handed to praiseComment and comes back as operationIndex, which is how
        // approveResult finds the row.
        commentAdapter = buildAdapterEx<HotCommentInfo>(context) {
            register(R.layout.v_item_hot_comment) { holder, item, i ->
                holder.setText(R.id.commenterNameTv, item.userName).setText(R.id.contentTv, item.commentContent).setText(R.id.timeTv, item.commentTime).doAction<RadiusImageView>(R.id.avatarImg) {
                    loadImage(it, item.userHead, R.mipmap.bg_ws_placeholder)
                }.doAction<CheckedTextView>(R.id.approveNumTv) { agreeTv ->
                    agreeTv.text = item.praiseNum
                    agreeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, createSelectorWithIcon(context, R.mipmap.icon_big_zan_unselected, R.mipmap.icon_big_zan_selected, SelectorState.Checked), null)
                    agreeTv.isChecked = item.havePraise
                    agreeTv.throttleClick {
                        // 点亮后 为 1
                        val flag = if (agreeTv.isChecked) 1 else 0
                        // flag xor 1 requests the opposite state: checked sends 0, unchecked sends
                        // 1. The check mark itself is not toggled here; it changes only after
                        // approveResult rebinds the row.
                        commentVm.praiseComment(PraiseReq(item.commentId, flag xor 1), i)
                    }
                }
            }
        }
        binding.contentRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.contentRv.adapter = commentAdapter

        visible(binding.emptyCommentsView)

        // Hides the whole view when ContextUtils reports the context as unavailable.
        if (!ContextUtils.isAvailable(context)) {
            gone(this)
        }
    }


    fun initCommentType(typeId: String = "", listener: CommentLoadListener? = null) {
        this.typeId = typeId
        this.listener = listener
    }

    fun loadMoreComment() {
        currentPage++
        commentVm.loadComments(CommentReq(typeId, currentPage, type))
    }

    /**
     * An empty or null list shows the empty view and calls loadMoreFinish(true). A non-empty list
     * calls loadMoreFinish(true) only when isLast is false.
     */
    fun refresh(comments: List<HotCommentInfo>? = null, isLast: Boolean = false) {
        currentPage = 0
        userPostComments.clear()
        if (comments == null || comments.isEmpty()) {
            visible(binding.emptyCommentsView)
            commentAdapter.clear()
            listener?.loadMoreFinish(true)
        } else {
            gone(binding.emptyCommentsView)
            commentAdapter.updateData(comments)
            if (!isLast) listener?.loadMoreFinish(true)
        }
        ensureCanLayoutInParentTop()
    }

    /**
     * Returns this so calls can be chained; an empty route makes the click do nothing.
     */
    fun setServiceStatementRouter(serviceStatementRouter: String): CommentListView {
        binding.toIntentAllTv.text = "服务声明"
        binding.toIntentAllTv.onClick {
            if (serviceStatementRouter.isNotEmpty()) {
                AppRouter.open(context, serviceStatementRouter)
            }
        }

        visible(binding.toIntentAllTv)
        return this
    }


    /**
     * @param type 评论类型
     */
    fun setType(type: Int): CommentListView {
        this.type = type.toString()
        return this
    }


    /**
     * 把自己发布的内容放评论第一条直接展示
     */
    fun showUserPostCommentImmediately(userPostComment: HotCommentInfo) {
        gone(binding.emptyCommentsView)
        visible(binding.contentRv)
        // 记录自己发布的评论, 加载评论时用于去重
        userPostComments.add(userPostComment)
        (commentAdapter.dataSet as? MutableList<HotCommentInfo>)?.add(0, userPostComment)
        commentAdapter.notifyDataSetChanged()
    }

    private fun subscribeLiveData() {
        // Without a BaseActivity context, neither result is observed.
        val activity = context as? BaseActivity<*, *> ?: return
        activity.subscribeLoading(commentVm)
        observe(activity, commentVm.commentResult) {
            // A result that arrives while currentPage is 0 replaces the list instead of appending
            // to it.
            if (currentPage == 0) {
                commentAdapter.clear()
                listener?.refreshFinish()
            }

            if (userPostComments.isEmpty()) {
                commentAdapter.addAll(it.commentList)
            } else {
                // 刷新或下拉加载时 需要去除 自己发布的评论
                var next: HotCommentInfo
                for (userPostComment in userPostComments) {
                    // Removes the first server comment whose commentId matches each locally posted
                    // one, mutating commentList in place.
                    next = it.commentList.filter { it.commentId == userPostComment.commentId }.getOrNull(0) ?: continue
                    it.commentList.remove(next)
                }
                commentAdapter.addAll(it.commentList)
            }

            ensureCanLayoutInParentTop()
            // With pages = 3, currentPage 3 gives 4 > 3, so it reports true; currentPage 2 gives 3
            // > 3, so it reports false.
            listener?.loadMoreFinish(currentPage + 1 > it.pages)
        }


        observe(activity, commentVm.approveResult) {
            if (!it.isSuccess) showToast("操作失败!")
            else {
                val count = commentAdapter.dataSet.size
                // Ignores results whose index no longer fits the list, for example after a refresh
                // cleared it.
                if (it.operationIndex !in 0 until count) return@observe
                val h = (commentAdapter.dataSet[it.operationIndex] as HotCommentInfo)
                h.havePraise = it.intent
                // praiseNum is parsed as an Int, so "12" with intent true becomes "13".
                h.praiseNum = (h.praiseNum.toInt() + if (it.intent) 1 else -1).toString()
                commentAdapter.notifyItemChanged(it.operationIndex)
            }
        }
    }
}
