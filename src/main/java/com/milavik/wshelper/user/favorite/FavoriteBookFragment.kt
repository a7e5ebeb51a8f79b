/*
 * Shows a paged list of favorite books in a fragment that shares FavoriteVm with its activity,
 * reloading page one on every resume and on pull-to-refresh and appending further pages on
 * load-more. Requests go out through mViewModel.getMyFavoriteBook, and replies come back through
 * the myFavoriteBooksResp observer, which reads currentPage to choose between replacing and
 * appending. In operate mode a bottom bar offers select-all and a confirmed delete; after a
 * successful delete the page finishes if every loaded item was selected, otherwise it reloads.
 * onViewCreated must run the init methods before any callback touches the lateinit adapter.
 */
package com.milavik.wshelper.user.favorite

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserFragmentFavoriteBookBinding

@SuppressLint("NotifyDataSetChanged")
class FavoriteBookFragment :
    BaseFragment<FavoriteVm, UserFragmentFavoriteBookBinding>(UserFragmentFavoriteBookBinding::inflate) {

    /**
     * activityViewModels gives every fragment of the same activity this one instance and its
     * LiveData.
     */
    override val mViewModel: FavoriteVm by activityViewModels()

    lateinit var adapter: FavoriteBookAdapter

    /**
     * One-based page number: refresh resets it to 1, load-more increments it before requesting,
     * and the response observer reads it to tell a first page from a later one.
     */
    private var currentPage = 1

    private var readResourceType: String? = null

    private var readResourceSource: String? = null

    companion object {
        @JvmStatic
        fun newInstance(readResourceType: String?, readResourceSource: String?) =
            FavoriteBookFragment().apply {
                // These keys must match the ones read back in onViewCreated.
                arguments = Bundle().apply {
                    putString("readResourceType", readResourceType)
                    putString("readResourceSource", readResourceSource)
                }
            }
    }


    private fun initBottomLy() {
        //全选按钮
        binding.allCheckedBtn.throttleClick {
            val checked = binding.allCheckedBtn.isChecked
            // The new state is the inverse of the one just read, so an unchecked button becomes
            // checked, enables delete and marks every loaded item checked.
            binding.allCheckedBtn.isChecked = !checked
            binding.delBtn.isEnabled = !checked
            adapter.dataSet.forEach { (it as FavoriteBookItem).isChecked = !checked }
            adapter.notifyDataSetChanged()
        }
        binding.allCheckedBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(

            createSelectorWithIcon(
                requireContext(),
                R.mipmap.resource_checked_false,
                R.mipmap.resource_checked_true,
                SelectorState.Checked
            ),
            null, null, null
        )
        //'删除'按钮
        binding.delBtn.throttleClick {
            DialogHelper.showCommonDialog(
                requireContext(),
                message = "是否要把图书移出书架",
                confirmText = "确认",
                cancelText = "取消",
                listener = object : WsDialogInterface {
                    override fun onConfirmClicked() {
                        // Only the ids of checked items are sent; the outcome arrives through the
                        // deleteFavoritesBookResult observer.
                        mViewModel.deleteFavoritesBook(DelFavoriteBookReq(adapter.getCheckItem().map { (it as FavoriteBookItem).id }))
                    }

                    override fun onCancelClicked() {
                    }
                })
        }
    }

    private fun initRefreshLy() {
        binding.refreshLy.setEnableLoadMore(true)
        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees a value above 1 and
            // appends.
            currentPage++
            mViewModel.getMyFavoriteBook(
                GetMyFavoriteReq(0, currentPage, readResourceType, readResourceSource)
            )
        }
        binding.refreshLy.setOnRefreshListener { refresh() }
    }

    private fun initRv() {
        adapter =
            FavoriteBookAdapter(
                requireContext(),
                TypeShowFavoriteBook(requireContext(), false),
            ) { isChecked ->
                binding.delBtn.isEnabled = isChecked
                // Select-all mirrors whether every loaded item is checked: 3 of 3 checked sets it,
                // 2 of 3 clears it.
                binding.allCheckedBtn.isChecked = adapter.getCheckItem().size == adapter.dataSet.size
            }
        binding.favoriteBooksRv.adapter = adapter
        // Layout manager and decoration both come from the TypeShowFavoriteBook passed to the
        // adapter above.
        binding.favoriteBooksRv.layoutManager = adapter.type.generateLayoutManager()
        adapter.type.generateItemDecoration()?.let { decoration ->
            binding.favoriteBooksRv.addItemDecoration(
                decoration
            )
        }
    }

    /**
     * 每次都做刷新最新数据处理
     */
    override fun onResume() {
        super.onResume()
        // Each resume goes back to page 1, so the observer replaces the list rather than
        // appending.
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readResourceType = arguments?.getString("readResourceType")
        readResourceSource = arguments?.getString("readResourceSource")
        initRefreshLy()
        initRv()
        initBottomLy()
        BusAutoRegister.initWith(this)
    }

    fun openOperate(canOperate: Boolean) {
        val type = adapter.type
        (type as TypeShowFavoriteBook).isCanOperate = canOperate
        adapter.notifyDataSetChanged()
        if (canOperate) {
            binding.bottomLy.visible()
        } else {
            binding.bottomLy.gone()
        }

    }

    fun refresh() {
        currentPage = 1
        mViewModel.getMyFavoriteBook(
            GetMyFavoriteReq(0, currentPage, readResourceType, readResourceSource)
        )
    }

    /**
     * 移除书籍时，若列表中只剩最后一本，则关闭页面
     */
    @BusUtils.Bus(tag = "action_remove_book")
    fun refreshFavoriteFile(){
        // Closes the activity when a single item is loaded at the moment the bus event arrives.
        if(adapter.dataSet.size == 1) requireActivity().finish()
    }


    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.myFavoriteBooksResp) { p ->
            binding.refreshLy.finishLoadMore()
            // Both indicators are stopped, since the same observer serves refresh and load-more.
            binding.refreshLy.finishRefresh()

            if (currentPage == 1) {
                if (p.bookInfoList.isEmpty()) {
                    binding.noFavoriteBookView.visible()
                    // An empty first page hides the whole refresh layout, so only a later refresh
                    // with data shows it again.
                    binding.refreshLy.gone()
                } else {
                    binding.noFavoriteBookView.gone()
                    binding.refreshLy.visible()
                    adapter.clear()
                    adapter.updateData(p.bookInfoList)
                }
            } else adapter.addAll(p.bookInfoList)
            // resMore from the server decides whether further pages may be requested.
            binding.refreshLy.setEnableLoadMore(p.resMore)
        }
        observe(mViewModel.deleteFavoritesBookResult) { result ->
            if (result.result) {
                //选中的数量和总数量一致时，关闭页面
                if (adapter.dataSet.size == adapter.getCheckItem().size) {
                    requireActivity().finish()
                } else {
                    binding.delBtn.isEnabled = false
                    binding.allCheckedBtn.isChecked = false
                    refresh()
                }
            }
        }
    }
}
