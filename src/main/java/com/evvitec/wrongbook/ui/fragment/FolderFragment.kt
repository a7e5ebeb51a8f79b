/*
 * Shows a wrong book's folders in a RecyclerView and passes row taps to the caller's click
 * handler. If a list is given at construction, it is shown as is. Otherwise the selected type
 * picks which view-model query runs, and the matching LiveData observer fills the adapter with the
 * response. The constructor arguments are only copied into fields in init, so re-creation through
 * the empty constructor leaves them all null.
 */
package com.evvitec.wrongbook.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.wrongbook.databinding.WrongBookFolderFragmentBinding
import com.evvitec.wrongbook.ui.adapter.FolderAdapter
import com.evvitec.wrongbook.ui.adapter.FolderAdapter.FolderItemClick
import com.evvitec.wrongbook.ui.adapter.FolderAdapter.FolderView
import com.evvitec.wrongbook.viewModel.WrongBookDetailViewModel

/**
 * 收藏夹列表 fragment
 */
class FolderFragment(
    wrongBookId: String?, type: SelectedType?,
    private var folderItemClick: FolderItemClick?,
    data: List<FolderView?>?
) : BaseFragment<WrongBookDetailViewModel, WrongBookFolderFragmentBinding>(WrongBookFolderFragmentBinding::inflate) {

    /**
     * Created in onViewCreated, so it is null until the view exists; every use goes through a safe
     * call.
     */
    var adapter: FolderAdapter? = null
    var wrongBookId: String? = null
    var type: SelectedType? = null
    var data: List<FolderView?>? = null
    override val mViewModel: WrongBookDetailViewModel by viewModels()

    enum class SelectedType {
        TYPE_ALL,
        TYPE_BOOK,
        TYPE_FROM //来源
    }

    /**
     * The system uses this when it re-creates the fragment, which leaves every field null;
     * onCreate detects this through the missing click.
     */
    constructor() : this(null, null, null, null)

    init {
        this.wrongBookId = wrongBookId
        this.type = type
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has lost the page's click (no Bundle holds it) and the page
        // its list of levels, so it leaves; the page offers the folders anew.
        if (folderItemClick == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FolderAdapter()
        // Must be set before rows are bound, or taps on them reach nothing.
        adapter?.itemClick = folderItemClick
        binding.recyclerView!!.layoutManager = LinearLayoutManager(context)
        binding.recyclerView!!.adapter = adapter
        // A null list means the rows must be fetched. TYPE_BOOK queries the book details and
        // TYPE_FROM queries the sources. TYPE_ALL or a null type only logs an error, so the list
        // stays empty.
        if (data == null) {
            when (type) {
                SelectedType.TYPE_BOOK -> mViewModel.queryBkDetail(wrongBookId)
                SelectedType.TYPE_FROM -> {
                    mViewModel.resTqSource(wrongBookId)
                }
                else -> XLog.e("unknown selected_type")
            }
        } else {
            // Null entries are dropped, so [a, null, b] shows two rows.
            adapter?.data?.addAll(data!!.filterNotNull())
            adapter?.notifyDataSetChanged()
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.queryBkDetailResponse) {
            // Clearing first makes each response replace the rows rather than add to them; a null
            // bookFolders leaves the list empty.
            adapter?.data?.clear()
            adapter?.data?.addAll(it.bookFolders ?: arrayListOf())
            adapter?.notifyDataSetChanged()
        }

        observe(mViewModel.resTqSourceResponse) {
            adapter?.data?.clear()
            adapter?.data?.addAll(it ?: arrayListOf())
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * @param wrongBookId 错题本id
         * @param type        当前获取列表类型
         */
        fun newInstance(
            wrongBookId: String?,
            type: SelectedType?,
            folderItemClick: FolderItemClick,
            data: List<FolderView?>?
        ): FolderFragment {
            // Unlike the empty constructor, this keeps the click handler, so onCreate keeps the
            // fragment.
            return FolderFragment(wrongBookId, type, folderItemClick, data)
        }
    }
}
