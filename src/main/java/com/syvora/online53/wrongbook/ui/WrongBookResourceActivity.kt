/*
 * Shows one wrong-book folder's directory tree as a list and lets the user save the topics
 * currently selected in TopicHelper. initPage reads the folder id and title from the intent, then
 * init wires the click handlers and asks the view model for the folder. The folder response
 * arrives in subscribeLiveData, where it is cached in wrongBookData and rendered by
 * buildListContent. Saving builds a request from that cached detail plus the selected topics. A
 * save response clears the selection and calls ActivitiesManager.finishAll, and onResume keeps the
 * badge count in step with the selection.
 */
package com.syvora.online53.wrongbook.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityWrongbookResourceBinding
import com.syvora.online53.utils.ActivitiesManager
import com.syvora.online53.utils.gone
import com.syvora.online53.utils.onClick
import com.syvora.online53.utils.visible
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.online53.wrongbook.adapter.WrongBookResourceAdapter
import com.syvora.online53.wrongbook.bean.BookNodeBean
import com.syvora.online53.wrongbook.bean.SaveWrongBookRequest
import com.syvora.online53.wrongbook.bean.TopicReqBean
import com.syvora.online53.wrongbook.bean.WrongBookDetailResponse
import com.syvora.online53.wrongbook.helper.TopicHelper
import com.syvora.online53.wrongbook.helper.convertTopicReqBean
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wshelper.router.AppRouter
import router.Route
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

@Route(path = "/wrong_book_resource")
class WrongBookResourceActivity :
    BaseAppActivity<WrongBookVM, ActivityWrongbookResourceBinding>(ActivityWrongbookResourceBinding::inflate) {

    private var badge: Badge? = null
    /**
     * Assigned in initPage before init reads it; a missing "id" extra leaves it as an empty
     * string.
     */
    private lateinit var folderId: String
    /**
     * Stays null until the first folder response, so the save and count clicks do nothing before
     * then.
     */
    private var wrongBookData: WrongBookDetailResponse? = null
    /**
     * Built once and reused each time buildListContent attaches a new adapter.
     */
    private val layoutManager = LinearLayoutManager(this).apply {
        orientation = RecyclerView.VERTICAL
    }
    private var titleName: String = ""

    override val mViewModel: WrongBookVM by viewModels()

    private fun init() {
        binding.toolbar.setPageName(titleName)
        binding.saveTopic.onClick {
            // With no selected topics, a toast is shown and no request is sent.
            if (TopicHelper.selectedTopicSize() > 0)
                saveTopic()
            else ToastUtil.show(getString(R.string.msg_no_wrongbook_topic))
        }
        binding.wrongBookNum.onClick {
            wrongBookData?.apply {
                // Opens the detail's router with the selected topic ids appended as the topicId
                // query parameter.
                AppRouter.open(
                    this@WrongBookResourceActivity, "$router?topicId=${TopicHelper.selectedTopicIds()}",
                    Bundle(), null, null, R.anim.`in`, R.anim.out
                )
            }
        }
        badge = QBadgeView(this).bindTarget(binding.wrongBookNum)
        // The result comes back through wrongBookFolderResponse, observed in subscribeLiveData.
        mViewModel.wrongBookFolder(folderId)
    }

    private fun saveTopic() {
        // Grade, book and subject fields are copied from the loaded folder detail.
        wrongBookData?.apply {
            val req = SaveWrongBookRequest()
            req.grade = gradeName
            req.gradeId = gradeId
            req.resMainId = bookId
            req.subject = subjectName
            req.subjectId = subjectId

            val list = mutableListOf<TopicReqBean>()
            // Each selected topic is converted in the order selectTopic returns them.
            TopicHelper.selectTopic().forEach {
                list.add(it.convertTopicReqBean())
            }
            req.tqList = list

            mViewModel.wrongBookSave(req)
        }
    }

    private fun buildListContent(wrongBookData: WrongBookDetailResponse) {
        // A null or empty tree hides the list and toolbar and shows the empty view instead.
        if (wrongBookData.bookDirTree.isNullOrEmpty() || wrongBookData.bookDirTree?.size == 0) {
            binding.shadowLayout.gone()
            binding.emptyView.visible()
            binding.layoutTool.gone()
        } else {
            binding.shadowLayout.visible()
            binding.emptyView.gone()
            binding.layoutTool.visible()

            // A fresh adapter is created for every folder response, replacing any earlier list.
            val adapter = WrongBookResourceAdapter()
            adapter.callback = object : WrongBookResourceAdapter.WrongBookResourceCallback {
                override fun onItemClicked(nodeInfo: BookNodeBean) {
                    // Nodes without a router ignore clicks.
                    if (!nodeInfo.router.isNullOrEmpty())
                        AppRouter.open(this@WrongBookResourceActivity, nodeInfo.router ?: "")
                }

            }
            // This cast needs the tree to be a MutableList at runtime.
            adapter.addData(wrongBookData.bookDirTree as MutableList<BookNodeBean>)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
        }
    }

    override fun initPage() {
        ActivitiesManager.instance.addActivity(this)
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)
        folderId = intent.getStringExtra("id") ?: ""
        titleName = intent.getStringExtra("titleName") ?: ""
        init()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the badge shows the current selection count.
        val number = TopicHelper.selectedTopicSize()
        badge?.setBadgeNumber(number)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.wrongBookFolderResponse) {
            this.wrongBookData = it
            // The response is force-unwrapped, so a null value throws here.
            buildListContent(it!!)
        }

        observe(mViewModel.saveWrongBookResponse) {
            ToastUtil.show("保存成功")
            // The selection is cleared before finishAll runs, so the saved topics do not stay
            // selected.
            TopicHelper.clearTopic()
            ActivitiesManager.instance.finishAll()
        }
    }
}
