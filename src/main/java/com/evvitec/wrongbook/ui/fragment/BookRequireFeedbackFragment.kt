/*
 * Runs a step-by-step picker inside a bottom dialog. Each child of topCursorContainer is one step
 * header, and conditionRv lists the choices for the current step, which are fetched through the
 * view model. Picking an item stores its record as that header's tag, marks the step done and
 * advances currentStep, which reqSelectableItem uses to choose the next request. Responses arrive
 * through the LiveData observers and fill the one shared adapter. Tapping a header that already
 * has a choice rewinds to that step and clears every later choice. After the last step is chosen,
 * the confirm button appears and sends all stored records in one submit request.
 */
package com.evvitec.wrongbook.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showToast
import com.syvora.shape.WsShapeTextView
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.FragmentBookDemandFeedbackBinding
import com.evvitec.wrongbook.model.BookRequireFeedbackRecord
import com.evvitec.wrongbook.model.BookRequireFeedbackReq
import com.evvitec.wrongbook.model.BookRequireSubmitReq
import com.evvitec.wrongbook.viewModel.BookRequireFeedbackVM

class BookRequireFeedbackFragment :
    BaseDialogFragment<BookRequireFeedbackVM, FragmentBookDemandFeedbackBinding>(FragmentBookDemandFeedbackBinding::inflate) {
    companion object {
        fun newInstance() = BookRequireFeedbackFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var adapter: LiteAdapterEx<BookRequireFeedbackRecord>

    /**
     * Index of the step header being filled. It decides which list reqSelectableItem fetches and
     * where updateNotes writes the choice.
     */
    private var currentStep = 0

    /**
     * Index of the last step header, read from the inflated layout on first use, so it must not be
     * touched before binding exists. With four headers it is 3.
     */
    private val boundary by lazy {
        binding.topCursorContainer.childCount - 1
    }

    private val size = 20
    /**
     * Page number for the next textbook-version request. It is reset to 1 whenever the list must
     * start over, and only the textbook-version observer moves it forward.
     */
    private var currentIndex = 1

    /**
     * Default header labels, indexed by step, so the list needs one entry per header child.
     */
    private val originalNotes = listOf("教材版本", "年级", "科目", "图书名称")

    private fun reqGrade() {
        mViewModel.reqGrade()
    }

    private fun reqSubjects() {
        mViewModel.reqSubjects()
    }

    private fun reqBookNames() {
        mViewModel.reqBookNames()
    }

    private fun reqTextbookVersion() {
        mViewModel.reqTextbookVersion(BookRequireFeedbackReq(currentIndex, size = size))
    }

    /**
     * Sends the request for the list that belongs to currentStep. Any other value of currentStep
     * sends nothing.
     */
    private fun reqSelectableItem() {
        when (currentStep) {
            0 -> reqTextbookVersion()
            1 -> reqGrade()
            2 -> reqSubjects()
            3 -> reqBookNames()
        }
    }

    /**
     * Both finish calls are made because the observers cannot tell whether a refresh or a
     * load-more started the request.
     */
    private fun finishRefreshOrLoadMore() {
        binding.rvLayout.finishRefresh()
        binding.rvLayout.finishLoadMore()
    }

    private fun initRv() {
        adapter = requireContext().buildAdapterEx {

            register(R.layout.item_book_demand_select_condition) { holder, model, _ ->

                holder.doAction<WsShapeTextView>(R.id.conditionTv) {
                    it.text = model.itemName
                    it.isSelected = model.isSelected
                }
            }
            // Single selection: every record is cleared before the clicked one is marked.
            // updateNotes then records the choice and moves on to the next step.
            itemClickListener { position, model ->

                dataSet.forEach {
                    it.isSelected = false
                }
                model.isSelected = true
                notifyDataSetChanged()
                updateNotes(model, position)
            }
        }
        binding.conditionRv.run {
            layoutManager = LinearLayoutManager(this@BookRequireFeedbackFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = this@BookRequireFeedbackFragment.adapter
        }
        binding.rvLayout.setEnableRefresh(true)
        binding.rvLayout.setEnableLoadMore(true)
        // Pull-to-refresh reloads the current step from its first page.
        binding.rvLayout.setOnRefreshListener {
            currentIndex = 1
            reqSelectableItem()
        }

        // Load-more reuses currentIndex, which the textbook-version observer has already advanced
        // to the next page.
        binding.rvLayout.setOnLoadMoreListener {
            reqSelectableItem()
        }
    }

    /**
     * Each header holds a note TextView at child 0 and a ViewGroup at child 1. That ViewGroup
     * holds a line, the status ImageView and another line, at children 0, 1 and 2.
     */
    private fun findTargetView(index: Int): ViewGroup {
        return (binding.topCursorContainer.getChildAt(index) as ViewGroup).getChildAt(1) as ViewGroup
    }

    private fun findNoteTextView(index: Int): TextView {
        return (binding.topCursorContainer.getChildAt(index) as ViewGroup).getChildAt(0) as TextView
    }

    /**
     * Rewinds to targetIndex. The target header gets the active icon, its default label and the
     * primary color, and its stored choice is dropped. Every later header goes back to the grey,
     * not-reached look and also loses its choice. The list for the target step is then fetched
     * from page 1.
     */
    private fun showSelectNote(targetIndex: Int) {
        findTargetView(targetIndex).let {

            (it.getChildAt(1) as ImageView).setImageResource(R.mipmap.resource_pic_demand_arrived)
        }

        val tv = findNoteTextView(targetIndex)
        tv.text = originalNotes[targetIndex]
        tv.setTextColor(R.color.basePrimaryColor.toResColor(requireContext()))
        binding.tipTv.text = "请选择${tv.text}"
        binding.topCursorContainer.getChildAt(targetIndex).tag = null //清除
        currentStep = targetIndex
        currentIndex = 1

        // The confirm button stays hidden until the last step is chosen again.
        binding.btnPositive.visibility = View.GONE
        ((currentStep + 1) .. boundary).forEach { i ->
            findTargetView(i).let {

                (it.getChildAt(1) as ImageView).setImageResource(R.mipmap.ic_book_demand_un_arrive)
                it.getChildAt(0).setBackgroundColor(R.color.cor_e5.toResColor(requireContext()))
                it.getChildAt(2).setBackgroundColor(R.color.cor_e5.toResColor(requireContext()))
            }

            val view = findNoteTextView(i)
            view.text = originalNotes[i]
            view.setTextColor(R.color.cor_2c2c2c.toResColor(requireContext()))

            binding.topCursorContainer.getChildAt(i).tag = null //清除
        }

        reqSelectableItem()
    }

    /**
     * Writes the chosen item's name into the current header and keeps the record in its tag for
     * the submit. If the current step is the last one, it only shows the confirm button. Otherwise
     * it highlights the next header and requests that step's list.
     */
    private fun updateNotes(model: BookRequireFeedbackRecord, position: Int) {
        findNoteTextView(currentStep).let {

            it.setTextColor(R.color.cor_2c2c2c.toResColor(requireContext()))
            it.text = model.itemName
            binding.topCursorContainer.getChildAt(currentStep).tag = model
        }

        findTargetView(currentStep).let {

            (it.getChildAt(1) as ImageView).setImageResource(R.mipmap.wb_pic_demand_selected)
        }

        // When currentStep reaches boundary every earlier header already carries a tag, because a
        // step can only be passed by choosing an item. This is why the submit handler can cast all
        // four tags.
        if (currentStep >= boundary) {
            binding.btnPositive.visibility = View.VISIBLE
            binding.conditionRv.scrollToPosition(position)
            return
        }

        binding.btnPositive.visibility = View.GONE

        // Moves to the next header, which gets the primary color on its icon, on both lines and on
        // its label.
        currentStep++

        findTargetView(currentStep).let {
            (it.getChildAt(1) as ImageView).setImageResource(R.mipmap.resource_pic_demand_arrived)

            it.getChildAt(0).setBackgroundColor(R.color.basePrimaryColor.toResColor(requireContext()))
            it.getChildAt(2).setBackgroundColor(R.color.basePrimaryColor.toResColor(requireContext()))
        }

        findNoteTextView(currentStep).let {
            it.setTextColor(R.color.basePrimaryColor.toResColor(requireContext()))
            binding.tipTv.text = "请选择${it.text}"
        }

        // The list for each new step starts again from the first page.
        currentIndex = 1
        reqSelectableItem()
        if (currentStep == 0) {
            binding.rvLayout.setEnableLoadMore(true)
            binding.rvLayout.setOnLoadMoreListener {
                reqSelectableItem()
            }
        } else
        binding.rvLayout.setEnableLoadMore(false)
    }

    /**
     * The dialog spans the full width, takes 65% of the screen height and sits at the bottom. For
     * example, a 2000 px screen gives 1300 px.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.65).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    /**
     * A header is clickable only if it already holds a choice and is not the current step.
     * Clicking the current step, or a step not yet reached, does nothing.
     */
    private fun attachListener() {
        binding.topCursorContainer.let { parent ->
            (0 until parent.childCount).forEach { value ->
                val target = parent.getChildAt(value) as ViewGroup
                target.throttleClick {
                    if (value == currentStep) return@throttleClick
                    if (target.tag != null) { //选过
                        showSelectNote(value)
                    }
                }
            }
        }

        binding.closeIv.throttleClick {
            dismissAllowingStateLoss()
        }

        // Reads the records stored by updateNotes from the four headers and maps their fid and
        // itemName into the submit request.
        binding.btnPositive.throttleClick {
            val grade = binding.topCursorContainer.getChildAt(0).tag as BookRequireFeedbackRecord
            val textbook = binding.topCursorContainer.getChildAt(1).tag as BookRequireFeedbackRecord
            val category = binding.topCursorContainer.getChildAt(2).tag as BookRequireFeedbackRecord
            val bookName = binding.topCursorContainer.getChildAt(3).tag as BookRequireFeedbackRecord

             val req = BookRequireSubmitReq(
                 textbook.fid,
                 textbook.itemName,
                 bookName.fid,
                 bookName.itemName,
                 category.fid,
                 category.itemName,
                 grade.fid,
                 grade.itemName
            )
            mViewModel.reqSubmitUserRequire(req)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The adapter is lateinit and every observer writes to it, so initRv must run before the
        // first request is sent.
        initRv()
        attachListener()
        reqTextbookVersion()
    }

    override val mViewModel: BookRequireFeedbackVM by viewModels()

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        with(mViewModel) {
            // Paged list. Page 1 replaces the old items and later pages are appended. With pages =
            // 3: page 1 arrives and currentIndex becomes 2. Load-more fetches page 2 and
            // currentIndex becomes 3. Page 3 arrives, 3 < 3 is false, and load-more is turned off.
            this@BookRequireFeedbackFragment.observe(respTextBookVersion) { data ->
                finishRefreshOrLoadMore()
                if (currentIndex == 1) adapter.clear()
                if (currentIndex < data.pages) {
                    currentIndex ++
                    binding.rvLayout.setEnableLoadMore(true)
                }
                else binding.rvLayout.setEnableLoadMore(false)

                adapter.addAll(data.records)
            }

            // Grade, subject and book-name lists arrive whole, so each one replaces the adapter
            // contents. The !! fails on a null value.
            this@BookRequireFeedbackFragment.observe(respGrade) {
                finishRefreshOrLoadMore()
                adapter.clear()
                adapter.updateData(it!!)
            }

            this@BookRequireFeedbackFragment.observe(respSubjects) {
                finishRefreshOrLoadMore()
                adapter.clear()
                adapter.updateData(it!!)
            }

            this@BookRequireFeedbackFragment.observe(respBookNames) {
                finishRefreshOrLoadMore()
                adapter.clear()
                adapter.updateData(it!!)
            }

            // Only a true result closes the dialog. A false result leaves it open with the choices
            // intact.
            this@BookRequireFeedbackFragment.observe(postResult) {
                if (it) {
                    showToast("提交图书需求成功！")
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
