/*
 * Shows a rating dialog where the user picks a star score, toggles tags tied to that score, types
 * a short note and posts a comment through the view model. newInstance packs the resource id,
 * type, score-to-tag map and an optional earlier request into the arguments and sets the callback
 * directly on the fragment; onViewCreated reads the arguments back before initViews wires
 * everything. Tag state lives in transformTags, one CommentTag list per score, plus selectedTags,
 * and a rating change resets both. An earlier request makes the dialog read-only, and a successful
 * post hands the sent request to the callback and dismisses.
 */
package com.evvitec.resource.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapter
import com.evvitec.foundation.base.BaseNorDialogFragment
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.ratingbar.AndRatingBar
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DResCommentBinding
import com.evvitec.resource.viewModel.CommentResReq
import com.evvitec.resource.viewModel.ResCommentViewModel
import java.io.Serializable
import kotlin.properties.Delegates

class ResCommentNorDialog :
        BaseNorDialogFragment<ResCommentViewModel, DResCommentBinding>(
                DResCommentBinding::inflate
        ) {

    private var resId: String = ""
    private var resType: String = ""
    /**
     * Tag names keyed by the score as a string, e.g. "3" maps to the names offered for three
     * stars.
     */
    private var tags: Map<String, List<String>> = mapOf()
    /**
     * The request from the latest post, passed to getLastReq once the view model reports success.
     */
    private var currentReq: CommentResReq? = null

    /**
     * When non-null the dialog only displays this earlier comment and ignores edits and tag taps.
     */
    private var lastReq: CommentResReq? = null

    private var getLastReq: ((CommentResReq) -> Unit)? = null

    /**
     * Whole-star score taken by truncating the rating float; stays 0 until the rating listener
     * fires.
     */
    private var score: Int = 0
    /**
     * Assigned in initViews; reading it earlier throws IllegalStateException from
     * Delegates.notNull.
     */
    private var adapter: LiteAdapter<CommentTag> by Delegates.notNull()
    /**
     * Same keys as tags, holding CommentTag objects so a tag's selected flag survives while the
     * adapter shows that list.
     */
    private val transformTags: MutableMap<String, List<CommentTag>> = mutableMapOf()
    private val selectedTags: MutableList<CommentTag> = mutableListOf()

    /**
     * Maximum note length, shown in the counter as length/25.
     */
    private val editCountLimit: Int = 25

    override val mViewModel: ResCommentViewModel by viewModels()

    companion object {
        fun newInstance(
                resId: String,
                resType: String,
                tags: Map<String, List<String>>,
                req: CommentResReq? = null,
                getLastReq: ((CommentResReq) -> Unit)
        ): ResCommentNorDialog {
            val args = Bundle()
            val fragment = ResCommentNorDialog()
            args.putString("resId", resId)
            args.putString("resType", resType)
            // The map must be Serializable at runtime or this cast throws.
            args.putSerializable("tags", tags as Serializable)
            req?.let { args.putSerializable("lastReq", it) }
            // The callback is kept in a field rather than the Bundle.
            fragment.getLastReq = getLastReq
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                // 弹窗大小
                width = dp(270).toInt()
                dimAmount = 0.5f
                setAttributes(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resId = arguments?.getString("resId") ?: ""
        resType = arguments?.getString("resType") ?: ""
        // newInstance always stores tags; without them this cast of null to a non-null map would
        // throw.
        tags = arguments?.getSerializable("tags") as Map<String, List<String>>
        lastReq = arguments?.getSerializable("lastReq") as CommentResReq?
        initViews()
    }

    private fun initViews() {
        // Each tag name becomes an unselected CommentTag, grouped by the same score key.
        tags.forEach { (score, tagList) ->
            transformTags[score] = tagList.map { CommentTag(it, false) }
        }
        // Back and outside taps do nothing, so only the close icon or a successful post dismisses.
        setCancelable(false)
        binding.contentContainer.background =
                createShape(R.color.white.toResColor(requireContext()), dpF(16))

        adapter =
                requireContext().buildAdapter<CommentTag> {
                    register(R.layout.item_comment_condition) { itemBinding, item, pos ->
                        itemBinding.doAction<WsShapeTextView>(R.id.wstv_item) { itemView ->
                            itemView.text = item.name
                            itemView.isSelected = item.selected
                        }
                    }
                    itemClickListener { position, item ->
                        if (lastReq == null) {
                            item.selected = !item.selected
                            if (item.selected) {
                                // The checks keep each tag in selectedTags at most once.
                                if (!selectedTags.contains(item)) {
                                    selectedTags.add(item)
                                }
                            } else {
                                if (selectedTags.contains(item)) {
                                    selectedTags.remove(item)
                                }
                            }
                            notifyItemChanged(position)
                        }
                    }
                }
        binding.conditionRv.apply {
            adapter = this@ResCommentNorDialog.adapter
            addItemDecoration(GridDecoration(this@ResCommentNorDialog.context, 0, 16f, 10f).apply { setSkipDraw(false) })
        }

        binding.commentRatingBar.setOnRatingChangeListener(
                object : AndRatingBar.OnRatingChangeListener {
                    override fun onRatingChanged(ratingBar: AndRatingBar, rating: Float, fromUser: Boolean) {
                        // Clears selections in every score list so tags picked under an earlier
                        // score are not posted, e.g. tags ticked at 3 stars are dropped when
                        // switching to 4.
                        selectedTags.clear()
                        transformTags.values.forEach { list -> list.forEach { tag -> tag.selected = false } }
                        binding.postBtn.isEnabled = true
                        score = rating.toInt()
                        // Highlights the description at index rating-1 in gray3 and the rest in
                        // gray9; for rating 3 the third child is highlighted.
                        binding.starDescContainer.children.forEachIndexed { index, view ->
                            if (view is TextView) {
                                view.setTextColor(
                                        if (index == rating.toInt() - 1) {
                                            R.color.gray3.toResColor(requireContext())
                                        } else {
                                            R.color.gray9.toResColor(requireContext())
                                        }
                                )
                            }
                        }
                        // Shows the list only if the score, as a string key like "4", has tags.
                        if (tags.containsKey("${rating.toInt()}")) {
                            binding.conditionRv.visible()
                            adapter.updateData(transformTags["${rating.toInt()}"] ?: listOf())
                        } else {
                            binding.conditionRv.gone()
                            adapter.clear()
                        }
                    }
                }
        )

        binding.editContainer.background =
                createShape(R.color.cor_f5f5.toResColor(requireContext()), dpF(4))

        // Updates the counter on each edit and cuts text longer than editCountLimit.
        binding.contentEt.onTextChanged {
            it?.let {
                binding.editCount.text = "${it.toString().length}/${editCountLimit}"
                if (it.length > editCountLimit) {
                    // 截断超出限制的部分
                    binding.contentEt.setText(it.subSequence(0, editCountLimit))
                    // 将光标移至末尾
                    binding.contentEt.setSelection(binding.contentEt.text.length, editCountLimit)
                }
            }
        }
        binding.closeIV.onClick { dismiss() }
        binding.postBtn.onClick {
            // Only tag names are sent, taken from selectedTags in the order they were picked.
            val selectedTagsString = selectedTags.map { it.name }
            val content = binding.contentEt.text.toString()
            val reqBody =
                    CommentResReq(
                            resType,
                            resId,
                            selectedTagsString,
                            content,
                            null,
                            score,
                            1
                    )
            // Kept so the callback gets exactly the request that was posted.
            currentReq = reqBody
            mViewModel.postResComment(reqBody)
        }

        // Read-only mode: fill the views from the earlier request and lock them.
        lastReq?.let {
            binding.commentRatingBar.apply {
                isEnabled = false
                rating = it.score.toFloat()
            }
            // Highlights the description for the stored score, e.g. score 2 selects the second
            // child.
            val childAt: View = binding.starDescContainer.getChildAt(it.score - 1)
            if (childAt is TextView) {
                childAt.setTextColor(R.color.gray3.toResColor(requireContext()))
            }
            binding.contentEt.apply {
                isEnabled = false
                setText(it.resFaultDesc)
            }
            binding.editCount.text = "${it.resFaultDesc.length}/25"
            // Disabled after the rating is set so the button stays off even if setting the rating
            // triggers the listener, which enables it.
            binding.postBtn.isEnabled = false
            // Uses the bar's rating, truncated, as the key into tags.
            val ratingString = binding.commentRatingBar.rating.toInt().toString()
            if (tags.containsKey(ratingString)) {
                binding.conditionRv.visible()
                // Marks tags whose names appear in the earlier request's resFaultType before
                // showing the list.
                transformTags[ratingString]?.forEach { item ->
                    if (it.resFaultType.contains(item.name)) {
                        item.selected = true
                    }
                }
                adapter.updateData(transformTags[ratingString] ?: listOf())
            } else {
                binding.conditionRv.gone()
                adapter.clear()
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Only a true value acts: it notifies the caller, closes the dialog and shows a thank-you
        // toast.
        observe(mViewModel.isPostSuccess) {
            if (it) {
                currentReq?.let { getLastReq?.invoke(it) }
                dismiss()
                showToast("感谢反馈，我们会持续\n改进内容与服务")
            }
        }
    }

    /**
     * Selectable tag shared by transformTags, selectedTags and the adapter; selected is mutated in
     * place.
     */
    data class CommentTag(val name: String, var selected: Boolean) : BaseResponse()
}
