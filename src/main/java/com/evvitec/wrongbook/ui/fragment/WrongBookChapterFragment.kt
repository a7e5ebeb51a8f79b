/*
 * Shows a bottom dialog with a book's chapter tree and a horizontal strip of CheBieInfo options.
 * Picking a strip option reloads the chapters for that option, and picking a chapter closes the
 * dialog and passes the item to the caller. newInstance puts bookId and currentChapterId into the
 * arguments and keeps the callback in memory. onViewCreated reads both values, builds the two
 * adapters and requests the chapters. subscribeLiveData then opens the branch that leads to the
 * current chapter and fills both lists; the same path runs again after each strip pick.
 */
package com.evvitec.wrongbook.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.WrongBookChapterFragmentBinding
import com.evvitec.wrongbook.model.BookChapterItem
import com.evvitec.wrongbook.model.CheBieInfo
import com.evvitec.wrongbook.ui.adapter.WrongBookDialogChapterAdapter
import com.evvitec.wrongbook.viewModel.WrongBookDetailViewModel

class WrongBookChapterFragment :
    BaseDialogFragment<WrongBookDetailViewModel, WrongBookChapterFragmentBinding>(
        { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean ->
            WrongBookChapterFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent)
        }
    ) {


    override val mViewModel: WrongBookDetailViewModel by viewModels()

    private var bookId = ""
    // Only newInstance assigns this. It is held in memory only, not in arguments, so a dialog the
    // system re-creates has none and closes (onCreate).
    private var onSelect: ((BookChapterItem) -> Unit)? = null
    // Read from the arguments in onViewCreated. A blank value leaves the expand flags exactly as
    // the response delivered them.
    private var currentChapterId: String = ""

    private lateinit var adapter: WrongBookDialogChapterAdapter
    private lateinit var manualClassAdapter: LiteAdapterEx<CheBieInfo>

    // Placeholder kept until the user picks a strip item. Its id is what the first chapter request
    // in onViewCreated sends.
    private var currentCheBieInfo = CheBieInfo("", "册别", "册别", 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onSelect == null) dismissAllowingStateLoss()
    }

    // Changes the items' expand flags in place and returns the same list reference, so the caller
    // can assign it straight back.
    private fun checkSelectedPosition(list: List<BookChapterItem>?): List<BookChapterItem>? {
        if (this.currentChapterId.isNotBlank()) {
            checkSelectedPositionOpenOrClose(list)
        }
        return list
    }

    // Expands every node on the path to the current chapter and collapses the rest
    private fun checkSelectedPositionOpenOrClose(list: List<BookChapterItem>?): Boolean {
        var found = false
        list?.forEach {
            // The && skips the recursion for leaves. A parent whose subtree lacks the target still
            // reaches the else branch, so it opens if its own nodeId matches. The loop never stops
            // early, so siblings are always collapsed. For A{B{C}}, D with current C, the flags
            // become C, B and A open and D closed. Any node that repeats the id also opens.
            if (it.childNodes.isNotEmpty() && this.checkSelectedPositionOpenOrClose(it.childNodes)) {
                it.expand = true
                found = true
            } else {
                if (it.nodeId == currentChapterId) {
                    it.expand = true
                    found = true
                } else {
                    it.expand = false
                }
            }
        }
        return found
    }

    // The reply comes back through bookChaptersLiveData, so the new tree is expanded and shown by
    // subscribeLiveData rather than here.
    private fun onCheBieSelected(currentCheBieInfo: CheBieInfo) {
        binding.closeDialogTV.text = currentCheBieInfo.abbreviationName
        this.currentCheBieInfo = currentCheBieInfo
        mViewModel.bookDetailChapter(bookId, this.currentCheBieInfo.id, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeDialogTV.onClick {
            // The strip's visibility state is kept in its tag. The tag starts null, which is not
            // true, so the first click shows the strip.
            if (binding.manualClassRv.tag == true) {
                binding.manualClassRv.gone()
                binding.manualClassRv.tag = false
            } else {
                binding.manualClassRv.visible()
                binding.manualClassRv.tag = true
            }
        }
        // A missing argument falls back to an empty string. Both values must be set before the
        // chapter adapter and the first request below use them.
        bookId = arguments?.getString(BOOK_ID_KEY) ?: ""
        currentChapterId = arguments?.getString(CURRENT_CHAPTER_ID) ?: ""

        manualClassAdapter = requireContext().buildAdapterEx {
            register(R.layout.wrong_book_dialog_chapter_item_che_bie) { holder, item, _ ->
                holder.doAction(R.id.nameTV) { checkedView: CheckedTextView ->
                    checkedView.apply {
                        // The background and the text color both switch on the checked state, so
                        // setting isChecked below is enough to restyle the item when it is
                        // rebound.
                        background =
                            createSelector(
                                createShape(
                                    toResColor(
                                        R.color.cor_f5f5,
                                        requireContext()
                                    ),
                                    this@WrongBookChapterFragment.dpF(16)
                                ),
                                createShape(
                                    toResColor(
                                        R.color.cor_efeb,
                                        requireContext()
                                    ),
                                    this@WrongBookChapterFragment.dpF(16)
                                ), selectorState = SelectorState.Checked
                            )

                        this.setTextColor(
                            createTextColorSelector(
                                toResColor(
                                    R.color.gray3,
                                    requireContext()
                                ),
                                toResColor(
                                    R.color.c_6839,
                                    requireContext()
                                ),
                                selectorState = SelectorState.Checked
                            )
                        )

                        this.text = item.name
                        this.isChecked = item.isSelected == 1
                    }
                }
            }
            // Keeps a single selection by clearing every flag before setting the clicked one.
            // Clicking the item that is already selected does not reload, but the strip still
            // hides and its tag is reset.
            itemClickListener { pos, item ->
                if (item.isSelected != 1) {
                    this.dataSet.forEach { it.isSelected = 0 }
                    item.isSelected = 1
                    this.notifyDataSetChanged()
                    this@WrongBookChapterFragment.onCheBieSelected(item)
                }
                binding.manualClassRv.gone()
                binding.manualClassRv.tag = false
            }
        }
        binding.manualClassRv.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.manualClassRv.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                dp(16).toInt(),
                toResColor(R.color.white, requireContext())
            )
        )
        // The strip adapter must be attached before subscribeLiveData pushes data into it.
        binding.manualClassRv.adapter = manualClassAdapter

        this@WrongBookChapterFragment.adapter =
            WrongBookDialogChapterAdapter(
                requireContext(),
                currentChapterId
            ) {
                // The dialog is dismissed before the callback runs, so the caller receives the
                // chosen item after the dismissal has been requested.
                this.dismissAllowingStateLoss()
                this.onSelect?.invoke(it)
            }

        this.binding.chapterRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@WrongBookChapterFragment.adapter
        }

        // First load, using the placeholder CheBieInfo id. Later loads come only from
        // onCheBieSelected.
        mViewModel.bookDetailChapter(bookId, cheBieId = currentCheBieInfo.id)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 65% of the screen height, truncated. For a 2000 px screen, 2000 × 0.65
        // gives 1300 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.65).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.bookChaptersLiveData) { chaptersRespond ->
            chaptersRespond.bookDirTree = checkSelectedPosition(chaptersRespond.bookDirTree)
            val list = ArrayList<BookChapterItem>().apply {
                chaptersRespond.bookDirTree?.let { addAll(it) }
            }
            this.manualClassAdapter.updateData(chaptersRespond.manualClassList)
            // The header shows the abbreviationName of the first selected option. If no option is
            // flagged, the header keeps its previous text.
            chaptersRespond.manualClassList.firstOrNull { it.isSelected == 1 }
                ?.let { binding.closeDialogTV.text = it.abbreviationName }
            this.adapter.updateData(list)
        }
    }

    companion object {
        /**
         * The arguments survive re-creation of the dialog, but the callback does not.
         */
        fun newInstance(
            bookId: String,
            currentChapterId: String,
            onSelect: (BookChapterItem) -> Unit
        ) =
            WrongBookChapterFragment().apply {
                val bundle = Bundle()
                bundle.putString(BOOK_ID_KEY, bookId)
                bundle.putString(CURRENT_CHAPTER_ID, currentChapterId)
                this.arguments = bundle
                this.onSelect = onSelect
            }

        private const val BOOK_ID_KEY = "bookId"
        private const val CURRENT_CHAPTER_ID = "currentChapterId"
    }
}
