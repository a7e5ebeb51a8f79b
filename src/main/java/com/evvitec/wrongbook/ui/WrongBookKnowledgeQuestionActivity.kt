/*
 * Shows a paged list of wrong-book questions for one book and lets the user select questions to
 * delete or export. initPage reads the intent extras, wires up the list and the buttons, and loads
 * page 1. After that, the screen moves between three ControlType modes, and checkControlLayout
 * redraws the views for the current mode. Selection is kept in adapter.checkPosition, a map from
 * list index to checked flag. deleteWrongBook and exportByResTqIdList read that map and send
 * requests, and the LiveData observers in subscribeLiveData apply the results to the list or open
 * the export route.
 */
package com.evvitec.wrongbook.ui

import android.content.Intent
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.wrongbook.databinding.WrongBookKnowledgeQuestionsBinding
import com.evvitec.wrongbook.model.ExportRequest
import com.evvitec.wrongbook.model.WrongBookTopicListItem
import com.evvitec.wrongbook.model.WrongBookTopicListRequest
import com.evvitec.wrongbook.sensors.WrongBookSensorsService
import com.evvitec.wrongbook.ui.adapter.WrongTopicAdapter
import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog
import com.evvitec.wrongbook.viewModel.WrongTopicViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import router.Route

/**
 * The activity is reached through this router path, and the intent extras read in initPage
 * configure it.
 */
@Route(path = "/book_chapterpppp")
class WrongBookKnowledgeQuestionActivity :
    BaseAppActivity<WrongTopicViewModel, WrongBookKnowledgeQuestionsBinding>(WrongBookKnowledgeQuestionsBinding::inflate) {
    private lateinit var adapter: WrongTopicAdapter
    /**
     * One request object is reused across pages: checkData creates it on the first call and
     * afterwards only overwrites its fields.
     */
    private var lastRequest: WrongBookTopicListRequest? = null
    /**
     * Kept as a field so checkControlLayout can detach and reattach it while resetting the
     * select-all box.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null
    private var title = ""
    private var wrongBookId = ""
    private var subjectId = ""
    private var subject = ""
    /**
     * Holds the last page applied to the list; load-more asks for currentPage + 1.
     */
    private var currentPage = 1
    private var resTqIds: ArrayList<String>? = null
    private val btnTxt01 = "导出题目"
    private val btnTxt02 = "删除题目"
    private var controlType = ControlType.Defaulted
    private var userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")

    override val mViewModel: WrongTopicViewModel by viewModels()

    override fun initPage() {
        title = intent.getStringExtra("title") ?: ""
        wrongBookId = intent.getStringExtra("wrongBookId") ?: ""
        subjectId = intent.getStringExtra("subjectId") ?: ""
        subject = intent.getStringExtra("subject") ?: ""
        // The extra is a comma-separated id string. If the extra is missing, resTqIds stays null,
        // and every request carries that null.
        resTqIds= intent.getStringExtra("resTqIds")?.split(",")?.let { ArrayList(it) }
        binding.innerToolbar.setPageName(title)
        adapter = WrongTopicAdapter().apply {
            source = "按知识点浏览"
        }

        binding.topicRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.topicRecyclerView.adapter = adapter

        checkData(1)

        // Select-all rebuilds the whole selection. Rows whose tqModule type is "title" or "simple"
        // get no entry, so they can never count as selected. Rows with a null tqModule do get an
        // entry.
        listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            adapter.checkPosition.clear()
            for (i in 0 until adapter.data.size) {
                val item = adapter.data[i]
                if (item.tqModule?.type != "title" && item.tqModule?.type != "simple")
                    adapter.checkPosition[i] = isChecked
            }
            adapter.notifyDataSetChanged()
        }
        binding.allChecked.setOnCheckedChangeListener(listener)
        // Pull-to-refresh is off, so page 1 is loaded only by the initial call and by the
        // post-delete reload when the list has become empty.
        binding.swipeRefreshLayout.run {
            setEnableRefresh(false)
            setOnLoadMoreListener {
                checkData(currentPage + 1)
            }
        }

        binding.deleteLayout.onClick {
            //删除按钮
            controlType = ControlType.Delete
            checkControlLayout()
        }
        binding.cancelTV.onClick {
            //取消
            controlType = ControlType.Defaulted
            checkControlLayout()
        }
        binding.exportBtn.onClick {
            // The same button confirms the action of the current mode. In Defaulted mode it only
            // switches to Export mode, and in Delete or Export mode it acts only when at least one
            // row is checked.
            when (controlType) {
                ControlType.Defaulted -> { //导出，多选状态转化
                    controlType = ControlType.Export
                    checkControlLayout()
                }
                ControlType.Delete -> { //确定删除
                    if (checkHasSelected()) {
                        CommonDialog(this)
                            .setMessage("您是否确认删除所选题目？")
                            .setPositiveButton(com.evvitec.wrongbook.R.string.btn_ok) {
                                deleteWrongBook()
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                }
                ControlType.Export -> {//确定导出
                    if (checkHasSelected()){
                        WrongBookSelectedTypeDialog(this).run {
                            // The dialog's chosen value is passed on as the export type in
                            // ExportRequest.
                            selectPosition = WrongBookSelectedTypeDialog.SelectedPosition { exportByResTqIdList(it) }
                            show()
                        }
                    }
                }
            }
        }
        adapter.checkStateListener = object :WrongTopicAdapter.CheckStateListener{
            override fun changeCheckEnable(enable: Boolean?) {
                // Outside a selection mode the button stays enabled. A null flag from the adapter
                // counts as false and disables the button.
                if (controlType == ControlType.Defaulted)return
                binding.exportBtn.isEnabled = true==enable
            }

        }
         // The read_list event is traced only for logged-in users.
         if (userService.isLogin) {
             val params = mutableMapOf<String, String>()
             params["type"] = "添加列表"
             val requestParams = mutableMapOf<String, String>()
             requestParams["bookId"] = wrongBookId
             requestParams["eventType"] = "read_list"
             WrongBookSensorsService.traceEventWithRequestServer(
                 "read_list",
                 params,
                 requestParams
             )
         }
    }
 /**
  * Selection mode that decides the button label, the visibility of the select-all and cancel
  * views, and what the main button does.
  */
 enum class ControlType
{
    Defaulted,//默认状态
    Export,//导出
    Delete//删除
}
    /**
     * 控制布局以与导出状态，或删除状态匹配
     */
    private fun checkControlLayout() {
        when(controlType){
            ControlType.Defaulted->{
                binding.allChecked.gone()
                binding.cancelTV.gone()
                binding.deleteLayout.visible()
                binding.exportBtn.text = btnTxt01
                binding.exportBtn.isEnabled = true
                // Setting isChecked with the listener attached would fire select-all and re-mark
                // every row. Detaching it first lets the box reset without touching the selection.
                binding.allChecked.setOnCheckedChangeListener(null)
                binding.allChecked.isChecked = false
                binding.allChecked.setOnCheckedChangeListener(listener)
                adapter.showSelectedType = false
                adapter.checkPosition.clear()
                adapter.notifyDataSetChanged()
            }
            ControlType.Delete->{
                // Delete mode keeps any existing checkPosition entries, while Export mode clears
                // them first.
                binding.deleteLayout.invisible()
                binding.exportBtn.text = btnTxt02
                binding.allChecked.visible()
                binding.cancelTV.visible()
                adapter.showSelectedType = true
                adapter.notifyDataSetChanged()
                // This asks the adapter to report through checkStateListener, so exportBtn is
                // enabled to match the current selection.
                adapter.changeCheckEnable()
            }
            ControlType.Export->{
                binding.allChecked.visible()
                binding.cancelTV.visible()
                binding.deleteLayout.invisible()
                binding.exportBtn.text = btnTxt01
                adapter.checkPosition.clear()
                adapter.cancelEnableControl = true
                adapter.showSelectedType = true
                adapter.notifyDataSetChanged()
                adapter.changeCheckEnable()
            }
        }
    }

    /**
     * 请求指定页的题目列表
     */
    private fun checkData(current: Int) {
        if (lastRequest == null) {
            // The remaining constructor slots are left null, and the paging and filter fields are
            // set on every call below.
            lastRequest = WrongBookTopicListRequest(wrongBookId, null, null, null, null, null, current)
        }
        lastRequest?.current = current
        lastRequest?.resTqIds = resTqIds
        // Type is forced to 4 on every request, including the first.
        lastRequest?.type = 4
        // The callback ends whichever indicator matches the request: the refresh spinner for page
        // 1, load-more otherwise.
        mViewModel.wrongBookTopicList(lastRequest) {
            if (current == 1) {
                binding.swipeRefreshLayout.finishRefresh()
            } else {
                binding.swipeRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * 检查当前是否有选择
     */
    private fun checkHasSelected():Boolean{
        // Returns true when any checkPosition value is true. It shows no message when nothing is
        // selected, so the button press simply does nothing.
        adapter.checkPosition.filter {
            it.value == true
        }.run {
            if(toList().isEmpty())return false
        }

        return true
    }
    /**
     * 删除错题
     */

    private fun deleteWrongBook() {
        val list = ArrayList<String>()
        // The keys are adapter indices, so checkPosition has to match the current adapter.data
        // order. Checked rows without a topicId are skipped.
        for ((k, v) in adapter.checkPosition) {
            if (v) {
                adapter.data[k].tqModule?.topicId?.let {
                    list.add(it)
                }
            }
        }
        if (list.size == 0){
            ToastUtil.show("请选择题目")
            return
        }
        mViewModel.deleteTopicByResTqIds(list)
    }
    /*
     根据resTqIdList导出，这里根据adapter中选择中得item生成对应的array
      */
    fun exportByResTqIdList(integer: Int?) {
        val list = ArrayList<String>()
        for ((k, v) in adapter.checkPosition) {
            if (v) {
                adapter.data[k].tqModule?.topicId?.let {
                    list.add(it)
                }
            }
        }
        if (list.size == 0){
            ToastUtil.show("请选择题目")
            return
        }
        // subjectId and subject come from the intent, and the chosen export type comes from the
        // dialog.
        mViewModel.exportRequest(ExportRequest(integer, list, subjectId,subject))
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.wrongTopicResponse) {
            // The response is matched to the page stored in lastRequest when it arrives. A page-1
            // response replaces the list, and any other page is appended.
            when (lastRequest?.current) {
                1 -> {
                    adapter.data.clear()
                }
            }
            lastRequest?.current?.let {
                currentPage = it
            }
            it.wrongBookDetailList?.let { s ->
                adapter.data.addAll(s)
            }
            adapter.notifyDataSetChanged()
            // Load-more is switched off once the loaded row count reaches total. For example,
            // total 12 with 12 rows loaded stops paging.
            it.total?.let {
                if (it.toInt() <= adapter.data.size) {
                    binding.swipeRefreshLayout.setNoMoreData(true)
                }
            }
            if (adapter.data.size == 0) {
                binding.noDataMessage.visible()
            } else {
                binding.noDataMessage.gone()
            }
        }

        observe(mViewModel.deleteTopicByResTqIds) {
            val delList = ArrayList<WrongBookTopicListItem>()
            // The rows to remove are collected by index before anything is removed, so the indices
            // still point at the right rows.
            adapter.checkPosition.forEach { (k, v) ->
                if (v) {
                    adapter.data[k]?.let {
                        delList.add(it)
                    }
                }
            }
            adapter.data.removeAll(delList)
            // Paging here is counted in blocks of 5 rows. The list is cut back to whole pages and
            // the next page is fetched again. Example: 23 rows with 4 deleted leaves 19, so
            // currentPage becomes 3, the last 4 rows are dropped leaving 15, and page 4 is
            // requested. If the list becomes empty, currentPage is 0 and page 1 is reloaded, which
            // replaces the list.
            currentPage = adapter.data.size / 5
            adapter.data.apply {
                val offset = adapter.data.size % 5
                if (offset >= 1) {
                    for (i in 1..offset) {
                        remove(adapter.data.last())
                    }
                }
            }
            controlType = ControlType.Defaulted
            ToastUtil.show("删除成功")
            // Going back to Defaulted also clears checkPosition, which matters because the indices
            // no longer match the trimmed list.
            checkControlLayout()
            checkData(currentPage + 1)
            // Other screens listening on the local broadcast manager for this action are told to
            // reload.
            LocalBroadcastManager.getInstance(this@WrongBookKnowledgeQuestionActivity)
                .sendBroadcast(Intent("ACTION_REFRESH_INIT_DATA"))
        }

        observe(mViewModel.wrongBookExportResponse) { s ->
            val type =
                mViewModel.exportByResTqIdListRequest?.exportType ?: -1
            val bundle = bundleOf(
                "exportType" to type,
                "fileIdentifier" to s,
                "subject" to subject,
                "source" to "按错题浏览"
            )
            // The selected ids are passed to the export screen only when the last export request
            // has them. The cast expects the stored list to be an ArrayList.
            mViewModel.lastExportRequest?.resTqIds?.let {
                bundle.putStringArrayList(
                    "topicIdList",
                    it as ArrayList<String>
                )
            }
            AppRouter.openPath(this, "/export", bundle)
        }
    }

}
