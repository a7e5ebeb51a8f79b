/*
 * Shows one subject's practice folders as an expandable list and reports how long the page was
 * viewed. onViewCreated reads the arguments and builds the outer adapter; each top-level folder
 * row embeds its own RecyclerView with a TreeViewAdapter for its child folders, which appears only
 * when the row is expanded. Each folderListRespData emission rebuilds the whole tree. onResume and
 * a successful book-version change both call refreshData, and the version dialog stores the chosen
 * id before asking the view model to switch.
 */
package com.evvitec.resource.ui.sync.subject

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseFragment
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.syvora.shape.WsShapeButton
import com.evvitec.resource.R
import com.evvitec.resource.databinding.FSyncPracticeSubjectBinding
import com.evvitec.resource.model.Folder
import com.evvitec.resource.model.SyncPracticeFolderListRespVO
import com.evvitec.resource.model.multilayer
import com.evvitec.resource.ui.practice.PracticeTraceHelper
import com.evvitec.resource.ui.sync.SyncPracticeActivity
import com.evvitec.resource.ui.sync.dialog.SelectVersionDialog
import com.evvitec.resource.ui.sync.view.treeview.TreeViewAdapter
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import formatter.TextFormatter
import kotlin.properties.Delegates
import treeview.TreeNode
import treeview.TreeViewHolderFactory

/**
 * 同步练习科目页面
 */
class SubjectFragment :
    BaseFragment<SubjectVM, FSyncPracticeSubjectBinding>(FSyncPracticeSubjectBinding::inflate) {

    companion object {
        const val PARAM_SUBJECT_ID = "subjectId"
        const val PARAM_SUBJECT_NAME = "subjectName"
        const val PARAM_SOURCE = "source"

        @JvmStatic
        fun newInstance(subjectId: String, subjectName: String, source: String) =
            SubjectFragment().apply {
                // These keys are read back in onViewCreated; a missing subject id falls back to
                // "0", and a missing name or source falls back to an empty string.
                arguments = bundleOf(
                    PARAM_SUBJECT_ID to subjectId,
                    PARAM_SUBJECT_NAME to subjectName,
                    PARAM_SOURCE to source
                )
            }
    }

    override val mViewModel: SubjectVM by viewModels()

    /**
     * Set in onViewCreated and read in onStop; Delegates.notNull throws if it is read before it is
     * assigned.
     */
    private var viewLoadTime: Long by Delegates.notNull()
    private lateinit var source: String
    private lateinit var subjectName: String
    /**
     * Built in initRv; the folder observer clears and refills it, so initRv must run before the
     * first emission arrives.
     */
    private lateinit var adapter: LiteAdapterEx<TreeNode>

    private fun initRv() {
        adapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_sync_study_subject){ holder: ViewHolder, item: TreeNode, _: Int ->
                holder.findById<TextView>(R.id.dateNameLabel)?.text =
                    TextFormatter.format(item.data.toString())
                holder.findById<ConstraintLayout>(R.id.layoutWeek)?.throttleClick() {
                    // Rows that are not selectable, and leaf rows, ignore the tap, so only folders
                    // with children toggle.
                    if (!item.isSelectable) return@throttleClick
                    if (item.children.isEmpty()) return@throttleClick
                    item.isExpanded = !item.isExpanded
                    // Rebinding every row lets the bind block below show or hide the nested list
                    // and swap the arrow for the new expanded state.
                    this@buildAdapterEx.notifyDataSetChanged()
                }
                val recyclerView = holder.findById<RecyclerView>(R.id.recyclerView)
                val view2 = holder.findById<View>(R.id.view2)
                val shrinkIV = holder.findById<ImageView>(R.id.shrinkIV)
                val gotoPractice = holder.findById<WsShapeButton>(R.id.gotoPractice)
                // A leaf row shows the practice button and hides the arrow; a row with children
                // does the opposite.
                gotoPractice?.setVisible(item.children.isEmpty())
                shrinkIV?.setVisible(item.children.size>0)
                gotoPractice?.throttleClick() {
                    AppRouter.open(requireActivity(), item.router)
                }
                if (item.isExpanded && item.children.size>0) {
                    // The layout argument is ignored, so every child node is bound with
                    // FileViewHolder.
                    val viewHolderFactory = TreeViewHolderFactory { v, layout ->
                        FileViewHolder(v)
                    }
                    // A new nested adapter is created on every bind of an expanded row.
                    val adapter = TreeViewAdapter(viewHolderFactory)
                    adapter.setTreeNodeClickListener(object : TreeViewAdapter.TreeNodeClickListener {
                        override fun onTreeNodeClick(node: TreeNode, view: View?) {
                        }
                        override fun onGotoPracticeClick(node: TreeNode?) {
                            node?.router?.let {
                                AppRouter.open(requireActivity(), it)
                            }
                        }
                    })
                    // The nested list is refilled from item.children each time the row is bound
                    // while expanded.
                    recyclerView?.layoutManager =
                        LinearLayoutManager(this@SubjectFragment.context, RecyclerView.VERTICAL, false)
                    recyclerView?.adapter = adapter
                    adapter.setItems(item.children)
                    for (child in item.children) {
                        if (child.type == 1) {
                            adapter.addItem(child)
                        }
                    }
                    recyclerView?.visible()
                    view2?.visible()
                    shrinkIV?.setImageResource(R.mipmap.icon_practice_up_arrow)
                } else {
                    recyclerView?.gone()
                    view2?.gone()
                    shrinkIV?.setImageResource(R.mipmap.icon_practice_down_arrow)
                }
            }
            itemClickListener { _: Int, _: TreeNode ->
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                0,
                16.dp.toInt(),
                R.color.cor_f7.toResColor(requireContext())
            )
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Builds nodes for the folder's children recursively. Every descendant gets the same maxLevel
     * through setIndex rather than its own depth, starts collapsed, and takes its type from
     * unfoldStatus.
     */
    private fun parseChildrenFolder(maxLevel:Int,folder: Folder): MutableList<TreeNode> {
        val folders = mutableListOf<TreeNode>()
        for (child in folder.children) {
            val tree = TreeNode(child.folderName, R.layout.item_sync_study_subject_item).apply {
                router = child.router
                // Leaf folders get no children, which makes their rows show the practice button.
                if (child.children.isNotEmpty()) {
                    addChildren(parseChildrenFolder(maxLevel, child))
                }
                setIndex(maxLevel)
                isExpanded = false
                type = child.unfoldStatus
            }
            folders.add(tree)
        }
        return folders
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the fragment is hosted by any other activity.
        val activity = activity as SyncPracticeActivity
        // The activity's current subject overrides the id read from the arguments on every resume.
        mViewModel.userSubjectId.value = activity.selectSubject
        mViewModel.refreshData()
    }

    override fun onStop() {
        super.onStop()
        // Viewing time is whole seconds since the view was created; for example, 95,400 ms gives
        // 95 because of integer division.
        PracticeTraceHelper.viewResourceList(
            "同步练习", subjectName, source,
            ((System.currentTimeMillis() - viewLoadTime) / 1000)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLoadTime = System.currentTimeMillis()
        // With no subject id argument, "0" is used until onResume replaces it.
        mViewModel.userSubjectId.value = arguments?.getString(PARAM_SUBJECT_ID)?:"0"
        source = arguments?.getString(PARAM_SOURCE, "") ?: ""
        subjectName = arguments?.getString(PARAM_SUBJECT_NAME, "") ?: ""
        initRv()
        binding.filterText.throttleClick {
            val dialog = SelectVersionDialog.newInstance(
                UserPrefs.getUserInstance().gradeId,
                UserPrefs.getUserInstance().semesterId,
                mViewModel.userSubjectId.value ?: ""
            ) { versionVO ->
                versionVO?.let {
                    // The dialog may return null, in which case nothing changes; otherwise the
                    // version id is stored before changeBookVersion is called.
                    mViewModel.userVersionId.value = it.id
                    mViewModel.changeBookVersion()
                }
            }
            dialog.show(childFragmentManager, "SelectVersionDialog")
        }
    }


    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.folderListRespData) {
            // The filter label shows the version name from the response.
            binding.filterText.text = it.versionName.toString()
            XLog.d(JSON.toJSONString(it).toString())
            // Clearing first keeps repeated refreshes from adding duplicate rows.
            adapter.clear()
            val multilayer = it.multilayer()
            val folders = mutableListOf<TreeNode>()
            for (folder in it.folderList) {
                val tree = TreeNode(folder.folderName, R.layout.item_sync_study_subject_item).apply {
                    router = folder.router
                    addChildren(parseChildrenFolder(it.maxLevel,folder))
                    setIndex(it.maxLevel)
                    type = folder.unfoldStatus
                    // With more than two levels and multilayer false, every top-level folder opens
                    // expanded; otherwise a folder opens expanded only when its unfoldStatus is 1.
                    // For example, maxLevel 3 with multilayer false gives expanded, while maxLevel
                    // 2 with unfoldStatus 0 gives collapsed.
                    isExpanded = if(it.maxLevel > 2 && !multilayer){ true }else{ folder.unfoldStatus == 1 }
                }
                folders.add(tree)
            }
            adapter.addAll(folders)
        }
        observe(mViewModel.userChangeBookVersionRetData) {
            // Only an explicit true reloads the folders; false or null leaves the list as it is.
            if (it == true) {
                mViewModel.refreshData()
            }
        }
    }
}
