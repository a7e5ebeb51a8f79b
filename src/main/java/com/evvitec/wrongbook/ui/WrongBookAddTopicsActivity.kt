/*
 * Shows a book's questions in a WebView and lets the user export them or add them to their own
 * collection. The view model pages questions in. Each response is pushed into the page through
 * executeCtbJavascript, and the page calls back through the "wszs" JavaScript interface to ask for
 * more pages or to report the current selection. controlType is the shared mode that both
 * checkControlLayout (toolbar and page edit state) and handleRequest (which action to run) read.
 * Both actions need login; if the user is logged out, autoAddWrongBook defers the action until
 * onResume after the login screen returns.
 */
package com.evvitec.wrongbook.ui

import android.os.Bundle
import android.widget.CompoundButton

import androidx.activity.viewModels

import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.WrongBookAddWrongBookBinding
import com.evvitec.wrongbook.model.BookChapterItem
import com.evvitec.wrongbook.model.ExportRequest
import com.evvitec.wrongbook.model.QueryTopicFromBookRequest
import com.evvitec.wrongbook.model.TopicSaveBookItem
import com.evvitec.wrongbook.model.TopicSaveBookRequest
import com.evvitec.wrongbook.model.WrongBookTopicListItem
import com.evvitec.wrongbook.sensors.WrongBookSensorsService
import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog
import com.evvitec.wrongbook.ui.fragment.WrongBookChapterFragment
import com.evvitec.wrongbook.viewModel.WrongBookDetailViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.UserService

import router.Route

@Route(path = "/browse_book_question")
class WrongBookAddTopicsActivity :
    BaseAppActivity<WrongBookDetailViewModel, WrongBookAddWrongBookBinding>(WrongBookAddWrongBookBinding::inflate) {

    enum class ControlType {
        Defaulted, Export, AddWrongBook
    }

    override val mViewModel: WrongBookDetailViewModel by viewModels()

    private var bookId = ""

    private var bookName = ""

    private var gradeName = ""

    private var gradeId = ""

    private var folderId: String? = null

    private var url = ""

    private var subjectId = "'"

    private var subjectName = ""

    private var autoAddWrongBook: Boolean = false

    /** 来源 */
    private var source: String = ""
    /**
     * Created once by checkData and reused afterwards; a chapter pick only changes its folderId,
     * and each call only changes current.
     */
    private var request: QueryTopicFromBookRequest? = null
    /**
     * Running count of questions received since page 1, compared with the response total to mark
     * the list finished; e.g. with total 25 and pages of 10, the third page brings it to 25 and
     * isFinished becomes true.
     */
    private var loadDataSize = 0
    private var currentChapterId: String = ""

    /**
     * Enabled only for a positive count, so the action button stays disabled until the page
     * reports at least one selected question.
     */
    internal fun changeHandlerBtnBackground(loadDataSize: Int) {
        binding.handleBtn.isEnabled = loadDataSize > 0
    }

    /**
     * Read by checkControlLayout for the layout and by handleRequest for the action; the handle
     * button moves it from Defaulted to AddWrongBook, and it is reset to Defaulted after cancel,
     * export or save.
     */
    internal var controlType = ControlType.Defaulted

    /**
     * Kept in a field so checkControlLayout can detach it, reset the checkbox and reattach it
     * without sending toggleAll to the page.
     */
    internal var allCheckedListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Starts at 0, so the page's first updateCtbList request asks for page 1; a chapter pick
     * resets it to 1.
     */
    var page = 0

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        bookId = intent.getStringExtra("bookId") ?: ""
        bookName = intent.getStringExtra("bookName") ?: ""
        folderId = intent.getStringExtra("folderId") ?: ""
        gradeName = intent.getStringExtra("gradeName") ?: ""
        gradeId = intent.getStringExtra("gradeId") ?: ""
        subjectId = intent.getStringExtra("subjectId") ?: ""
        subjectName = intent.getStringExtra("subjectName") ?: ""
        source =
            if (intent.hasExtra("fromBookMatchTool")) "图书配套工具" else intent.getStringExtra("source")
                ?: ""
        url = intent.getStringExtra("url") ?: ""

        // With no grade passed in, it uses the user's own grade, or the home default grade if the
        // user's grade is blank.
        if (gradeId.isEmpty()) {
            val defaultGradeId = UserPrefs.getUserInstance().gradeId
            if (defaultGradeId.isNullOrBlank()) {
                gradeId = UserPrefs.getUserInstance().homeGlobalDefaultGradeId
                gradeName = UserPrefs.getUserInstance().homeGlobalDefaultGradeName
            } else {
                gradeId = UserPrefs.getUserInstance().gradeId
                gradeName = UserPrefs.getUserInstance().grade
            }
        }

        binding.titleTV.text = "添加错题"
        binding.innerToolbar.setNavigationIcon(R.mipmap.back_icon)
        binding.innerToolbar.setNavigationOnClickListener {
            finish()
        }

        allCheckedListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                binding.webView.executeCtbJavascript("toggleAll", isChecked)
            }
        binding.allChecked.setOnCheckedChangeListener(allCheckedListener)

        binding.webView.loadUrl(url)
        binding.webView.addJavascriptInterface(

            javascriptInterface, "wszs"
        )

        binding.cancelTV.onClick() {
            controlType = ControlType.Defaulted
            checkControlLayout()
        }

        binding.exportBtn.onClick() {
            WrongBookSensorsService.buttonOperate("导出", "未选择题目", "点击")
            controlType = ControlType.Export
            checkControlLayout()
        }

        // In Defaulted mode the first press only switches to add mode; a press in add or export
        // mode runs the action on the current selection.
        binding.handleBtn.onClick {
            // 如果要加入错题本或者导出走登录
            if (controlType == ControlType.Defaulted) {
                //加入错题本
                WrongBookSensorsService.buttonOperate("添加", "未选择题目", "点击")
                controlType = ControlType.AddWrongBook
                checkControlLayout()
            } else {
                handleRequest()
            }
        }

        // The read event is sent only for logged-in users; a missing source is reported as the
        // book list.
        if (userService.isLogin) {
            if (source.isEmpty()) {
                source = "图书列表"
            }
            WrongBookSensorsService.traceEventWithRequestServer(
                "read_list",
                mutableMapOf(Pair("type", "添加列表"), Pair("source", source)),
                mutableMapOf(Pair("bookId", bookId), Pair("eventType", "read_list"))
            )
        }

        //获取目录
        mViewModel.bookDetailChapter(bookId, "")

        binding.chapterIV.onClick {
            // Picking a chapter points the request at the new folder and reloads from page 1;
            // response page 1 then clears the old chapter's questions.
            val fragment = WrongBookChapterFragment.newInstance(bookId, currentChapterId) {
                currentChapterId = it.nodeId ?: ""
                binding.chapterNameTV.text = it.nodeName
                folderId = currentChapterId
                request?.folderId = folderId
                page = 1
                checkData(page)
            }
            fragment.show(supportFragmentManager, "WrongBookChapterFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs an action deferred by handleRequest once the user returns logged in; the flag is
        // cleared in every case, so there is one attempt per login trip.
        if (autoAddWrongBook && userService.isLogin) {
            handleRequest()
        }
        autoAddWrongBook = false
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // A page-1 response drops earlier results, so loadDataSize and loadData only cover the
        // current chapter.
        observe(mViewModel.queryTopicFromBookResponse) {
            if (request?.current == 1) {
                loadDataSize = 0
                loadData.clear()
            }
            loadDataSize += it.wrongBookBkTqList.size
            val data: Map<String, Any> = hashMapOf(
                "wrongBookBkTqList" to it.wrongBookBkTqList,
                "isFirst" to (request?.current == 1),
                "isFinished" to (loadDataSize == it.total)
            )
            binding.webView.executeCtbJavascript("setFqList", data)
            binding.webView.setTitle = TopicsSetTitleListener()

            // Indexed by topicId so topicSaveBookRequest can map selected IDs back to their book
            // source fields; items without a topicId are not indexed.
            it.wrongBookBkTqList.forEach { item ->
                item.tqModule?.topicId?.let { topicId ->
                    loadData[topicId] = item
                }
            }
        }

        observe(mViewModel.wrongBookExportResponse) {
            //跳转到导出首页
            var exportType = mViewModel.exportByResTqIdListRequest?.exportType

            var path = "/export?exportType=$exportType&fileIdentifier=$it&subject=$subjectName&source=添加列表"
            path += "&bookId=$bookId&bookName=$bookName"
            XLog.e("AnalyticsMessages导出：$path")
            val bundle = Bundle().apply {
                // The exported question IDs travel to the export screen in the bundle, not in the
                // path.
                putStringArrayList("topicIdList", mViewModel.lastExportRequest?.resTqIds.orEmpty() as ArrayList<String>)
            }
            AppRouter.openPath(this, path, bundle)
            controlType = ControlType.Defaulted
            checkControlLayout()
        }

        observe(mViewModel.topicSaveBookResponse) {
            // saveTopicIds still holds the IDs captured when the save was sent, so the page learns
            // exactly which questions were saved.
            binding.webView.executeCtbJavascript("finishedSave", saveTopicIds)
            controlType = ControlType.Defaulted
            checkControlLayout()
            // The server may return a route to open next; the source is appended to it as a query
            // parameter.
            it.actionRouter?.let { actionRouter ->
                AppRouter.open(this, actionRouter + "&source=" + source)
            }
        }

        observe(mViewModel.bookChaptersLiveData) {
            checkChapterSelectedPosition(it.bookDirTree)
        }
    }

    /**
     * Selects the first top-level node, or its first child if it has one; e.g. tree [Unit 1 ->
     * [Lesson 1, Lesson 2]] selects Lesson 1. It only sets the label and currentChapterId;
     * folderId is left unchanged.
     */
    private fun checkChapterSelectedPosition(list: List<BookChapterItem>?) {
        if (list.isNullOrEmpty()) return
        val parent = list.first()
        binding.chapterNameTV.text = parent.nodeName
        currentChapterId = parent.nodeId ?: ""
        if (parent.childNodes.isEmpty()) return
        val item = parent.childNodes.first()
        binding.chapterNameTV.text = item.nodeName
        currentChapterId = item.nodeId ?: ""
    }

    /**
     * Lazy, so it is first built in initPage after binding exists; it routes page callbacks to
     * this activity.
     */
    private val javascriptInterface: QuestionJavascriptInterface by lazy {
        QuestionJavascriptInterface(binding.webView).apply {
            listener = TopicsJavascriptCallbacks(this@WrongBookAddTopicsActivity)
            setListener(object :
                QuestionJavascriptInterface.QuestionJavascriptInterfaceListener {

                override fun updateCtbList() {
                    page += 1
                    checkData(page)
                }

                // Selection counts only matter in export or add mode, where they switch the action
                // button on or off.
                override fun updateCheckedQuestions(list: MutableList<String>) {
                    if (controlType == ControlType.Defaulted) return
                    else changeHandlerBtnBackground(list.size)
                }

                override fun updateTagsQuestions(
                    list: MutableList<String>,
                    position: Int
                ) {
                    // Empty tag selections are ignored and not sent to the view model.
                    if (list.size == 0) return
                    mViewModel.updateTagsQuestionsRequest(list, position)
                }

                override fun updateNoteQuestions(topicId: String, topicNote: String) {
                    if (controlType == ControlType.Defaulted) return
                    mViewModel.updateNoteQuestionsRequest(topicId, topicNote)
                }

                override fun exportByResTqIdList(
                    exportType: Int,
                    list: MutableList<String>
                ) {
                    this@WrongBookAddTopicsActivity.exportByResTqIdList(exportType, list)
                }
            })
        }
    }

    private fun checkUserHasSelectedQuest(function: (List<String>) -> Unit) {
        // The callback gets a JSON-encoded string, so quotes and the literal null are removed
        // before splitting; e.g. "\"a1,b2\"" gives ["a1","b2"]. With no selection the function is
        // never called and nothing happens.
        binding.webView.evaluateJavascript("javascript:window.getSelectQuestionId()") {
            val questionId = it.replace("\"", "").replace("null", "")
            if (questionId.isNotEmpty()) {
                XLog.d("questionId: $questionId")
                function(questionId.split(","))
            }
        }
    }

    internal fun checkData(page: Int?) {
        // The first call captures bookId, folderId and page; later calls only update current on
        // the same object.
        if (request == null) {
            request = QueryTopicFromBookRequest(
                bookId,
                folderId,
                page
            )
        }
        request?.current = page
        mViewModel.queryTopic(request)
    }

    internal fun exportByResTqIdList(exportType: Int?, topicListId: List<String>) {
        val ids = mutableListOf<String>()
        for (i in topicListId) {
            ids.add(i)
        }

        // An empty list shows a toast and sends no request.
        if (ids.size == 0) {
            ToastUtil.show("请选择题目")
            return
        }

        val exportByResTqIdListRequest =
            ExportRequest(
                exportType = exportType,
                resTqIds = ids,
                subjectId = subjectId,
                subjectName = subjectName
            )
        // The result comes back through wrongBookExportResponse, which opens the export screen.
        mViewModel.exportRequest(exportByResTqIdListRequest)
    }

    private fun checkControlLayout() {
        when (controlType) {

            // The listener is detached while the checkbox is cleared, so unchecking does not send
            // toggleAll(false) to the page on top of handleCancelEdit.
            ControlType.Defaulted -> {
                binding.allChecked.setOnCheckedChangeListener(null)
                binding.allChecked.isChecked = false
                binding.allChecked.setOnCheckedChangeListener(allCheckedListener)
                binding.allCheckedAndCancelTV.gone()
                binding.exportBtn.visible()
                binding.handleBtn.visible()
                binding.handleBtn.text = "加入错题本"
                // Re-enabled here because add and export mode may have left it disabled.
                binding.handleBtn.isEnabled = true
                binding.webView.executeCtbJavascript("handleCancelEdit")
            }

            ControlType.Export -> {
                binding.allCheckedAndCancelTV.visible()
                binding.exportBtn.gone()
                binding.handleBtn.visible()
                binding.handleBtn.text = "导出题目"
                binding.webView.executeCtbJavascript(
                    "addHandle",
                    mutableMapOf("type" to "export")
                )
            }

            ControlType.AddWrongBook -> {
                binding.allCheckedAndCancelTV.visible()
                binding.exportBtn.gone()
                binding.handleBtn.visible()
                binding.handleBtn.text = "加入错题本"
                // Add mode starts disabled until the page reports a selection through
                // updateCheckedQuestions.
                changeHandlerBtnBackground(0)
                binding.webView.executeCtbJavascript(
                    "addHandle",
                    mutableMapOf("type" to "add")
                )
            }
        }
    }

    /** 已加载题目，按题目id索引 */
    private val loadData = linkedMapOf<String, WrongBookTopicListItem>()

    private fun handleRequest() {
        // Logged-out users are sent to login with the action pending; onResume retries it.
        if (!userService.isLogin) {
            AppRouter.openPath(
                this,
                "/login?needBack=1"
            )
            autoAddWrongBook = true
            return
        }

        when (controlType) {
            ControlType.Export -> {
                checkUserHasSelectedQuest { list ->
                    WrongBookSensorsService.buttonOperate("导出", "已选择题目", "点击")
                    // The dialog gets the selected IDs through TopicsSelectedPosition, which is
                    // built for this activity.
                    WrongBookSelectedTypeDialog(this).apply {
                        selectPosition = TopicsSelectedPosition(this@WrongBookAddTopicsActivity, list)
                    }.show()
                }
            }

            ControlType.AddWrongBook -> {
                checkUserHasSelectedQuest {
                    WrongBookSensorsService.buttonOperate("添加", "已选择题目", "点击")
                    topicSaveBookRequest(it)
                }
            }

            else -> XLog.e("unknown ControlType")
        }
    }

    /**
     * Holds the IDs of the last save until topicSaveBookResponse hands them to the page.
     */
    private val saveTopicIds = arrayListOf<String>()
    /** 添加错题本 */
    private fun topicSaveBookRequest(list: List<String>) {
        saveTopicIds.clear()
        saveTopicIds.addAll(list)
        val topicSaveBookRequest = mutableListOf<TopicSaveBookItem>()

        // Selected IDs not found in loadData are dropped, so only questions loaded in this chapter
        // can be saved.
        for (i in list) {
            val item = loadData[i]
            item?.let {
                topicSaveBookRequest.add(TopicSaveBookItem(it.bookSource, it.bookSourceTree, it.tqModule?.topicId))
            }
        }

        // If no selected ID matched a loaded question, a toast is shown and no request is sent.
        if (topicSaveBookRequest.size == 0) {
            ToastUtil.show("请选择题目")
            return
        }

        val request = TopicSaveBookRequest(
            grade = gradeName,
            gradeId = gradeId,
            resMainId = bookId,
            subject = subjectName,
            subjectId = subjectId,
            tqList = topicSaveBookRequest
        )

        mViewModel.topicSaveBookRequest(request)

        // The tracking lists are built from the items actually sent, skipping null IDs and
        // sources, so number matches the saved count.
        var topicIds = mutableListOf<String>()
        var bookSources = mutableListOf<String>()
        for (i in topicSaveBookRequest) {
            i.resTqId?.let {
                topicIds.add(it)
            }
            i.bookSource?.let {
                bookSources.add(it)
            }
        }
        WrongBookSensorsService.traceEventWithRequestServer(
            "add_exercise",
            mutableMapOf(
                Pair("isNewVersion", true),
                Pair("source", "手动添加"),
                Pair("topicIdList", topicIds),
                Pair("topicDetail", bookSources),
                Pair("number", topicIds.size),
                Pair("bookName", bookName)
            ),
            mutableMapOf(
                Pair("bookId", bookId), Pair("eventType", "add_exercise")
            )
        )
    }

    /**
     * Resolved through the router when the activity is constructed, and read on each login check.
     */
    private val userService: UserService = AppRouter.getService(
        UserService::class.java, "/wsUserService"
    )
}
