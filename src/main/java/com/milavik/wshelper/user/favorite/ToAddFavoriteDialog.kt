/*
 * A dialog that lets the user pick one favorite folder and add the item identified by type, dataId
 * and the optional bookId to it. newInstance packs these into the arguments, and onViewCreated
 * reads them, builds the folder list and asks the view model to load folders. The loaded folders
 * fill the adapter, and the bottom button sends an add request for the selected folder. A
 * successful result shows a toast, passes a pair to the callback set through onSuccessCall and
 * closes the dialog, while a folder created in the child name-input dialog, which shares this view
 * model, triggers a reload of the list.
 */
package com.milavik.wshelper.user.favorite

import android.os.Bundle
import android.view.Gravity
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
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.foundation.util.getMainHandler
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.DFavoriteDataBinding
import kotlin.properties.Delegates

/**
 * Description:
 * 收藏 弹窗
 * > [onSuccessCall]
 */
class ToAddFavoriteDialog : BaseDialogFragment<FavoriteVm, DFavoriteDataBinding>(
    DFavoriteDataBinding::inflate
) {
    companion object {
        @JvmStatic
        fun newInstance(
            type: Int,
            dataId: String,
            bookId: String? = null
        ): ToAddFavoriteDialog {
            // bookId is stored only when given, so getParameters later reads it back as null when
            // it was omitted.
            return ToAddFavoriteDialog().also {
                val bundle = Bundle()
                bundle.putString("dataId", dataId)
                bundle.putInt("type", type)
                bookId?.let { bookId -> bundle.putString("bookId", bookId) }
                it.arguments = bundle
            }
        }
    }

    override val mViewModel: FavoriteVm by viewModels()

    //数据类型
    private var type by Delegates.notNull<Int>()

    //数据ID
    private lateinit var dataId: String

    private var bookId: String? = null

    private lateinit var dirAdapter: LiteAdapterEx<ChooseFavoriteDirItem>


    //成功回调
    private var onSuccess: ((Pair<Boolean, Boolean>) -> Unit)? = null


    private fun getParameters() {
        // getInt yields 0 for a missing key, so the -1 fallback applies only when arguments itself
        // is null.
        type = arguments?.getInt("type") ?: -1
        dataId = arguments?.getString("dataId") ?: ""
        bookId = arguments?.getString("bookId")
    }


    private fun initViews() {
        binding.bgLayout.background = createShape(
            color = R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(
                dpF(10),
                dpF(10),
                dpF(10),
                dpF(10),
                0f, 0f, 0f, 0f
            )
        )


        // The request fields come from getParameters, so this handler relies on onViewCreated
        // having run it before initViews.
        binding.bottomBtn.onClick {
            //选中的 收藏文件夹
            val selectedDir = dirAdapter.dataSet.filter {
                it.isSelected
            }
            // With no folder chosen, the user gets a toast and no request is made.
            if (selectedDir.isEmpty()) {
                showToast("请选择 收藏文件夹")
                return@onClick
            }
            // The item click listener keeps at most one folder selected, so the first match is the
            // user's choice.
            val favoriteId = selectedDir[0].id
            mViewModel.toAddOrCancelFavorite(
                ToAddOrCancelFavoriteReq(dataId, type, bookId, favoriteId)
            )

        }

        // The child dialog receives this same view model, so its create result lands in
        // createFavoriteDirResult, which subscribeLiveData watches to refresh the list.
        binding.createDirBtn.onClick {
            val fileNameInputDialog = FileNameInputDialog.newInstance(
                mViewModel,
                type = FileNameInputDialog.Companion.ActionType.CreateDir,
            )
            fileNameInputDialog.show(childFragmentManager, "FileNameInputDialog")
        }

        dirAdapter = requireContext().buildAdapterEx<ChooseFavoriteDirItem> {
            register(R.layout.item_choose_favorite_dir) { holder, item, _ ->
                holder.doAction<CheckedTextView>(R.id.stateTv) {
                    it.background = requireContext().createSelectorWithIcon(
                        unselectedDrawable = R.mipmap.resource_checked_false,
                        selectedDrawable = R.mipmap.user_pic_demand_arrived,
                        selectorState = SelectorState.Checked
                    )
                    it.isChecked = item.isSelected
                }.setText(R.id.dirNameTv, item.name)
                    .setText(R.id.dirDescTv, item.num.toString() + "个资源")
            }
            itemClickListener { position, item ->
                val isSelected = item.isSelected
                // Tapping the already selected folder does nothing, so a selection can be moved
                // but never cleared.
                if (isSelected) return@itemClickListener

                // All flags are cleared before this one is set, which keeps selection single.
                // Because isSelected was false here, the next line sets it to true.
                dirAdapter.dataSet.forEach { it.isSelected = false }
                item.isSelected = !isSelected
                dirAdapter.notifyDataSetChanged()
            }

        }
        binding.dirRv.adapter = dirAdapter
        with(binding.dirRv) {
            layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            addItemDecoration(
                RecycleViewDivider(
                    context = requireContext(),
                    orientation = LinearLayoutManager.HORIZONTAL,
                    dividerHeight = (dp(1) / 2).toInt(),
                    dividerColor = R.color.cor_f5f5.toResColor(requireContext())
                )
            )
        }
    }

    /**
     * Returns the dialog so the call can be chained after newInstance. The callback must be set
     * before the add result arrives, or it is skipped.
     */
    fun onSuccessCall(onSuccess: (Pair<Boolean, Boolean>) -> Unit): ToAddFavoriteDialog {
        this.onSuccess = onSuccess
        return this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getParameters()
        initViews()

        mViewModel.chooseFavoriteDir()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 55 percent of the screen, for example 1100 px on a 2000 px screen.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }


    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.chooseFavoriteDirResult) { resp ->
            dirAdapter.updateData(resp.favoritesRespVoList)
        }

        observe(mViewModel.createFavoriteDirResult) {
            // Nulls are ignored, including the reset below. Clearing the value after 100 ms keeps
            // a later observer from receiving the same stale result and reloading again.
            it?.let {
                mViewModel.chooseFavoriteDir()
                getMainHandler().postDelayed({
                    mViewModel.createFavoriteDirResult.value = null
                }, 100)
            }
        }

        observe(mViewModel.toAddOrCancelFavoriteResult) { resp ->
            showToast("收藏成功")
            // The first value is always true here, and the second is passed on from the response's
            // result field.
            onSuccess?.invoke(Pair(true, resp.result))
            dismissAllowingStateLoss()
        }
    }
}
