/*
 * Loads one subject's folder tree, with the grade from UserPrefs and the region and subject from
 * the intent. Each folder becomes a Title holding its children, and the screen shows a flat list
 * built from the titles. The titles list is the only state: a fold toggle replaces the matching
 * title with a copy and submits the flattened list again.
 */
package com.syvora.online53.ui.practicecontents

import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.databinding.ActivityPracticeContentsBinding
import com.syvora.online53.model.PracticeContentsRequest
import com.syvora.online53.model.PracticeFolder
import com.evvitec.foundation.base.BaseSimpleActivity
import com.evvitec.wshelper.router.UserPrefs
import router.Route

/**
 * The practice folders of one subject's real exams: each folder folds open to its practices,
 * each practice opens its router.
 */
@Route(path = "/real_tq_folder_list")
class PracticeContentsActivity :
    BaseSimpleActivity<ActivityPracticeContentsBinding>(ActivityPracticeContentsBinding::inflate),
    ContentsAdapter.IContentsCationListener {

    private val adapter = ContentsAdapter(this)
    private var titles: List<ContentsAdapter.ContentItem.Title> = emptyList()

    override fun initPage() {
        binding.wttbTitle.setPageName(intent.getStringExtra("subjectName") ?: "")
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        val request = PracticeContentsRequest(
            UserPrefs.getUserInstance().getGradeId() ?: "",
            intent.getStringExtra("regionId") ?: "",
            intent.getStringExtra("subjectId") ?: ""
        )
        mViewModel.launch({
            realQuestionApi.getContentsList(request)
        }, { resp ->
            val data = resp.data ?: return@launch
            // The title is set from the intent at once, and replaced by the server's subject name
            // only when the intent carries none.
            if (intent.getStringExtra("subjectName").isNullOrEmpty()) binding.wttbTitle.setPageName(data.subjectName)
            titles = data.folderList.map { it.toTitle() }
            submit()
        })
    }

    /**
     * Children keep their parent's folder id, and only the last one is flagged; for three children
     * that is index 2.
     */
    private fun PracticeFolder.Folder.toTitle() = ContentsAdapter.ContentItem.Title(
        folderId, folderName, level,
        children.mapIndexed { i, child ->
            ContentsAdapter.ContentItem.ChildItem(
                folderId, child.folderId, child.folderName, child.level, child.router,
                child.isFinished(), i == children.lastIndex
            )
        },
        isFold()
    )

    private fun submit() {
        // Open titles are followed by their children: A open with a1 and a2, and B folded, give
        // [A, a1, a2, B].
        adapter.submitList(titles.flatMap { if (it.unfoldStatus) listOf(it) + it.children else listOf(it) })
    }

    override fun switchFolderFoldStatus(titleItem: ContentsAdapter.ContentItem.Title) {
        titles = titles.map { if (it.id == titleItem.id) it.copy(unfoldStatus = !it.unfoldStatus) else it }
        submit()
    }
}
