/*
 * Shows a paged list of audio resources, filtered by a subject tab and a version folder. On start
 * it asks the view model for search items. When they arrive it builds the subject tabs, selects
 * the first subject's first version and hands that subject's versions to the view model, which
 * enables the version picker. Each audioList emission either replaces the rows (page 1) or appends
 * them, then shows the empty or content state. Pull-to-refresh and load-more are passed to the
 * view model, and both indicators stop when a page or an error arrives.
 */
package com.evvitec.resource.ui.audio

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ActivityAudioResListBinding
import com.evvitec.resource.model.AudioItemVersion
import com.evvitec.resource.model.AudioListItem
import com.evvitec.resource.model.AudioSearchItemRespVO
import com.evvitec.resource.ui.audio.dialog.SelectVersionFragment
import com.evvitec.wshelper.router.AppRouter
import router.Route

@Route(path = "/audio_resource_list")
class AudioResListActivity : BaseActivity<AudioResListVM, ActivityAudioResListBinding>(ActivityAudioResListBinding::inflate) {

    override val mViewModel: AudioResListVM by viewModels()

    private lateinit var adapter: LiteAdapter<AudioListItem>

    /**
     * Stays false until the first non-empty searchItem emission sets the versions, so taps on the
     * filter before that are ignored.
     */
    private var versionReady = false

    private fun initRVView() {
        adapter = buildAdapterEx {
            // Each row gets a white background shape built with 8 dp, and the play label is
            // visible only for the item marked as last played.
            register(R.layout.item_audio_list) { holder: ViewHolder, item: AudioListItem, _: Int ->
                holder.itemView.background = createShape(
                    R.color.white.toResColor(this@AudioResListActivity),
                    this@AudioResListActivity.dpF(8),
                )
                holder.doAction(R.id.coverImage) { view: ImageView ->
                    view.load(item.fileCover, R.mipmap.icon_defalut_ws)
                }.setText(R.id.fileName, item.fileName
                ).setText(R.id.resTypeName, item.resType).doAction(R.id.labelPlay) { view: TextView ->
                    view.setVisible(item.isLastPlay)
                }
            }
            // Tapping a row opens the item's router URI through AppRouter.
            itemClickListener { _, item ->
                AppRouter.open(context = this@AudioResListActivity, uri = item.router)
            }
        }
        binding.resultRv.apply {
            layoutManager = LinearLayoutManager(this@AudioResListActivity)
            adapter = this@AudioResListActivity.adapter
            addItemDecoration(
                RecycleViewDivider(
                    this@AudioResListActivity,
                    0,
                    16.dp().toInt(),
                    R.color.cor_f7.toResColor(this@AudioResListActivity)
                )
            )
        }
        binding.refreshContainer.setEnableRefresh(true)
        binding.refreshContainer.setEnableLoadMore(true)
        binding.refreshContainer.setOnLoadMoreListener {
            mViewModel.pagePlus()
        }
        binding.refreshContainer.setOnRefreshListener {
            mViewModel.refreshPage()
        }
    }

    /**
     * Updates the label and also pushes the folder id to the view model, so every call here
     * changes the folder.
     */
    private fun bindFilterText(version: AudioItemVersion) {
        binding.filterText.text = version.name
        mViewModel.changeFolderId(version.folderId)
    }

    override fun initPage() {
        binding.defaultBack.throttleClick {
            finish()
        }
        initRVView()
        binding.filterText.throttleClick {
            if (!versionReady) return@throttleClick
            // Mutates the shared version list in place: apply returns the same list, every flag is
            // cleared, then only entries matching the current folder are marked, so the dialog
            // shows the current choice.
            val source = mViewModel.version.apply {
                forEach {
                    it.selected = false
                }
            }
            source.filter {
                it.folderId == mViewModel.selectFolderId
            }.forEach(action = {
                it.selected = true
            })

            SelectVersionFragment.newInstance(source) {
                // Choosing the already-selected folder does nothing; otherwise bindFilterText and
                // the next line both call changeFolderId with the same id.
                if (it.folderId == mViewModel.selectFolderId) {
                    return@newInstance
                }
                bindFilterText(it)
                mViewModel.changeFolderId(it.folderId)
            }.show(supportFragmentManager, "selectVersionTag")
        }
        mViewModel.requestSearchItem()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchItem) { searItem: List<AudioSearchItemRespVO> ->
            if (searItem.isEmpty()) return@observe
            // Each tab uses subjectName as both of its pair values.
            val tabs = searItem.map {
                Pair(it.subjectName, it.subjectName)
            }
            // The callback receives the tab's value and looks up the matching subject by name. It
            // expects that subject to have at least one version, since versions[0] is read
            // directly.
            TabLayoutHelper.setIndicator(binding.typeTab, tabs) {
                val versions = searItem.filter { v ->
                    v.subjectName == it
                }
                if (versions.isEmpty()) return@setIndicator
                bindFilterText(versions[0].versions[0])
                mViewModel.setVersion(versions[0].versions)
            }
            // The initial selection is always the first subject's first version.
            bindFilterText(searItem[0].versions[0])
            mViewModel.setVersion(searItem[0].versions)
            versionReady = true
        }
        observe(mViewModel.audioList) {
            binding.refreshContainer.finishRefresh()
            binding.refreshContainer.finishLoadMore()
            // Page 1 replaces the rows, and later pages append: page 1 with 10 records and then
            // page 2 with 10 gives 20 rows.
            if (it.current == 1) {
                adapter.clear()
                adapter.updateData(it.records)
            } else {
                adapter.addAll(it.records)
            }
            // The check covers all loaded rows, so an empty later page still keeps the content
            // view.
            if (adapter.dataSet.isEmpty()) {
                binding.sflStatusLayout.showEmpty("敬请期待", R.mipmap.resource_pic_empty_search)
            } else {
                binding.sflStatusLayout.showContent()
            }
        }
        // An error only stops the refresh and load-more indicators; the rows and the status view
        // stay unchanged.
        observe(mViewModel.audioRequestError) {
            binding.refreshContainer.finishRefresh()
            binding.refreshContainer.finishLoadMore()
        }
    }
}
