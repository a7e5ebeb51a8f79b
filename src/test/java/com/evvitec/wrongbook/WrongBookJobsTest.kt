/*
 * Runs the wrong-question book's screens and view models under Robolectric against the local
 * BackendServer, with one signed-in user per test. signIn puts the session token in the
 * companion's token, and the App's OkHttp interceptor adds it to every request the app's view
 * models make. Replies arrive asynchronously, so after each request or tap the tests call settle,
 * which keeps running AppHost.idle until a LiveData value or a view state shows up. save adds
 * questions of book b101 to the user's wrong book and returns its id, which later requests and
 * routes use, and topics reads that book's question ids back. Screens are opened by route through
 * open and next or built directly, and several tests recreate them to check what a rotation keeps.
 */
package com.evvitec.wrongbook

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.viewpager.widget.ViewPager
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.syvora.online53.AppHost
import com.syvora.online53.wrong.WrongBookExportReadActivity
import com.syvora.online53.wrong.WrongBookFilterActivity
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.online53.wrongbook.helper.TopicHelper
import com.syvora.online53.wrongbook.ui.SelectTopicActivity
import com.syvora.online53.wrongbook.ui.SelectWrongBookTemplateActivity
import com.syvora.online53.wrongbook.ui.WrongBookListActivity
import com.syvora.online53.wrongbook.ui.WrongBookResourceActivity
import router.ServiceRouter
import java.io.File
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.wrongbook.model.BookRequireFeedbackReq
import com.evvitec.wrongbook.model.BookRequireSubmitReq
import com.evvitec.wrongbook.model.ExportRequest
import com.evvitec.wrongbook.model.KnowledgeRequest
import com.evvitec.wrongbook.model.QueryTopicFromBookRequest
import com.evvitec.wrongbook.model.TopicSaveBookItem
import com.evvitec.wrongbook.model.TopicSaveBookRequest
import com.evvitec.wrongbook.model.WrongBookTopicListRequest
import com.evvitec.wrongbook.model.WrongBooksRequest
import com.evvitec.wrongbook.ui.fragment.DeletePageShowListener
import com.evvitec.wrongbook.ui.fragment.WrongTopicConstants
import com.evvitec.wrongbook.ui.fragment.WrongTopicInputOutputFragment
import com.evvitec.wrongbook.ui.WrongBookAddBookActivity
import com.evvitec.wrongbook.ui.WrongBookDetailActivity
import com.evvitec.wrongbook.ui.WrongBookKnowledgeQuestionActivity
import com.evvitec.wrongbook.ui.owner.BookTypeFragment
import com.evvitec.wrongbook.ui.owner.WrongBookFragment
import com.evvitec.wrongbook.ui.owner.WrongBookHomeActivity
import com.evvitec.wrongbook.view.QuestionView
import com.evvitec.wrongbook.viewModel.BookRequireFeedbackVM
import com.evvitec.wrongbook.viewModel.KnowledgePointViewModel
import com.evvitec.wrongbook.viewModel.WrongBookDetailViewModel
import com.evvitec.wrongbook.viewModel.WrongBookViewModel
import com.evvitec.wrongbook.viewModel.WrongTopicViewModel
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The wrong-question book's jobs against the back-end stand-in: finding a textbook, asking for a
 * missing one, adding a book's questions (with tags and notes), the wrong-book tab, reviewing one
 * wrong book by folder, source and knowledge point, one question's detail, and export to PDF.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox, so the network singletons configured here stay here.
@Config(application = WrongBookJobsTest.App::class, instrumentedPackages = ["com.evvitec.wrongbook", "com.tencent.mmkv"])
class WrongBookJobsTest {

    /** The network set-up the app's configuration gives: the gateway root and the AUTH-TOKEN header. */
    class App : BaseApplication() {
        /**
         * Toasts are set up here so screens can show them; two tests read the latest toast's text
         * back through ShadowToast.
         */
        override fun onCreate() {
            super.onCreate()
            com.hjq.toast.ToastUtils.init(this)
        }

        /**
         * The app's network layer takes its base URL from this configuration. Each getter calls
         * BackendServer.rootUrl() whenever it is read, so requests go to the server setUp started
         * for the current test.
         */
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            // The header is built from the companion's token at the moment each request is sent,
            // so a sign-in partway through a test applies to the next call. Before any sign-in the
            // token is "", so the header reads just "Bearer ".
            okHttpConfigCallback = { builder ->
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("AUTH-TOKEN", "Bearer $token").build())
                }
            }
            // Gson turns the server's JSON replies into the response models the view models
            // expose.
            retrofitConfigCallback = { it.addConverterFactory(GsonConverterFactory.create()) }
        }
    }

    /**
     * Each test starts the server and clears the token, so a test that never signs in sends no
     * user's token.
     */
    @Before
    fun setUp() {
        BackendServer.start(0)
        token = ""
    }

    /**
     * Signs in the way the login page does. sendCode makes the server hold a code for the phone,
     * pendingCode reads that code straight from the server's store, and loginByPhone trades it for
     * a session. If any of the data, token or token string is missing, the !! chain fails the test
     * right here.
     */
    private fun signIn(phone: String) {
        // Each test passes a different phone, so the wrong books it reads hold only what that test
        // saved, which the .single() reads later rely on.
        token = runBlocking {
            val model = LoginModel()
            model.sendCode(phone, null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)).data!!.token!!.token
        }
    }

    /**
     * Checks done for up to 10 seconds, calling AppHost.idle and sleeping 5 ms between checks so
     * replies from the network threads can be delivered. On timeout it returns without failing,
     * and the assertion or !! after it reports the failure. When the condition depends only on the
     * clock, as in two tests, it just keeps the app running for that long.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    /** Adds questions of book b101 (math) to my wrong book, as the add-questions page does. */
    private fun save(vararg picks: Pair<String, String>): String {
        // Each pick is a pair of question id and section name, mapped to TopicSaveBookItem(book
        // name, section, question). For example, save("q1" to "1.1 正数和负数") sends one item for q1
        // under that section. The grade 七年级 with id "27", book b101 and subject 数学 with id "2" are
        // fixed.
        val vm = WrongBookDetailViewModel()
        vm.topicSaveBookRequest(
            TopicSaveBookRequest("七年级", "27", "b101", "数学", "2",
                picks.map { TopicSaveBookItem("53天天练 七年级数学上册", it.second, it.first) }.toMutableList())
        )
        // The reply carries the wrong book's id, and the !! fails if it has none. Saving again for
        // the same user returns the same id, as bookQuestionsAreChosen asserts.
        settle { vm.topicSaveBookResponse.value != null }
        return vm.topicSaveBookResponse.value!!.id!!
    }

    /**
     * Returns the question ids that a wrong-book list request yields. In these tests the sixth
     * argument selects the filter: 1 with a book and folder, 2 with a source type, 3 with none,
     * and 4 with a list of ids. The last argument is always 1.
     */
    private fun topics(request: WrongBookTopicListRequest): List<String> {
        val vm = WrongTopicViewModel()
        vm.wrongBookTopicList(request)
        settle { vm.wrongTopicResponse.value != null }
        return vm.wrongTopicResponse.value!!.wrongBookDetailList!!.map { it.tqModule!!.topicId!! }
    }

    /**
     * Two math questions saved from one book should give one row on the book tab. A later English
     * question should add a second row once the refresh event is posted.
     */
    @Test
    fun wrongBookTabShowsMyWrongBookOfEachSubject() {
        signIn("13900000001")
        save("q1" to "1.1 正数和负数", "q2" to "1.1 正数和负数")
        // setup() takes the activity through create, start and resume, so its fragment manager has
        // the tab's fragment attached.
        val activity: FragmentActivity = Robolectric.buildActivity(WrongBookHomeActivity::class.java).setup().get()
        settle { activity.supportFragmentManager.fragments.isNotEmpty() }
        // the tab opens on "真题"; the user turns to "图书"
        (activity.supportFragmentManager.fragments.single() as WrongBookFragment).binding.vpContent.currentItem = 0
        var list: RecyclerView? = null
        // The book pages are child fragments of the tab's fragment. The one whose arguments hold
        // type 0 is picked, and its root view is used as the list. list is assigned inside the
        // lambda, so the most recent find is kept after the wait ends.
        settle {
            val pages = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            list = pages.filterIsInstance<BookTypeFragment>().firstOrNull { it.arguments?.getInt("type") == 0 }?.view as RecyclerView?
            (list?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(1, list!!.adapter!!.itemCount)
        // an English question added elsewhere shows once the grade refresh is posted
        val english = WrongBookDetailViewModel()
        english.topicSaveBookRequest(TopicSaveBookRequest("七年级", "27", "b201", "英语", "3",
            mutableListOf(TopicSaveBookItem("53天天练 七年级英语上册", "Unit 1", "q4"))))
        settle { english.topicSaveBookResponse.value != null }
        // The list is expected to reload on this bus event, growing from 1 row to 2.
        com.syvora.bus.BusUtils.post("action_refresh_grade")
        settle { list!!.adapter!!.itemCount == 2 }
        assertEquals(2, list!!.adapter!!.itemCount)
        // The same data read straight from the view model: one wrong book per subject in this
        // order, with 2 math questions and 1 English question.
        val books = WrongBookViewModel()
        books.loadMyWrongBook(0)
        settle { books.myWrongBookLiveData().value != null }
        val mine = books.myWrongBookLiveData().value!!.result!!
        assertEquals(listOf("数学" to 2, "英语" to 1), mine.map { it.subject to it.wrongTopicCount })
    }

    @Test
    fun wrongBookTabTitlesFollowThePhonesFontSize() {
        // The scale is set before the activity is built, so the activity's resources pick it up.
        RuntimeEnvironment.setFontScale(1.3f)
        val activity: FragmentActivity = Robolectric.buildActivity(WrongBookHomeActivity::class.java).setup().get()
        settle { activity.supportFragmentManager.fragments.isNotEmpty() }
        val bar = (activity.supportFragmentManager.fragments.single() as WrongBookFragment).binding.ztbTabBar
        // shown searches the whole tab bar for the visible TextView reading 真题, wherever it is
        // nested.
        val tab = shown(bar, "真题") as TextView
        // the selected tab's 12 sp, at the font size the user set
        assertEquals((12 * tab.resources.displayMetrics.density * 1.3f).toInt().toFloat(), tab.textSize, 0f)
    }

    @Test
    fun textbookIsFoundByGradeSubjectAndEdition() {
        // MMKV has to be initialised before UserPrefs stores the grade that the page reads.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        UserPrefs.getUserInstance().setGradeId("27")
        // The page opens on subject "3". The assertion below finds 英语 selected at row 1 of the
        // subject list.
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongBookAddBookActivity::class.java).putExtra("subjectId", "3")
        val page = Robolectric.buildActivity(WrongBookAddBookActivity::class.java, intent).setup().get()
        val books = page.findViewById<RecyclerView>(R.id.booksRecyclerView)
        settle { (books.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, books.adapter!!.itemCount)
        // the subject asked for stands picked in its selected colour
        val english = row(page.findViewById(R.id.subjectRecyclerView), 1).findViewById<TextView>(R.id.subjectNameTV)
        // 0xFFFF6839 is the selected colour here and in the filter-dialog test below, where
        // 0xFF333333 is the plain one.
        assertEquals("英语" to 0xFFFF6839.toInt(), english.text.toString() to english.currentTextColor)

        val vm = WrongBookViewModel()
        vm.bookFilter()
        settle { vm.searchFilter.value != null }
        // Grade "27" offers 数学 and 英语, in that order.
        assertEquals(listOf("数学", "英语"), vm.searchFilter.value!!.gradeToSubjectsMap!!["27"]!!.map { it.subjectName })
        // With subject "3" and edition year "2024", only book b201 is found.
        vm.wrongBooks(WrongBooksRequest("27", null, "3", null, "2024", 1))
        settle { vm.wrongBooks.value != null }
        assertEquals(listOf("b201"), vm.wrongBooks.value!!.map { it.bookId })
        vm.wrongBooks(WrongBooksRequest("27", null, "3", null, "2019", 1))
        // The value is already non-null from the previous call, so this waits for it to turn
        // empty: no book matches a 2019 edition.
        settle { vm.wrongBooks.value!!.isEmpty() }
        assertTrue(vm.wrongBooks.value!!.isEmpty())
    }

    @Test
    fun filterDialogFromTheMenuShowsTheBooksOfTheSubjectPicked() {
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        UserPrefs.getUserInstance().setGradeId("27")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongBookAddBookActivity::class.java).putExtra("subjectId", "3")
        val page = Robolectric.buildActivity(WrongBookAddBookActivity::class.java, intent).setup().get()
        val books = page.findViewById<RecyclerView>(R.id.booksRecyclerView)
        settle { (books.adapter?.itemCount ?: 0) > 0 }
        // The menu icon opens the filter dialog, and getLatestDialog returns the dialog it showed.
        touch(page.findViewById(R.id.menuIV))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val subjects = dialog.findViewById<RecyclerView>(R.id.subjectRv)
        // Both subject rows must be bound before the first one can be touched.
        settle { subjects.childCount == 2 }
        touch(subjects.getChildAt(0))
        // the subject picked stands in its selected colour, the other in the plain one
        val shown = { (0..1).map { (subjects.getChildAt(it) as TextView).let { t -> t.text.toString() to t.currentTextColor } } }
        // shown reads each row's text and colour at call time, so it can be polled here and then
        // compared in full.
        settle { shown()[0].second == 0xFFFF6839.toInt() }
        assertEquals(listOf("数学" to 0xFFFF6839.toInt(), "英语" to 0xFF333333.toInt()), shown())
        // Committing reloads the page's book list, and row 0 then belongs to 数学.
        touch(dialog.findViewById(R.id.commitBtn))
        settle { row(books, 0).findViewById<TextView>(R.id.subjectNameTV).text.toString() == "数学" }
        assertEquals("数学", row(books, 0).findViewById<TextView>(R.id.subjectNameTV).text.toString())
    }

    @Test
    fun missingTextbookIsAskedForOnlyWithAFullChoice() {
        signIn("13900000002")
        val vm = BookRequireFeedbackVM()
        vm.reqGrade()
        vm.reqSubjects()
        settle { vm.respGrade.value != null && vm.respSubjects.value != null }
        val grade = vm.respGrade.value!!.first()
        val subject = vm.respSubjects.value!!.first()
        // The book name and edition are left empty. No reply should come: postResult has to stay
        // null.
        vm.reqSubmitUserRequire(BookRequireSubmitReq(grade.itemId, grade.itemName, "", "", subject.itemId, subject.itemName, "", ""))
        // With a clock-only condition, settle just runs the app for 500 ms, leaving time for any
        // reply to arrive before the null check.
        val until = System.currentTimeMillis() + 500
        settle { System.currentTimeMillis() > until }
        assertNull(vm.postResult.value)
        vm.reqBookNames()
        settle { vm.respBookNames.value != null }
        val serial = vm.respBookNames.value!!.first()
        // The first edition record from this reply is used in the full request.
        vm.reqTextbookVersion(BookRequireFeedbackReq(1, "", 20))
        settle { vm.respTextBookVersion.value != null }
        val v = vm.respTextBookVersion.value!!.records.first()
        // With grade, book name, subject and edition all filled, the server accepts the request
        // and postResult becomes true.
        vm.reqSubmitUserRequire(BookRequireSubmitReq(grade.itemId, grade.itemName, serial.itemId, serial.itemName,
            subject.itemId, subject.itemName, v.itemId, v.itemName))
        settle { vm.postResult.value != null }
        assertEquals(true, vm.postResult.value)
    }

    @Test
    fun bookQuestionsAreChosenAcrossChaptersTaggedAndAdded() {
        signIn("13900000003")
        val vm = WrongBookDetailViewModel()
        vm.bookDetailChapter("b101", "")
        // The book's directory tree has two chapter nodes, f11 and f12.
        settle { vm.bookChaptersLiveData.value != null }
        val chapters = vm.bookChaptersLiveData.value!!.bookDirTree!!.map { it.nodeId }
        assertEquals(listOf("f11", "f12"), chapters)
        vm.queryTopic(QueryTopicFromBookRequest("b101", "f11", 1))
        settle { vm.queryTopicFromBookResponse.value != null }
        // Before anything is saved, both questions of chapter f11 report addState 0.
        assertEquals(listOf(0, 0), vm.queryTopicFromBookResponse.value!!.wrongBookBkTqList.map { it.addState })
        vm.updateTagsQuestionsRequest(mutableListOf("q1"), 2)
        vm.updateNoteQuestionsRequest("q1", "符号看错")
        // This saves q1 and q3. The second save repeats q1 and must return the same wrong book id.
        val wrongBookId = save("q1" to "1.1 正数和负数", "q3" to "1.2 有理数")
        // Adding again keeps one copy of each question
        assertEquals(wrongBookId, save("q1" to "1.1 正数和负数"))
        // An empty folder id queries the whole book, which gives q1, q2 and q3 in that order.
        vm.queryTopic(QueryTopicFromBookRequest("b101", "", 1))
        // The earlier reply had 2 rows, so waiting for 3 makes sure the new reply has arrived.
        settle { vm.queryTopicFromBookResponse.value!!.wrongBookBkTqList.size == 3 }
        // addState is 1 for the saved q1 and q3, and 0 for q2.
        assertEquals(listOf(1, 0, 1), vm.queryTopicFromBookResponse.value!!.wrongBookBkTqList.map { it.addState })
        // q1 appears only once, even though it was saved twice.
        assertEquals(listOf("q1", "q3"), topics(WrongBookTopicListRequest(wrongBookId, null, null, null, null, 3, 1)))
    }

    @Test
    fun wrongBookIsReviewedByFolderSourceAndIdsAndQuestionsAreDeleted() {
        signIn("13900000004")
        // q1 and q2 are in section 1.1, and q3 is in section 1.2.
        val id = save("q1" to "1.1 正数和负数", "q2" to "1.1 正数和负数", "q3" to "1.2 有理数")
        val detail = WrongBookDetailViewModel()
        // Both requests are sent at once, and the wait lasts until both replies are in.
        detail.queryBkDetail(id)
        detail.resTqSource(id)
        settle { detail.queryBkDetailResponse.value != null && detail.resTqSourceResponse.value != null }
        // There is one book folder, whose children are the chapters f11 and f12.
        val book = detail.queryBkDetailResponse.value!!.bookFolders!!.single()
        assertEquals(listOf("f11", "f12"), book.children!!.map { it.id })
        // Filter type 1 with folder f12 returns only q3, the one question saved under 1.2.
        assertEquals(listOf("q3"), topics(WrongBookTopicListRequest(id, "b101", null, "f12", null, 1, 1)))
        val source = detail.resTqSourceResponse.value!!.single().sourceType
        // All three questions share the single source, so filtering by it returns all of them.
        assertEquals(listOf("q1", "q2", "q3"), topics(WrongBookTopicListRequest(id, null, null, null, source, 2, 1)))
        // Filter type 4 returns exactly the ids asked for.
        assertEquals(listOf("q2"), topics(WrongBookTopicListRequest(id, null, listOf("q2"), null, null, 4, 1)))

        val vm = WrongTopicViewModel()
        // Deleting by question id removes q1 and q3, which leaves only q2 in the wrong book.
        vm.deleteTopicByResTqIds(listOf("q1", "q3"))
        settle { vm.deleteTopicByResTqIds.value != null }
        assertEquals(listOf("q2"), topics(WrongBookTopicListRequest(id, null, null, null, null, 3, 1)))
    }

    @Test
    fun correctedQuestionLeavesTheWrongBookAndTheListReloads() {
        signIn("13900000008")
        val id = save("q1" to "1.1 正数和负数", "q2" to "1.1 正数和负数")
        val vm = WrongTopicViewModel()
        // The list reply's first entry, q1, is what the dialog is handed below.
        vm.wrongBookTopicList(WrongBookTopicListRequest(id, null, null, null, null, 3, 1))
        settle { vm.wrongTopicResponse.value != null }
        val first = vm.wrongTopicResponse.value!!.wrongBookDetailList!!.first()
        // A plain FragmentActivity hosts the dialog fragment.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var reloadWith: Int? = null
        // The last argument, 2, is the number the listener is later asserted to receive.
        val dialog = WrongTopicInputOutputFragment.newInstance(WrongTopicConstants.OUTPUT, arrayListOf(first), id,
            DeletePageShowListener { reloadWith = it }, 2)
        dialog.show(activity.supportFragmentManager, "pagerDialog")
        settle { dialog.view != null }
        val buttons = mutableListOf<Button>()
        // collect walks the dialog's view tree depth-first and gathers every Button in it.
        fun collect(v: View) {
            if (v is Button) buttons.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.requireView())
        // first throws if no button reads 已订正.
        buttons.first { it.text == "已订正" }.performClick()
        settle { reloadWith != null }
        // The listener got back the number passed in, and marking q1 corrected removed it from the
        // wrong book.
        assertEquals(2, reloadWith)
        assertEquals(listOf("q2"), topics(WrongBookTopicListRequest(id, null, null, null, null, 3, 1)))
    }

    @Test
    fun knowledgePointsGroupTheWrongQuestions() {
        signIn("13900000005")
        val id = save("q1" to "1.1 正数和负数", "q2" to "1.1 正数和负数", "q3" to "1.2 有理数")
        val vm = KnowledgePointViewModel()
        // type 3 and current 1, as in the other whole-book reads.
        vm.getKnowledgeOutline(KnowledgeRequest().apply { wrongBookId = id; type = 3; current = 1 })
        settle { vm.topicKnowledgeResponse.value != null }
        val points = vm.topicKnowledgeResponse.value!!.knowlRspOutlineList
        // Knowledge points come in order with their questions: 正数和负数 holds q1 and q2, and 相反数
        // holds q3.
        assertEquals(listOf("正数和负数" to listOf("q1", "q2"), "相反数" to listOf("q3")), points.map { it.knowl to it.resTqIdList })
    }

    @Test
    fun questionDetailShowsAnswerAndAnalysis() {
        signIn("13900000006")
        save("q1" to "1.1 正数和负数")
        val vm = WrongBookViewModel()
        vm.queryTopicDetailInfo("q1", "1")
        settle { vm.queryTopicDetailInfoResponse.value != null }
        val info = vm.queryTopicDetailInfoResponse.value!!
        assertEquals("selection", info.tqModule!!.type)
        assertEquals(listOf("A", "B", "C", "D"), info.tqModule!!.optionList!!.map { it.option })
        assertEquals(listOf("C"), info.correctAnswer)
        assertEquals("53天天练 七年级数学上册", info.tqAffiliatedModule!!.bookSource)
        // The analysis is checked in its HTML form, through exactly one parse entry holding one
        // answer.
        assertTrue(info.tqAnswerParseModule!!.tqAnswerParseList!!.single().tqAnswerList!!.single().analyzeHtml!!.contains("负数"))
        // as the detail page shows it
        val view = QuestionView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // QuestionView gets the same reply the view model gave and fills its answer and source
        // fields from it.
        view.showData(info)
        assertEquals("C", view.findViewById<TextView>(R.id.rightAnswerTV).text.toString())
        assertEquals("53天天练 七年级数学上册", view.findViewById<TextView>(R.id.questionFromTV).text.toString())
    }

    @Test
    fun chosenQuestionsAreExportedAsAPdf() {
        signIn("13900000007")
        save("q1" to "1.1 正数和负数", "q3" to "1.2 有理数")
        val vm = WrongTopicViewModel()
        // The reply holds a file identifier rather than the file itself.
        vm.exportRequest(ExportRequest(1, listOf("q1", "q3"), "2", "数学"))
        settle { vm.wrongBookExportResponse.value != null }
        // A plain client has no interceptor, so the AUTH-TOKEN header is set by hand on the status
        // call.
        val client = OkHttpClient()
        val status = client.newCall(
            Request.Builder().url(BackendServer.rootUrl() + "zs-user-api/wrongBook/my/exportStatus")
                .header("AUTH-TOKEN", "Bearer $token")
                .post("""{"fileIdentifier":"${vm.wrongBookExportResponse.value}"}""".toRequestBody()).build()
        ).execute().body!!.string()
        // The status reply gives the file's address at data.url.
        val url = JSONObject(status).getJSONObject("data").getString("url")
        val pdf = client.newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF survives as text and
        // its markers can be searched. For the stem check, each char becomes four upper-case hex
        // digits: '-' (0x2D) gives "002D" and '3' gives "0033".
        val text = String(pdf, Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-1.4") && text.trimEnd().endsWith("%%EOF"))
        // the second question's stem, "-3的相反数是", in the font's UCS-2 encoding
        assertTrue(text.contains("-3的相反数是".map { "%04X".format(it.code) }.joinToString("")))
    }

    /**
     * A RecyclerView only binds rows it has laid out. Measuring and laying it out at exactly 1080
     * × 1920 px makes the first screenful of rows exist before a view holder is looked up.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** A tap as a user makes it, past the app's double-tap filter. */
    private fun tap(view: View) {
        // AppHost.idleFor(600) runs the app for 600 ms before the click. The click then goes
        // straight to the view's listener, with no touch events involved.
        AppHost.idleFor(600)
        com.evvitec.foundation.util.ClickFilter.lastClickTime = 0
        view.performClick()
    }

    /**
     * Returns the item view at adapter position i after layout. The !! fails if that row lies
     * beyond the laid-out area.
     */
    private fun row(list: RecyclerView, i: Int): View = laidOut(list).findViewHolderForAdapterPosition(i)!!.itemView

    /** The shown view that shows text, in v. */
    private fun shown(v: View, text: String): View? = if (!v.isShown) null else if (v is TextView && v.text.toString() == text) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    /** A finger's tap: a touch (down, then up) at the view's centre, dispatched through its window. */
    private fun touch(view: View) {
        // Unlike tap, the click here arrives as a down and an up at the view's centre through its
        // window, so the view's own touch handling is part of it. The idle afterwards lets the
        // click's effects run.
        AppHost.idleFor(600)
        com.evvitec.foundation.util.ClickFilter.lastClickTime = 0
        com.syvora.online53.AppHost.touch(view)
        AppHost.idle()
    }

    /** Opens a route as the app does and builds the screen it starts. */
    private fun <T : android.app.Activity> open(route: String, screen: Class<T>): T {
        // The router is set up again on every open, before the route goes to AppRouter.
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        // openPath starts the screen through the application, so the started intent is read back
        // in next instead of being returned here.
        AppRouter.openPath(app, route)
        return next(screen)
    }

    private fun <T : android.app.Activity> next(screen: Class<T>): T {
        // nextStartedActivity hands over the started intents one per call, so each call takes a
        // new one. Building with that intent gives the screen the extras the route put in.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Fails the test if the route started some other screen.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Ticks the first question of a section on the question page, and confirms. */
    private fun tickFirstQuestion(page: SelectTopicActivity) {
        // Each section row holds its own RecyclerView of questions, found under the same id inside
        // row 0.
        val sections = page.findViewById<RecyclerView>(com.syvora.online53.R.id.recyclerView)
        settle { (sections.adapter?.itemCount ?: 0) > 0 }
        val questions = row(sections, 0).findViewById<RecyclerView>(com.syvora.online53.R.id.recyclerView)
        // Setting isChecked triggers the box's change listener without any click.
        row(questions, 0).findViewById<CheckBox>(com.syvora.online53.R.id.selected).isChecked = true
        tap(page.findViewById(com.syvora.online53.R.id.confirm))
    }

    /** Each chapter row of the book opened by a finger at the row's centre. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun wrongBookIsBuiltFromABooksResourceTreeAcrossSections() {
        signIn("13900000009")
        // MMKV is initialised first, and clearTopic then empties the selection so the count starts
        // at 0.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        TopicHelper.clearTopic()
        val book = open("/wrong_booklist?id=b101", WrongBookListActivity::class.java)
        val sections = book.findViewById<RecyclerView>(com.syvora.online53.R.id.recyclerView)
        settle { (sections.adapter?.itemCount ?: 0) > 0 }
        // Book b101 has two sections.
        assertEquals(2, sections.adapter!!.itemCount)
        // Native graphics mode lets the screenshot show the screen's drawn pixels.
        AppHost().on(book).screenshot(File("target/start/wrong-book-chapters.png"))
        // For each section in turn: open its resource page, tap that page's first resource, and
        // tick its first question. Section 0 gives q1 and section 1 gives q3, as the final read
        // shows.
        for (i in 0..1) {
            touch(row(sections, i))
            val resources = next(WrongBookResourceActivity::class.java)
            val list = resources.findViewById<RecyclerView>(com.syvora.online53.R.id.recyclerView)
            settle { (list.adapter?.itemCount ?: 0) > 0 }
            tap(row(list, 0))
            tickFirstQuestion(next(SelectTopicActivity::class.java))
        }
        // One tick from each section.
        assertEquals(2, TopicHelper.selectedTopicSize())
        // Saving closes the book page and empties the selection.
        tap(book.findViewById(com.syvora.online53.R.id.saveWrongBook))
        settle { book.isFinishing }
        assertEquals(0, TopicHelper.selectedTopicSize())
        val mine = WrongBookViewModel()
        mine.loadMyWrongBook(0)
        settle { mine.myWrongBookLiveData().value != null }
        // The new user has exactly one wrong book, whose id is passed on as a string.
        assertEquals(listOf("q1", "q3"), topics(WrongBookTopicListRequest(mine.myWrongBookLiveData().value!!.result!!.single().id.toString(), null, null, null, null, 3, 1)))
    }

    /** Signed in with no question ticked, a book's section opened by touch, as the start command taps: the section's page shows 本节练习. */
    private fun sectionOf(phone: String, book: String, title: String): AppHost {
        // Signs in, then clears any ticked questions, before a section is opened by tapping its
        // title.
        signIn(phone)
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        TopicHelper.clearTopic()
        val host = AppHost()
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        // host.open opens the route the way the app does, and host.until keeps waiting until the
        // given text shows on the current screen.
        host.open("/wrong_booklist?id=$book")
        host.until { title in host.texts() }
        host.tap(title)
        host.until { "本节练习" in host.texts() }
        return host
    }

    @Test
    fun aQuestionTickedInASectionsPracticeIsCountedAndSavedBySaveTopic() {
        // by touch: a section, its practice, a question ticked
        val host = sectionOf("13900000014", "b101", "1.1 正数和负数")
        // The section page stays the current screen while the practice page opens and closes on
        // top of it.
        val section = host.current() as WrongBookResourceActivity
        host.tap("本节练习")
        host.until { "Confirm" in host.texts() }
        // "selected" and "confirm" are the check box and button the host taps on the practice
        // page.
        host.tap("selected")
        host.tap("confirm")
        // back on the section, the count of ticked questions shows on the wrong-book button
        assertEquals(section, host.current())
        // The count view must be visible and laid out with a width greater than zero.
        val count = section.findViewById<View>(com.syvora.online53.R.id.wrongBookNum)
        // badge is a private field and its count a private badgeNumber, so both are read by
        // reflection. Renaming either one breaks this test.
        val badge = WrongBookResourceActivity::class.java.getDeclaredField("badge").apply { isAccessible = true }.get(section)
        assertTrue(count.isShown && count.width > 0)
        assertEquals(1, badge.javaClass.getDeclaredField("badgeNumber").apply { isAccessible = true }.get(badge))
        // saveTopic saves the ticked questions and closes the section page.
        host.tap("saveTopic")
        host.until { section.isFinishing }
        val mine = WrongBookViewModel()
        mine.loadMyWrongBook(0)
        settle { mine.myWrongBookLiveData().value != null }
        assertEquals(listOf("q1"), topics(WrongBookTopicListRequest(mine.myWrongBookLiveData().value!!.result!!.single().id.toString(), null, null, null, null, 3, 1)))
    }

    @Test
    fun aSectionsPracticeLongerThanTheScreenKeepsConfirmOnIt() {
        // Unit 1 of book b201 has more questions than fit on the screen, as the wait below checks.
        val host = sectionOf("13800000580", "b201", "Unit 1")
        host.tap("本节练习")
        host.until { "Confirm" in host.texts() }
        val page = host.current() as SelectTopicActivity
        val list = page.findViewById<RecyclerView>(com.syvora.online53.R.id.recyclerView)
        host.until { list.computeVerticalScrollRange() > list.height } // Unit 1's questions run past the screen
        assertTrue("${list.computeVerticalScrollRange()} in ${list.height}", list.computeVerticalScrollRange() > list.height)
        host.tap("selected")
        val confirm = page.findViewById<View>(com.syvora.online53.R.id.confirm)
        // The button's top and bottom, in window coordinates, must both lie within the root view's
        // height, which means it is fully on screen.
        val at = IntArray(2).also { confirm.getLocationInWindow(it) }
        assertTrue(confirm.isShown && at[1] >= 0 && at[1] + confirm.height <= confirm.rootView.height)
        host.tap("confirm")
        // Confirm closes the practice page and leaves one tick in TopicHelper.
        assertTrue(page.isFinishing)
        assertEquals(1, TopicHelper.selectedTopicSize())
    }

    @Test
    fun aQuestionAlreadyInTheWrongBookToastsWhenItsRowsCheckBoxIsTouched() {
        signIn("13800000523")
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        // q1 is already in the wrong book before its section is opened.
        save("q1" to "1.1 正数和负数")
        val host = com.syvora.online53.AppHost()
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        host.open("/wrong_booklist?id=b101")
        host.until { "1.1 正数和负数" in host.texts() }
        host.tap("1.1 正数和负数")
        host.until { "本节练习" in host.texts() }
        host.tap("本节练习")
        host.until { "Confirm" in host.texts() }
        host.tap("selected")
        // The first question of 1.1 is q1, so touching its box shows this toast.
        assertEquals("错题本已保存过此题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBookChaptersRowTappedOnItsTextOpensTheSectionsQuestions() {
        signIn("13900000013")
        // The route names book b101 directly, and the chapters page lists 1.1 正数和负数 among its
        // rows.
        val page = open("/book_chapter?bookId=b101", com.evvitec.wrongbook.ui.WrongBookBookChaptersActivity::class.java)
        var text: View? = null
        // Waits until the row's text view is shown and has a height, because the touch lands at
        // its centre.
        settle { text = shown(page.window.decorView, "1.1 正数和负数"); (text?.height ?: 0) > 0 }
        touch(text!!)
        // The questions page is not built; only the intent it was started with is checked.
        val questions = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.evvitec.wrongbook.ui.WrongBookAddTopicsActivity::class.java.name, questions?.component?.className)
        assertEquals("1.1 正数和负数", questions.getStringExtra("title"))
        // under the name the questions page reads for the wrong book it makes
        assertEquals("数学", questions.getStringExtra("subjectName"))
    }

    @Test
    fun chosenCoverIsShownOnMyWrongBook() {
        signIn("13900000010")
        val id = save("q1" to "1.1 正数和负数")
        // The route carries the wrong book's id, subject and name.
        val page = open("/template?id=$id&subject=数学&name=数学错题本", SelectWrongBookTemplateActivity::class.java)
        val covers = page.findViewById<ViewPager>(com.syvora.online53.R.id.vp_content)
        // Two covers load into the pager.
        settle { (covers.adapter?.count ?: 0) == 2 }
        // the second cover picked by touch in the row of templates
        val templates = page.findViewById<RecyclerView>(com.syvora.online53.R.id.recyclerView)
        // Waits until template 1 is bound, so its item view can be touched.
        settle { templates.findViewHolderForAdapterPosition(1) != null }
        // Touching template 1 moves the pager to cover 1.
        touch(templates.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, covers.currentItem)
        // Confirm saves the cover and closes the page.
        tap(page.findViewById(com.syvora.online53.R.id.confirm))
        settle { page.isFinishing }
        val mine = WrongBookViewModel()
        mine.loadMyWrongBook(0)
        settle { mine.myWrongBookLiveData().value != null }
        // The wrong book's icon now points to the image of the cover picked.
        assertTrue(mine.myWrongBookLiveData().value!!.result!!.single().iconImg!!.endsWith("content/goods/cards.png"))
    }

    @Test
    fun knowledgePointsQuestionsAreExportedWithTheTypeChosenInTheDialog() {
        signIn("13900000012")
        val app = RuntimeEnvironment.getApplication()
        com.tencent.mmkv.MMKV.initialize(app)
        val id = save("q1" to "1.1 正数和负数", "q2" to "1.1 正数和负数")
        // a knowledge point's questions, opened by tapping its row on the wrong book's knowledge tab
        val book = open("/wrong_book_question_list?wrongBookId=$id&subjectId=2&subjectName=数学", WrongBookDetailActivity::class.java)
        // The knowledge tab's fragment holds the list of knowledge points.
        tap(book.findViewById(R.id.knowledgeBtn))
        val points = book.knowledgePointFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { (points.adapter?.itemCount ?: 0) > 0 }
        // The row's title layout takes the tap that opens that point's questions.
        tap(row(points, 0).findViewById(R.id.chapterTitleLayout))
        val page = next(WrongBookKnowledgeQuestionActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.topicRecyclerView)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        val export = page.findViewById<View>(R.id.exportBtn)
        // export is tapped once before any box is ticked, and again after row 0's box is ticked.
        // The dialog checked below is the latest one shown.
        tap(export)
        row(list, 0).findViewById<CheckBox>(R.id.checkBox).isChecked = true
        tap(export)
        // the export type is chosen by its name: each choice shows one, laid out to be tapped
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Waits until foo1 is laid out with a height before the texts are gathered.
        settle { dialog.findViewById<View>(R.id.foo1).height > 0 }
        val shown = mutableListOf<String>()
        // collect gathers the shown texts depth-first, in tree order, which is the order the
        // assertion expects.
        fun collect(v: View) {
            if (v is TextView && v.isShown) shown.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        assertEquals(listOf("题目和答案", "只导出题目", "取消"), shown)
        assertTrue(listOf(R.id.foo1, R.id.foo2, R.id.cancelTV).all { dialog.findViewById<View>(it).height > 0 })
        // Tapping the first choice, foo1, leads to export type 1.
        tap(dialog.findViewById(R.id.foo1))
        var exportPage: Intent? = null
        // The export page starts after the choice is made, so its intent is polled for.
        settle { exportPage = shadowOf(app).nextStartedActivity; exportPage != null }
        assertEquals(WrongBookExportReadActivity::class.java.name, exportPage!!.component!!.className)
        // Only the ticked q1 is sent, with export type 1.
        assertEquals(1 to arrayListOf("q1"), exportPage!!.getIntExtra("exportType", -1) to exportPage!!.getStringArrayListExtra("topicIdList"))
        // the wrong book's subject came with the knowledge point's route
        assertEquals("数学", exportPage!!.getStringExtra("subject"))
    }

    @Test
    fun exportPageDownloadsThePdfShowsItAndOffersSavingAndMailing() {
        signIn("13900000011")
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        save("q1" to "1.1 正数和负数", "q3" to "1.2 有理数")
        val vm = WrongTopicViewModel()
        // The same export as in the PDF test. Its file identifier goes into the page's route.
        vm.exportRequest(ExportRequest(1, listOf("q1", "q3"), "2", "数学"))
        settle { vm.wrongBookExportResponse.value != null }
        val page = open("/export?exportType=1&fileIdentifier=${vm.wrongBookExportResponse.value}&subject=数学", WrongBookExportReadActivity::class.java)
        // Waits until finishLayout is gone, and then the view layout must be visible.
        settle { page.findViewById<View>(com.syvora.online53.R.id.finishLayout).visibility == View.GONE }
        assertEquals(View.VISIBLE, page.findViewById<View>(com.syvora.online53.R.id.viewLayout).visibility)
        // The file is stored as 错题本.pdf in the app's external download directory.
        val pdf = File(page.getExternalFilesDir("download"), "错题本.pdf").readBytes()
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF"))
        // saving it: the system picker is asked for a PDF document of the subject
        tap(page.findViewById(com.syvora.online53.R.id.download))
        // The page starts the picker for a result, and its intent is read from the shadow.
        val pick = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT to "application/pdf", pick.action to pick.type)
        // The suggested file name starts with 53错题本, then the subject, and ends in .pdf.
        assertTrue(pick.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("53错题本数学.*\\.pdf")))
        // e-mailing the file's address
        tap(page.findViewById(com.syvora.online53.R.id.sendEmail))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // a bad address is refused with the dialog's hint
        val hint = dialog.findViewById<TextView>(com.syvora.online53.R.id.hintTv)
        // "pupil@" has nothing after the @, so the positive button shows the hint instead of
        // sending.
        dialog.findViewById<TextView>(com.syvora.online53.R.id.emailEt).text = "pupil@"
        tap(dialog.findViewById(com.syvora.online53.R.id.btnPositive))
        settle { hint.isShown }
        assertTrue(hint.isShown && hint.text.isNotBlank())
        dialog.findViewById<TextView>(com.syvora.online53.R.id.emailEt).text = "pupil@example.org"
        tap(dialog.findViewById(com.syvora.online53.R.id.btnPositive))
        // ViewModelProvider on the page returns the page's own WrongBookVM, whose sendEmailResult
        // the send sets.
        val sent = androidx.lifecycle.ViewModelProvider(page)[WrongBookVM::class.java].sendEmailResult
        settle { sent.value != null }
        assertEquals(true, sent.value)
    }

    @Test
    fun filterPageGivesBackTheGradeSubjectAndEditionChosen() {
        val vm = WrongBookViewModel()
        vm.bookFilter()
        settle { vm.searchFilter.value != null }
        // The filter reply from the view model goes into the intent, with grade 27, subject 3 and
        // edition 人教版 preselected.
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongBookFilterActivity::class.java)
            .putExtra("searchFilterResponse", vm.searchFilter.value!!).putExtra("selectedGradeId", "27")
            .putExtra("gradeToSubject", "3").putExtra("versionId", "人教版")
        val page = Robolectric.buildActivity(WrongBookFilterActivity::class.java, intent).setup().get()
        // Confirming without changes gives back the three choices unchanged.
        tap(page.findViewById(com.syvora.online53.R.id.confirmBtn))
        val chosen = shadowOf(page).resultIntent
        assertEquals(listOf("27", "3", "人教版"), listOf("grade", "gradeToSubject", "version").map { chosen.getStringExtra(it) })
        // another subject: its first edition is not chosen for the user
        val subjects = page.findViewById<RecyclerView>(com.syvora.online53.R.id.xkRecyclerView)
        // Row 0 of the subject list is subject 2. Picking it leaves no edition chosen, so version
        // comes back null.
        tap(row(subjects, 0).findViewById(com.syvora.online53.R.id.gradeNameTV))
        tap(page.findViewById(com.syvora.online53.R.id.confirmBtn))
        assertEquals(listOf("27", "2", null), listOf("grade", "gradeToSubject", "version").map { shadowOf(page).resultIntent.getStringExtra(it) })
    }

    @Test
    fun aMissingBookIsAskedForByPickingEachStepOfTheSheet() {
        val phone = "13800000442"
        // The login is done by hand here, not through signIn, so the user's uuid is kept for the
        // store read at the end.
        val me = runBlocking { LoginModel().run { sendCode(phone, null); loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)).data!! } }
        token = me.token!!.token
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        // Grade 28 with subject 3 has no book, so the empty list shows the request tip.
        UserPrefs.getUserInstance().setGradeId("28")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongBookAddBookActivity::class.java).putExtra("subjectId", "3")
        val page = Robolectric.buildActivity(WrongBookAddBookActivity::class.java, intent).setup().get()
        // no English book for 八年级: the empty list offers the request
        settle { page.findViewById<View>(R.id.actv_feedback_tips)?.isShown == true }
        touch(page.findViewById(R.id.actv_feedback_tips))
        // Touching the tip opens the sheet under this tag.
        val sheet = page.supportFragmentManager.findFragmentByTag("BookRequireFeedbackFragment")!!
        // edition, grade, subject, then book name, each a row tapped once its list has come
        for (pick in listOf("人教版", "八年级", "英语", "53天天练")) {
            // The next pick's text only appears once the previous pick has loaded its list, so
            // each pick waits for it.
            settle { shown(sheet.requireView(), pick) != null }
            touch(shown(sheet.requireView(), pick)!!)
        }
        touch(shown(sheet.requireView(), "提交")!!)
        // The sheet is removed once the request succeeds.
        settle { !sheet.isAdded }
        assertEquals("提交图书需求成功！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The server's store holds exactly one request for this user, with the four names picked.
        val asked = BackendServer.store().user(me.bsInfo!!.uuid).list("bookRequests").single()
        assertEquals(listOf("人教版", "八年级", "英语", "53天天练"),
            listOf("versionName", "gradeName", "subjectName", "serialName").map { asked.get(it).asString })
    }

    @Test
    fun aBooksChaptersAreListedOnceAfterThePhoneIsTurned() {
        signIn("13800000917")
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.openPath(app, "/book_chapter?bookId=b101")
        val screen = Robolectric.buildActivity(com.evvitec.wrongbook.ui.WrongBookBookChaptersActivity::class.java,
            shadowOf(app).nextStartedActivity).setup()
        // rows reads through screen.get(), so after recreate it reads the rebuilt activity.
        val rows = { screen.get().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0 }
        settle { rows() > 0 }
        // Book b101 has two chapters.
        assertEquals(2, rows())
        // the phone turned: the page is built again and asks for the chapters again
        screen.recreate()
        // After a second of running, the rebuilt page must still show 2 rows, not a repeated set.
        val until = System.currentTimeMillis() + 1000
        settle { System.currentTimeMillis() > until }
        assertEquals(2, rows())
    }

    @Test
    fun myWrongBookShowsOnePageAfterThePhoneIsTurned() {
        signIn("13900000209")
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.openPath(app, "/wrong_book_index")
        // The activity is built from the intent the route started.
        val screen = Robolectric.buildActivity(WrongBookHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        settle { screen.get().supportFragmentManager.fragments.isNotEmpty() }
        // the phone turned: the page is built again with the wrong book it held
        screen.recreate()
        // After recreate, exactly one WrongBookFragment is attached: the restored one, with no
        // second one added.
        AppHost.idle()
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is WrongBookFragment })
    }

    @Test
    fun theFilterDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() {
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        UserPrefs.getUserInstance().setGradeId("27")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongBookAddBookActivity::class.java).putExtra("subjectId", "3")
        val screen = Robolectric.buildActivity(WrongBookAddBookActivity::class.java, intent).setup()
        // dialogs reads the current activity's fragment manager on every call.
        fun dialogs() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.wrongbook.ui.WrongBookFilterDialog>()
        settle { (screen.get().findViewById<RecyclerView>(R.id.booksRecyclerView).adapter?.itemCount ?: 0) > 0 }
        touch(screen.get().findViewById(R.id.menuIV))
        // The filter dialog is a fragment in the page's fragment manager.
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (its choice went to the old page)
        screen.recreate()
        // The rebuilt page loads its books again before the dialog count is checked.
        settle { (screen.get().findViewById<RecyclerView>(R.id.booksRecyclerView).adapter?.itemCount ?: 0) > 0 }
        // The rebuilt page has no dialog.
        assertEquals(0, dialogs().size)
        touch(screen.get().findViewById(R.id.menuIV))
        // Reopened, the new dialog lists both subjects.
        val subjects = dialogs().single().requireView().findViewById<RecyclerView>(R.id.subjectRv)
        settle { subjects.childCount == 2 }
        assertEquals(2, subjects.childCount)
    }

    /** A wrong book holding q1, its questions' page opened by its route for the signed-in phone. */
    private fun aWrongBooksQuestions(phone: String): Pair<String, org.robolectric.android.controller.ActivityController<WrongBookDetailActivity>> {
        // MMKV is initialised before signing in and saving.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        signIn(phone)
        val id = save("q1" to "1.1 正数和负数")
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.openPath(app, "/wrong_book_question_list?wrongBookId=$id&subjectId=2&subjectName=数学")
        // Returns the id together with the live controller, so callers can recreate the screen and
        // later destroy it.
        return id to Robolectric.buildActivity(WrongBookDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun aWrongBooksQuestionsKeepTheirBookAfterThePhoneIsTurned() {
        val (id, screen) = aWrongBooksQuestions("13900000234")
        // Waits until the question-list fragment is resumed before the screen is recreated.
        settle { screen.get().wrongTopicFragment?.isResumed == true }
        // the phone turned: the page is built again, its questions' pages with the wrong book they held
        screen.recreate()
        AppHost.idle()
        val pages = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.wrongbook.ui.fragment.WrongTopicFragment>()
        assertTrue(pages.isNotEmpty())
        // Every restored WrongTopicFragment holds the same wrong book id as before.
        assertEquals(listOf(id), pages.map { it.wrongBookId }.distinct())
        // The controller is taken through pause, stop and destroy to end the screen.
        screen.pause().stop().destroy()
    }

    @Test
    fun theFolderChoiceOpenWhenThePhoneIsTurnedClosesAndOpensAgain() {
        val app = RuntimeEnvironment.getApplication()
        val screen = aWrongBooksQuestions("13900000277").second
        fun folders() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.wrongbook.ui.fragment.FolderFragment>()
        // byBook opens the view-mode popup from textView and picks 按图书查看 in it, which adds a
        // FolderFragment.
        fun byBook() {
            touch(screen.get().findViewById(R.id.textView))
            touch(AppHost.find(shadowOf(app).latestPopupWindow.contentView, "按图书查看"))
        }
        settle { screen.get().wrongTopicFragment?.isResumed == true }
        byBook()
        assertEquals(1, folders().size)
        // the phone turned: the page is built again, the folder choice gone (its click went with the old page)
        screen.recreate()
        // The rebuilt page's question list must be resumed before the folder count is checked.
        settle { screen.get().wrongTopicFragment?.isResumed == true }
        // After the rebuild, no FolderFragment is restored.
        assertEquals(0, folders().size)
        byBook()
        val books = folders().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { (books.adapter?.itemCount ?: 0) > 0 }
        // There is one book folder, holding the single saved question.
        assertEquals(1, books.adapter!!.itemCount)
        screen.pause().stop().destroy()
    }

    @Test
    fun theChapterDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() {
        signIn("13900000278")
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        // The route opens book b101's questions for subject 2, 数学.
        AppRouter.openPath(app, "/browse_book_question?bookId=b101&subjectId=2&subjectName=数学")
        val screen = Robolectric.buildActivity(com.evvitec.wrongbook.ui.WrongBookAddTopicsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        fun dialogs() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.wrongbook.ui.fragment.WrongBookChapterFragment>()
        // chapterIV opens the chapter dialog fragment.
        touch(screen.get().findViewById(R.id.chapterIV))
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (the chapter it picks went to the old page)
        screen.recreate()
        AppHost.idle()
        // The rebuilt page has no chapter dialog.
        assertEquals(0, dialogs().size)
        touch(screen.get().findViewById(R.id.chapterIV))
        val chapters = dialogs().single().requireView().findViewById<RecyclerView>(R.id.chapterRecyclerView)
        settle { (chapters.adapter?.itemCount ?: 0) > 0 }
        assertTrue(chapters.adapter!!.itemCount > 0)
    }

    companion object {
        @Volatile
        var token: String = ""
    }
}
