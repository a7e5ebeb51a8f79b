/*
 * Shows a subject's wrong questions in a WebView page and lets the user select them for export or
 * deletion. checkData sends a list request through the view model, and the wrongTopicResponse
 * observer pushes each page into the page script with a flag for whether all items have arrived.
 * It also caches the items by topic id for the correction dialog. controlType holds the current
 * mode, and every change to it is followed by checkControlLayout, which switches the bottom bar
 * and tells the page to enter or leave edit mode. A finished export or deletion, or a local
 * ACTION_REFRESH_INIT_DATA broadcast, returns to the default mode; the deletion and the broadcast
 * also reload page 1.
 */
package com.evvitec.wrongbook.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.FragmentWrongTopicBinding
import com.evvitec.wrongbook.model.ExportRequest
import com.evvitec.wrongbook.model.WrongBookTopicListItem
import com.evvitec.wrongbook.model.WrongBookTopicListRequest
import com.evvitec.wrongbook.sensors.WrongBookSensorsService
import com.evvitec.wrongbook.ui.QuestionJavascriptInterface
import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog
import com.evvitec.wrongbook.ui.executeCtbJavascript
import com.evvitec.wrongbook.viewModel.WrongTopicViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

class WrongTopicFragment : BaseFragment<WrongTopicViewModel, FragmentWrongTopicBinding>(FragmentWrongTopicBinding::inflate) {

    companion object {
        /**
         * Action string the receiver below listens for; any local broadcast with it resets the
         * mode and reloads page 1.
         */
        const val ACTION_REFRESH_INIT_DATA = "ACTION_REFRESH_INIT_DATA"
        // Its data travels in the arguments, so a fragment the system re-creates has it too.
        fun newInstance(wrongBookId: String?, subjectId: String?, subjectName: String?, url: String?, resTqIds: List<String>?,source: String,type: String) =
            WrongTopicFragment().apply {
                // A null list stays null; a non-null list is copied into an ArrayList, which
                // onCreate reads back with getStringArrayList.
                arguments = bundleOf("wrongBookId" to wrongBookId, "subjectId" to subjectId, "subjectName" to subjectName,
                    "url" to url, "resTqIds" to resTqIds?.let { ArrayList(it) }, "source" to source, "type" to type)
            }
    }

    var wrongBookId: String? = null
    var subjectId: String? = null
    var subjectName: String? = null
    var url: String? = null

    /**
     * Running count of items received since the last first-page response, compared with
     * response.total to tell the page whether loading is finished.
     */
    private var loadDataSize = 0
    internal var page: Int = 0
    /**
     * Copied into each list request's type; starts at 3 and is replaced by the value the
     * correction dialog's DeletePageShowListener passes back.
     */
    var requestType: Int? = 3
    var source = ""
    var type = ""
    /**
     * The first label shows in the Defaulted and Export modes, the second in Delete mode.
     */
    private val btnTxt01 = "导出题目"
    private val btnTxt02 = "删除题目"

    /**
     * Defaulted is plain browsing; in Export and Delete the page shows selection handles and
     * exportBtn acts on the selected questions.
     */
    enum class ControlType {
        Defaulted, Export, Delete
    }

    override val mViewModel: WrongTopicViewModel by viewModels()

    var allCheckedListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * One request object reused across pages: checkData creates it only when null and then
     * overwrites its fields, and the response observer reads its current to decide whether a
     * response is a first page.
     */
    var lastRequest: WrongBookTopicListRequest? = null

    /**
     * Filter from the arguments, sent with every list request.
     */
    private var resTqIds: List<String>? = null

    var controlType: ControlType? = ControlType.Defaulted

    private var userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")


    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(
                this,
                context,
                intent
            )
            // The mode is reset first so the page leaves edit mode before the first page is
            // requested again.
            controlType = ControlType.Defaulted
            checkControlLayout()
            page = 1
            checkData(page)
        }
    }


    /**
     * The data newInstance put in the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            wrongBookId = getString("wrongBookId")
            subjectId = getString("subjectId")
            subjectName = getString("subjectName")
            url = getString("url")
            resTqIds = getStringArrayList("resTqIds")
            source = getString("source", "")
            type = getString("type", "")
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.wrongTopicResponse) { response ->
            if (lastRequest != null && lastRequest!!.current != null && lastRequest!!.current!! == 1) {
                loadDataSize = 0
                loadData.clear()
            }
            // Example: total 25 with pages of 10 gives counts 10, 20, 25; only the third response
            // sends isFinished true. A null total keeps isFinished false.
            loadDataSize += response.wrongBookDetailList?.size ?: 0
            val data = hashMapOf(
                "wrongBookBkTqList" to response.wrongBookDetailList,
                "isFirst" to (lastRequest?.current == 1),
                "isFinished" to (response.total != null && loadDataSize == response.total)
            )
            binding.webView?.executeCtbJavascript("setFqList", data)
            binding.webView.setTitle = WrongTopicSetTitleListener()
            // Items are cached by topicId so jumpType can find them; items without one are
            // skipped, and a repeated id overwrites the earlier item.
            response.wrongBookDetailList?.forEach {
                it.tqModule?.topicId?.let { topicId ->
                    loadData[topicId] = it
                }
            }
        }
        // After a deletion: reload page 1, send a separate local broadcast for knowledge-point
        // screens, then leave Delete mode.
        observe(mViewModel.deleteTopicByResTqIds) {
            page = 1
            checkData(page)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("ACTION_REFRESH_INIT_DATA_KNOWLEDGE_POINT"))
            controlType = ControlType.Defaulted
            checkControlLayout()
        }
        observe(mViewModel.wrongBookExportResponse) { fileIdentifier ->
            val route = "/export?exportType=${mViewModel.exportByResTqIdListRequest?.exportType}&fileIdentifier=$fileIdentifier&subject=$subjectName"
            AppRouter.openPath(
                requireContext(),
                route,
                Bundle().apply {
                    putStringArrayList("topicIdList", (mViewModel.lastExportRequest?.resTqIds ?: listOf()) as ArrayList<String>)
                    putString("wrongBookId", wrongBookId ?: "")
                    // The value stored under "source" is this fragment's type field.
                    putString("source" , type)
                })
            controlType = ControlType.Defaulted
            checkControlLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards the select-all checkbox to the page's toggleAll; kept in a field so
        // checkControlLayout can detach and reattach it.
        allCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            binding.webView?.executeCtbJavascript("toggleAll", isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        binding.apply {
            webView.apply {
                JSHookAop.loadUrl(this, this@WrongTopicFragment.url)
                loadUrl(this@WrongTopicFragment.url)
                // Scripts in the page reach javascriptInterface under the name "wszs"; this access
                // creates the lazy value, after the binding exists.
                addJavascriptInterface(javascriptInterface, "wszs")
            }
            allChecked.setOnCheckedChangeListener(allCheckedListener)
            deleteLayout.onClick {
                controlType = ControlType.Delete
                checkControlLayout()
            }
            cancelTV.onClick {
                controlType = ControlType.Defaulted
                checkControlLayout()
            }
            // One button whose action depends on the mode: Defaulted enters Export mode, Delete
            // asks for confirmation and deletes, Export opens the export type dialog with the
            // selected ids.
            exportBtn.onClick {
                when (controlType) {
                    ControlType.Defaulted -> {
                        controlType = ControlType.Export
                        checkControlLayout()
                    }
                    // checkUserHasSelectedQuest runs the block only when the page reports a
                    // non-empty selection; otherwise the click does nothing.
                    ControlType.Delete -> checkUserHasSelectedQuest { data ->
                        CommonDialog(requireContext())
                            .setMessage("您是否确认删除所选题目？")
                            .setPositiveButton(R.string.btn_ok) {
                                deleteWrongBook(data)
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                    ControlType.Export -> checkUserHasSelectedQuest { data ->
                        val mDialog = WrongBookSelectedTypeDialog(requireContext())
                        mDialog.selectPosition = WrongTopicSelectedPositionListener(this@WrongTopicFragment, data)
                        mDialog.show()
                    }
                    null -> {}
                }
            }
            intentToBookBtn.onClick { AppRouter.openPath(requireContext(), "/wrong_filter_book?subjectId=$subjectId") }
        }

        // Registered with LocalBroadcastManager, so only broadcasts sent within this app process
        // reach it; onDestroyView unregisters it.
        val filter = IntentFilter()
        filter.addAction(ACTION_REFRESH_INIT_DATA)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, filter)

        if (userService.isLogin) {
            // An empty type gets this label before tracking, and the changed value is also what
            // the export bundle later sends as "source".
            if (type.isEmpty()) {//如果没有则是按错题浏览
                type="按错题浏览"
            }
            // The list-view event is tracked only for logged-in users.
            WrongBookSensorsService.traceEventWithRequestServer(
                "read_list",
                mutableMapOf(
                    "type" to type,
                    "source" to source
                ), mutableMapOf(
                    "wrongBookId" to (wrongBookId ?: ""),
                    "eventType" to "read_list"
                )
            )
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a receiver that updates the binding is
        // not left registered once the view is destroyed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }


    /**
     * Maps controlType to the bottom bar's views and the page's edit state; each change of
     * controlType in this class is followed by a call here.
     */
    private fun checkControlLayout() {
        when (controlType) {
            ControlType.Defaulted -> {
                binding.allChecked.gone()
                binding.cancelTV.gone()
                binding.intentToBookBtn.visible()
                binding.deleteLayout.visible()
                binding.exportBtn.text = btnTxt01
                binding.exportBtn.isEnabled = true
                // The listener is detached while unchecking, so the reset does not send toggleAll
                // to the page, and is reattached afterwards.
                binding.allChecked.setOnCheckedChangeListener(null)
                binding.allChecked.isChecked = false
                binding.allChecked.setOnCheckedChangeListener(allCheckedListener)
                binding.webView.executeCtbJavascript("handleCancelEdit")
            }
            ControlType.Delete -> {
                binding.apply {
                    deleteLayout.invisible()
                    exportBtn.text = btnTxt02
                    allChecked.visible()
                    cancelTV.visible()
                    intentToBookBtn.gone()
                    // Entering a selection mode disables the button until the page reports a
                    // selection count through selected().
                    changeHandlerBtnBackground(0)
                    binding.webView.executeCtbJavascript("addHandle", mutableMapOf("type" to "delete"))
                }
            }
            ControlType.Export -> {
                binding.apply {
                    allChecked.visible()
                    cancelTV.visible()
                    intentToBookBtn.gone()
                    deleteLayout.invisible()
                    exportBtn.text = btnTxt01
                    changeHandlerBtnBackground(0)
                    binding.webView.executeCtbJavascript("addHandle", mutableMapOf("type" to "export"))
                }
            }
            null -> {}
        }
    }

    internal fun changeHandlerBtnBackground(questionNumber: Int) {
        // Example: a count of 0 disables the button, 3 enables it.
        binding.exportBtn.isEnabled = questionNumber > 0
    }

    /**
     * Items of the loaded pages, keyed by topicId; filled by the response observer and read by
     * jumpType.
     */
    private val loadData = mutableMapOf<String, WrongBookTopicListItem>()
    private val javascriptInterface by lazy {
        QuestionJavascriptInterface(binding.webView).apply {
            listener = WrongTopicFragmentJavascriptListener(this@WrongTopicFragment)
            setListener(object : QuestionJavascriptInterface.Listener {
                override fun selected(questionNumber: Int?) {
                    changeHandlerBtnBackground(questionNumber ?: 0)
                }

                // Collects the cached item whose key equals id (at most one, since map keys are
                // unique) and opens the correction dialog; its callback stores the returned
                // requestType and reloads page 1.
                override fun jumpType(id: String) {//跳转订正
                    val questionList = mutableListOf<WrongBookTopicListItem>()
                    loadData.filter { it.key == id }.forEach {
                        questionList.add(it.value)
                    }
                    WrongTopicInputOutputFragment.newInstance(WrongTopicConstants.OUTPUT, ArrayList(questionList), wrongBookId, DeletePageShowListener {
                        requestType=it
                        lastRequest=null
                        lastRequest?.requestDeleteCurrent=0
                        checkData(1)
                    }, requestType).show(parentFragmentManager, "pagerDialog")
                }
            })
        }
    }

    private fun checkUserHasSelectedQuest(next: (List<String>) -> Unit) {
        // The callback gets the script result as a JSON string; quotes and the text "null" are
        // removed, so "\"a,b\"" gives the list [a, b] and a null result gives nothing.
        binding.webView.evaluateJavascript("javascript:window.getSelectQuestionId()") { string ->
            val hasSelectQuestion = string.replace("\"", "").replace("null", "")
            if (hasSelectQuestion.isNotEmpty()) {
                XLog.d("questionId: $hasSelectQuestion")
                next.invoke(hasSelectQuestion.split(","))
            }
        }
    }

    /**
     * Copies the ids and shows a toast instead of deleting when the list is empty.
     */
    private fun deleteWrongBook(hasSelectQuestionId: List<String>) {
        val resTqIds = mutableListOf<String>()
        hasSelectQuestionId.forEach {
            resTqIds.add(it)
        }
        if (resTqIds.size == 0) {
            ToastUtil.showToast("请选择题目")
            return
        }
        mViewModel.deleteTopicByResTqIds(resTqIds)
    }

    /**
     * Called from the export type dialog's listener with the chosen type; an empty id list shows a
     * toast instead of a request.
     */
    internal fun exportByResTqIdList(exportType: Int?, hasSelectQuestionId: List<String>) {
        val resTqIds = mutableListOf<String>()
        hasSelectQuestionId.forEach {
            resTqIds.add(it)
        }
        if (resTqIds.size == 0) {
            ToastUtil.showToast("请选择题目")
            return
        }
        mViewModel.exportRequest(
            ExportRequest(
                exportType = exportType,
                resTqIds = resTqIds,
                subjectId = subjectId,
                subjectName = subjectName,
            )
        )
    }

    /**
     * Example: checkData(1) with requestType 3 sets current to 1 and type to 3 on the shared
     * request; the observer later reads the same current to treat the response as a first page.
     */
    fun checkData(current: Int?) {
        if (lastRequest == null) {
            lastRequest = WrongBookTopicListRequest(wrongBookId, null, null, null, null, null, current)

        }
        lastRequest?.current = current
        lastRequest?.type = requestType
        lastRequest?.resTqIds = resTqIds
        mViewModel.wrongBookTopicList(lastRequest)
    }
}
