/*
 * Shows a book's wrong-question directory tree and lets the user save the topics they selected. On
 * start it reads the book id from the intent extras, records a return route with TopicHelper and
 * asks the view model for the book detail. The detail observer stores the response and builds
 * either the list or the empty view. Selected topics are held in TopicHelper, shared across
 * screens: the badge shows their count on each resume, saving turns them into one request, and a
 * successful save clears them and finishes every tracked activity. Back presses prompt to save
 * when topics are selected.
 */
package com.syvora.online53.wrongbook.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityWrongbooklistBinding
import com.syvora.online53.utils.ActivitiesManager
import com.syvora.online53.utils.gone
import com.syvora.online53.utils.onClick
import com.syvora.online53.utils.visible
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.online53.wrongbook.adapter.WrongBookListAdapter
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
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.wshelper.router.AppRouter
import router.Route
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

@Route(path = "/wrong_booklist")
class WrongBookListActivity : BaseAppActivity<WrongBookVM, ActivityWrongbooklistBinding>(ActivityWrongbooklistBinding::inflate) {

    /**
     * Set in initPage before init reads it; empty when the "id" extra is missing, in which case no
     * detail request is made.
     */
    private lateinit var bookId: String
    /**
     * Stays null until the detail response arrives; until then the save button and the count badge
     * click do nothing.
     */
    private var wrongBookData: WrongBookDetailResponse? = null

    private val layoutManager = LinearLayoutManager(this).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    private var badge: Badge? = null

    override val mViewModel: WrongBookVM by viewModels()

    override fun initPage() {
        ActivitiesManager.instance.addActivity(this)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)

        // Falls back to an empty string when there are no extras or no "id" entry.
        bookId = intent.extras?.getString("id", "") ?: ""

        // The route is removed again in onDestroy.
        TopicHelper.saveBookRouter("/wrong_booklist?id=" + bookId)
        init()
    }

    private fun checkData() {
        // With at least one selected topic, leaving goes through the save prompt; otherwise the
        // screen just closes.
        if (TopicHelper.selectedTopicSize() > 0) {
            alertSaveTopic()
        } else {
            finish()
        }
    }

    private fun init() {
        binding.saveWrongBook.onClick {
            if (TopicHelper.selectedTopicSize() > 0) {
                submitTopic()
            } else {
                ToastUtil.show(getString(R.string.msg_no_wrongbook_topic))
            }
        }

        binding.wrongBookNum.onClick {
            // Opens the book's router with the selected topic ids appended as the topicId query
            // parameter.
            wrongBookData?.let {
                AppRouter.open(
                    this, it.router + "?topicId=" + TopicHelper.selectedTopicIds(), Bundle(), null, null,
                    R.anim.`in`, R.anim.out
                )
            }
        }

        // The badge is attached once here; its number is set in onResume.
        badge = QBadgeView(this).bindTarget(binding.wrongBookNum)

        if (bookId.isNotEmpty()) mViewModel.wrongBookDetail(bookId)
    }

    /**
     * Copies grade, subject and book ids from the loaded detail, and adds one TopicReqBean per
     * selected topic in TopicHelper's order.
     */
    fun submitTopic(){
        wrongBookData?.let {
            val saveWrongBookRequest=
                SaveWrongBookRequest().apply {
                    grade=it.gradeName
                    gradeId=it.gradeId
                    resMainId=it.bookId
                    subject=it.subjectName
                    subjectId=it.subjectId
                }

            val topics = ArrayList<TopicReqBean>()

            for (item in TopicHelper.selectTopic()){
                topics.add(item.convertTopicReqBean())
            }
            saveWrongBookRequest.tqList = topics

            mViewModel.wrongBookSave(saveWrongBookRequest)
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Null responses are ignored, so a previous list stays on screen.
        observe(mViewModel.wrongBookDetailResponse) {
            it?.let { response ->
                wrongBookData = it
                buildListContent(response)
            }
        }


        // After a successful save it closes this screen, clears the shared selection and then
        // finishes every activity registered with ActivitiesManager.
        observe(mViewModel.saveWrongBookResponse) {
            ToastUtil.show("保存成功")
            finish()
            TopicHelper.clearTopic()
            ActivitiesManager.instance.finishAll()
        }
    }

    private fun buildListContent(response: WrongBookDetailResponse) {
        // A null or empty tree hides the list and toolbar and shows the empty view instead.
        if(response.bookDirTree.isNullOrEmpty()||response.bookDirTree?.size==0){
            binding.shadowLayout.gone()
            binding.emptyView.visible()
            binding.layoutTool.gone()
        }else{
            binding.shadowLayout.visible()
            binding.emptyView.gone()
            binding.layoutTool.visible()
            val adapter = WrongBookListAdapter(this, response.bookDirTree!!)
            adapter.callback(object : WrongBookListAdapter.WrongBooklistCallback {
                // Item and title clicks behave the same: nodes without a router are ignored,
                // others open the router with the node name added as titleName.
                override fun onItemClicked(nodeInfo: BookNodeBean, hasTopic: Boolean) {
                    if (!nodeInfo.router.isNullOrEmpty()) {
                        var path = nodeInfo.router!! + "&titleName=${nodeInfo.nodeName}"
                        AppRouter.open(this@WrongBookListActivity, path)
                    }
                }

                override fun onTitleClicked(nodeInfo: BookNodeBean, hasTopic: Boolean) {
                    if (!nodeInfo.router.isNullOrEmpty()) {
                        var path = nodeInfo.router!! + "&titleName=${nodeInfo.nodeName}"
                        AppRouter.open(this@WrongBookListActivity, path)
                    }
                }
            })
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * super is not called, so leaving is decided only by checkData.
     */
    override fun onBackPressed() {
        checkData()
    }

    override fun onDestroy() {
        TopicHelper.removeCacheBookRouter()
        ActivitiesManager.instance.removeActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Selections can change on other screens, so the badge count is refreshed every time this
        // screen returns.
        val selectedTopicSize = TopicHelper.selectedTopicSize()
        badge?.setBadgeNumber(selectedTopicSize)
    }

    private fun alertSaveTopic() {
        val msg: String = getString(R.string.msg_submit_selected_topic)
        val positive: String = getString(R.string.text_confirm)
        val negative: String = getString(R.string.text_cancel)
        DialogHelper.showCommonDialog(this, msg, positive, negative, object : WsDialogInterface {
            override fun onConfirmClicked() {
                submitTopic()
            }

            // Cancelling discards all selected topics before closing.
            override fun onCancelClicked() {
                TopicHelper.clearTopic()
                finish()
            }
        })
    }
}
