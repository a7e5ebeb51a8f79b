/*
 * Shows the user's favorite resources as a list of directories, and lets the user open one
 * directory to check, delete or move its files. On view creation it reads two filter strings from
 * the arguments, builds both lists, requests the data and registers for a bus refresh event.
 * Results arrive through live data on the activity-scoped view model, and the fragment edits the
 * adapters' lists in place instead of reloading. Most result values are set back to null after 100
 * ms so they are handled once. The actionManagerFavoriteDir value decides which panel is shown and
 * sets currentOperateDir, which the move dialog depends on.
 */
package com.milavik.wshelper.user.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.foundation.util.getMainHandler
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.FFavoriteFileBinding

class FavoriteFileFragment : BaseFragment<FavoriteVm, FFavoriteFileBinding>(FFavoriteFileBinding::inflate) {

    /**
     * Scoped to the activity, so every fragment in the same activity shares these result streams
     * and the one-shot values cleared here.
     */
    override val mViewModel: FavoriteVm by activityViewModels()
    lateinit var operateDirAdapter: FavoriteOperateDirAdapter
    private lateinit var dirsAdapter: FavoriteFileAdapter

    /**
     * This is set only in refreshOperateDir when a directory is opened. Going back does not clear
     * it, so it keeps the last directory that was opened.
     */
    var currentOperateDir: FavoriteResDir? = null

    var readResourceType: String? = null
    var readResourceSource: String? = null

    companion object {
        @JvmStatic
        fun newInstance(readResourceType: String?,readResourceSource:String?): FavoriteFileFragment {
            return FavoriteFileFragment().apply {
                arguments = Bundle().apply {
                    putString("readResourceType", readResourceType)
                    putString("readResourceSource", readResourceSource)
                }
            }
        }

    }

    private fun initFavoriteFiles() {
        dirsAdapter = FavoriteFileAdapter(requireContext())
        binding.fileRv.adapter = dirsAdapter
        binding.fileRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun initOperateDirContainer() {
        // The callback says whether any item is checked, and move and delete follow that value.
        // Select-all shows as checked only when the checked count equals the list size, for
        // example 3 of 3.
        operateDirAdapter = FavoriteOperateDirAdapter(requireContext()) { isCheckedItem ->
            binding.moveBtn.isEnabled = isCheckedItem
            binding.delBtn.isEnabled = isCheckedItem
            val checkedSize = operateDirAdapter.getCheckedItems().size
            binding.allCheckedBtn.isChecked = checkedSize == operateDirAdapter.dataSet.size
        }
        binding.operateDirRv.adapter = operateDirAdapter
        binding.operateDirRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.operateDirRv.addItemDecoration(
            RecycleViewDivider(requireContext(), 0, 1.dp().toInt(), R.color.cor_f7.toResColor(requireContext()))
        )
        // 全选按钮
        binding.allCheckedBtn.throttleClick {
            // Every item and both buttons take the opposite of the state before the click. Because
            // of that, one tap moves all of them to the same value.
            val preCheckState = binding.allCheckedBtn.isChecked
            binding.allCheckedBtn.isChecked = !preCheckState
            binding.delBtn.isEnabled = !preCheckState
            binding.moveBtn.isEnabled = !preCheckState
            operateDirAdapter.dataSet.forEach {
                it.isChecked = !preCheckState
            }
            operateDirAdapter.notifyDataSetChanged()
        }
        binding.allCheckedBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
            createSelectorWithIcon(
                requireContext(),
                R.mipmap.resource_checked_false,
                R.mipmap.resource_checked_true,
                SelectorState.Checked
            ), null, null, null
        )

        // 删除按钮
        binding.delBtn.throttleClick {
            // DeleteDirDialogListener receives this fragment and does the deletion after the user
            // confirms.
            DialogHelper.showCommonDialog(
                requireContext(), "请确认是否要删除收藏的文件", "确认", "取消",
                DeleteDirDialogListener(this)
            )
        }
        // 移动按钮
        binding.moveBtn.throttleClick {
            // Target choices leave out the open directory by matching favoritesId, so files cannot
            // be moved into the directory they are already in. If currentOperateDir is null,
            // nothing is left out.
            val dirData = ArrayList<FavoriteResDir>()
            dirsAdapter.dataSet.forEach {
                if (currentOperateDir?.favoritesId != it.favoritesId)
                    dirData.add(it)
            }
            val dialog = SelectFavoriteDirDialog.newInstance()
            dialog.show(childFragmentManager, "SelectFavoriteDirDialog", dirData)
            { dir ->
                // 执行移动收藏
                currentOperateDir?.let { curDir ->
                    mViewModel.moveFavoritesFile(
                        curDir, operateDirAdapter.getCheckedItems(),
                        dir
                    )
                }
            }
        }
    }

    private fun refresh() {
        // The request uses the fixed values 1 and 0 plus the two filters from the arguments. The
        // reply arrives through myFavoriteResResp.
        mViewModel.getMyFavoriteRes(GetMyFavoriteReq(1, 0, readResourceType,readResourceSource))
    }

    /**
     * 刷新操作目录
     * @param showDir false - 显示收藏目录 true - 显示收藏目录下的内容
     */
    private fun refreshOperateDir(showDir: Boolean, targetDir: FavoriteResDir) {
        // Leaving a directory clears the file panel so the next directory starts with nothing
        // checked. targetDir is not read in this branch.
        if (!showDir) {
            operateDirAdapter.clear()
            binding.operateDirContainer.gone()
            binding.fileRv.visible()
        } else {
            binding.fileRv.gone()
            binding.operateDirContainer.visible()
            binding.operateDirNameTv.text = targetDir.favoritesName
            binding.operateDirNameTv.visible()
            currentOperateDir = targetDir
            operateDirAdapter.updateData(targetDir.myFavoritesResRespVoList)
        }
        val dirData = dirsAdapter.dataSet
        // Move is hidden only when there is exactly one directory and its favoritesId is "0". It
        // stays visible with several directories, with none, or with one directory that has any
        // other id. invisible keeps the button's space in the row.
        if (dirData.size == 1) {
            if (dirData[0].favoritesId == "0") {
                binding.moveBtn.invisible()
            } else {
                binding.moveBtn.visible()
            }
        } else {
            binding.moveBtn.visible()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readResourceType = arguments?.getString("readResourceType")
        readResourceSource = arguments?.getString("readResourceSource")
        // The adapters are created before refresh, so the response observer has lists to fill.
        initFavoriteFiles()
        initOperateDirContainer()
        refresh()
        // Registering here makes refreshFavoriteFile reachable through the
        // action_refresh_my_favorite tag.
        BusAutoRegister.initWith(this)
    }

    @BusUtils.Bus(tag = "action_refresh_my_favorite")
    fun refreshFavoriteFile() {
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // 收藏资源
        observe(mViewModel.myFavoriteResResp) {
            // Each reply replaces the whole list, and every group is marked as expanded before it
            // is shown.
            dirsAdapter.clear()
            val data = it.myFavoritesResGroupRespVoList
            data.forEach { item ->
                item.isExtended = true
            }
            dirsAdapter.updateData(data)
        }

        // 创建收藏文件夹
        observe(mViewModel.createFavoriteDirResult) {
            if (it != null) {
                refresh()
                // Setting the value back to null after 100 ms stops the same result from being
                // handled again. The null check above skips that reset.
                getMainHandler().postDelayed({ mViewModel.createFavoriteDirResult.value = null }, 100)
            }
        }
        // 删除收藏文件夹
        observe(mViewModel.deleteFavoriteDirResult) {
            // The value is a position in the directory list. The row is removed only if the
            // adapter's list is mutable, but the toast and the reset happen in either case.
            if (it != null) {
                showToast("删除文件夹成功")
                val dataSet = dirsAdapter.dataSet
                if (dataSet is MutableList<*>) {
                    dataSet.removeAt(it)
                    dirsAdapter.notifyDataSetChanged()
                }
                getMainHandler().postDelayed({ mViewModel.deleteFavoriteDirResult.value = null }, 100)
            }
        }

        // 重命名一个收藏目录
        observe(mViewModel.renameFavoriteDirNameResult) {
            if (it != null) {
                showToast("更改文件名字成功")
                val dataSet = dirsAdapter.dataSet
                // first is the row position and second is the new name, so only that row is
                // redrawn.
                dataSet[it.first].favoritesName = it.second
                dirsAdapter.notifyItemChanged(it.first)
                getMainHandler().postDelayed({ mViewModel.renameFavoriteDirNameResult.value = null }, 100)
            }
        }

        // 删除收藏目录的资源文件
        observe(mViewModel.deleteFavoriteResFileInDirResult) {
            // Each deleted file is removed by equality from the directory's own list and from the
            // panel's list. This keeps the group view and the opened view in step without a
            // reload.
            it.second.forEach { deletedFile ->
                // 移除数据
                (it.first.myFavoritesResRespVoList as? MutableList<FavoriteResFileItem>)?.remove(deletedFile)
                (operateDirAdapter.dataSet as? MutableList<FavoriteResFileItem>)?.remove(deletedFile)
            }
            operateDirAdapter.notifyDataSetChanged()
            dirsAdapter.notifyDataSetChanged()
            // Nothing is checked after a deletion, so both actions are turned off.
            binding.delBtn.isEnabled = false
            binding.moveBtn.isEnabled = false
        }

        // 移动收藏的文件
        observe(mViewModel.moveFavoriteResFilesResult) {
            if (it != null) {
                // first is the source directory, and second pairs the target directory with the
                // moved files. Each file is unchecked before it is appended to the target, so it
                // does not appear selected there.
                it.second.second.let { moveFiles ->
                    moveFiles.forEach { moveFile ->
                        moveFile.isChecked = false
                        // 移除数据
                        (operateDirAdapter.dataSet as? MutableList<FavoriteResFileItem>)?.remove(moveFile)
                        (it.first.myFavoritesResRespVoList as? MutableList<FavoriteResFileItem>)?.remove(moveFile)
                    }
                    (it.second.first.myFavoritesResRespVoList as? MutableList<FavoriteResFileItem>)?.addAll(moveFiles)
                    operateDirAdapter.notifyDataSetChanged()
                    dirsAdapter.notifyDataSetChanged()
                    binding.delBtn.isEnabled = false
                    binding.moveBtn.isEnabled = false
                    getMainHandler().postDelayed({ mViewModel.moveFavoriteResFilesResult.value = null }, 100)
                }
            }
        }

        // 切换收藏目录列表与收藏目录内容的显示
        observe(mViewModel.actionManagerFavoriteDir) {
            // first says whether to show a directory's contents, and second is that directory.
            refreshOperateDir(it.first, it.second)
        }
    }

}
