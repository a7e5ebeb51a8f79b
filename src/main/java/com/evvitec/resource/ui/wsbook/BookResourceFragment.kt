/*
 * Shows the book resource home screen: grade and semester labels, search and scan buttons, a
 * subject tab strip and a list of recommended books grouped by version. On every resume, checkData
 * reads the current grade and semester from UserPrefs and asks the view model for the home index
 * and the newest activity. The observers in subscribeLiveData then fill the labels, tabs and list
 * from the results. Picking a subject tab requests a recommendation page for that subject, and its
 * result replaces only the book list. checkEmptyView runs after view setup and after each result,
 * switching between the empty state and the content.
 */
package com.evvitec.resource.ui.wsbook

import com.evvitec.wshelper.router.service.BookBase
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.syvora.bus.BusUtils
import com.syvora.util.ActivityStackUtils
import com.syvora.util.StatusBarUtil
import com.syvora.ztablayout.AbsTabSelectChangedListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.PageUrlToNameUtil
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceHomeActivityBinding
import com.evvitec.resource.grade.GradeSelectorDialog
import com.evvitec.resource.model.RecommendBookVersionRespVO
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.FragmentRC
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import org.json.JSONException
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

/**
 * Reports screen views to Sensors analytics through ScreenAutoTracker, using the route below as
 * the screen url.
 */
class BookResourceFragment : BaseFragment<ResourceViewModel, ResourceHomeActivityBinding>(ResourceHomeActivityBinding::inflate), ScreenAutoTracker {

    override val mViewModel: ResourceViewModel by viewModels()
    /**
     * contentAdapter always comes first. bottomAdapter is appended after it only while subjects
     * exist (see checkEmptyView). LazyThreadSafetyMode.NONE skips synchronization, so these
     * adapters must be first touched on a single thread.
     */
    private val concatAdapter by lazy(LazyThreadSafetyMode.NONE) { ConcatAdapter().apply { addAdapter(contentAdapter) } }
    private val contentAdapter by lazy(LazyThreadSafetyMode.NONE) { HotBookAdapter() }
    private val bottomAdapter by lazy(LazyThreadSafetyMode.NONE) { BottomMoreAdapter() }
    private val newestActVm by lazy { NewestActVm() }
    /**
     * Read from the fragment arguments in onViewCreated; decides the header layout and the
     * navigation button.
     */
    private var singlePage: Boolean = false
    /**
     * Passed unchanged to both view model requests; stays null unless a caller sets it before
     * loading.
     */
    var readResourceSource: String? = null
    var readResourceType: String? = null

    private val routerUrl = FragmentRC.INSTANCE.wsBook
    override fun getScreenUrl() = routerUrl

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // Screen name and title both get the page name mapped from the same route.
        return JSONObject().apply {
            val transUrlToName = PageUrlToNameUtil.transformUrlToName(routerUrl)
            put("\$screen_name", transUrlToName)
            put("\$title", transUrlToName)
        }
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        // Reloads on every resume, so a grade or semester changed on another screen shows up on
        // return.
        checkData()
    }

    companion object {
        private const val KEY_SINGLE_PAGE = "KEY_SINGLE_PAGE"

        /**
         * Stores the flag in arguments rather than a field, so the fragment can read it after the
         * system recreates it.
         */
        fun newInstance(singlePage: Boolean = false): BookResourceFragment {
            val bundle = Bundle()
            val bookResourceFragment = BookResourceFragment()
            bundle.putBoolean(KEY_SINGLE_PAGE, singlePage)
            bookResourceFragment.arguments = bundle
            return bookResourceFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusAutoRegister.initWith(this)
        arguments?.run {
            singlePage = getBoolean(KEY_SINGLE_PAGE)
        }

        binding.apply {

            sStatusBarHolder.apply {
                // Sizes the placeholder to the status bar height so the header starts below the
                // bar.
                layoutParams = layoutParams.apply { height = StatusBarUtil.getStatusBarHeight() }
            }

            // In the embedded layout the grade label is anchored to the parent's left instead of
            // the right, and the semester label is placed after it.
            if (!singlePage) {
                with(gradeTV.layoutParams as ConstraintLayout.LayoutParams) {
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    gradeTV.layoutParams = this
                }
                with(ceTV.layoutParams as ConstraintLayout.LayoutParams) {
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                    leftToLeft = binding.gradeTV.id
                }
            }else{
                wttbBar.setNavigationBtn()
            }

            // Finishes whichever activity is on top of the stack, if it is a FragmentActivity.
            wttbBar.setBackClickListener {
                ActivityStackUtils.getTopActivity().run {
                    if(this is FragmentActivity){
                        finish()
                    }
                }
            }

            iTopContainer.wstvSearchBtn.onClick {
                //跳转搜索
                AppRouter.openPath(requireContext(), "/book53_search")
                UnifyEventTracer.traceBtnClick("自主搜索", "点击", "")
            }
            iTopContainer.wstvScanBtn.onClick {
                //跳转扫码
                UnifyEventTracer.traceBtnClick("扫码搜索", "点击", "")
                openScanPage()
            }
            // The semester label forwards to the grade label, so both open the same selector.
            ceTV.onClick {
                gradeTV.performClick()
            }

            gradeTV.onClick {
                ActivityStackUtils.getTopActivity().run {
                    if(this is FragmentActivity){
                        // Shown on the top activity's fragment manager; a grade change comes back
                        // through the "action_refresh_grade" bus tag to checkData.
                        GradeSelectorDialog.newInstance(false, false, true).show(supportFragmentManager, "GradeSelectorDialog")
                    }
                }
            }

            iTopContainer.ztlContainer.setOnTabSelectChangedListener(object : AbsTabSelectChangedListener(){
                override fun onTabSelected(position: Int, tabTitle: String) {
                    // Tab selections are ignored until the home index has loaded.
                    val books = mViewModel.resHomeIndexResponse.value ?: run {
                        return
                    }
                    // The tab position is used directly as an index into the subjects that have a
                    // name; getOrNull ignores a position with no matching subject.
                    val bookInfo = books.subject?.filter { !it.name.isNullOrEmpty() }?.getOrNull(position) ?: run {
                        return
                    }
                    // The result arrives in the recommendBookPageResponse observer.
                    reCheckVersionBook(bookInfo.getUISubjectId())
                }
            })

            versionRecyclerView.adapter = concatAdapter

            iTopContainer.wstvMoreBtn.onClick {
                AppRouter.openPath(requireContext(), "/book53_search")
            }
        }
        // Usually runs before any response exists, so the empty state shows until the first
        // result.
        checkEmptyView()
    }

    private fun openScanPage() {
        // The scan page opens only from the dialog's confirm callback for the camera permission.
        DialogHelper.showPermissionDialog(requireActivity(),android.Manifest.permission.CAMERA,
            "53伴学请求使用相机权限，以便于您能够扫描二维码查看图书资源","确定","取消"){
            AppRouter.openPath(requireContext(),"/scan")
        }
    }

    private fun checkEmptyView() {
        val books = mViewModel.resHomeIndexResponse.value
        // Only subjects decide emptiness: with a null or empty subject list the empty view shows
        // even if versionBooks has items.
        if (books?.subject.isNullOrEmpty()) {
            binding.sflStatusLayout.showEmpty("本年级暂无任何推荐图书", R.mipmap.resource_pic_empty_hot_book)
            if (concatAdapter.adapters.contains(bottomAdapter)) {
                concatAdapter.removeAdapter(bottomAdapter)
            }
        } else {
            binding.sflStatusLayout.showContent()
            if (!concatAdapter.adapters.contains(bottomAdapter)) {
                concatAdapter.addAdapter(bottomAdapter)
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.resHomeIndexResponse) { books->
            binding.ceTV.text = books.semesterRespVo?.name
            books.semesterRespVo?.let {
                // Persisted so that checkData and reCheckVersionBook send this semester later;
                // null fields are stored as "".
                UserPrefs.getUserInstance().semesterName = it.name ?: ""
                UserPrefs.getUserInstance().semesterId = it.id ?: ""
            }
            binding.gradeTV.text = UserPrefs.getUserInstance().currentGrade
            books.subject?.run {
                // Uses the same name filter as the tab names and onTabSelected, so indices line
                // up. Example: [A(false), unnamed(true), B(true)] filters to [A, B], and the last
                // selected gives position 1. If nothing is selected the result is -1.
                val defaultPosition = filter { !it.name.isNullOrEmpty() }.indexOfLast { it.selected ?: false }
                val tebNames = map { it.name ?: "" }.filter { it.isNotEmpty() }
                binding.iTopContainer.ztlContainer.submitList(tebNames, defaultPosition)
            }
            // A null versionBooks leaves the previous list in place.
            books.versionBooks?.run {
                showHotBookList(this)
            }
            books.myBookShelf?.run {
                val myBookShelf = this
                binding.iTopContainer.bookShelfEntranceView.refresh(myBookShelf)
            }
            checkEmptyView()
        }
        // Only the book list changes here; the header labels and tabs stay as the home index set
        // them.
        observe(mViewModel.recommendBookPageResponse) { book->
            book.versionBooks?.run {
                showHotBookList(this)
            }

            checkEmptyView()
        }

        observe(newestActVm.newestActResp){ resp ->
            binding.newestActContainer.removeAllViews()
            //控制最新头部活动的展示
            if(resp.hasAct){
                binding.newestActContainer.addView(FestivityFloatView.create(requireContext(),resp.router, resp.imageUrl,true))
            }
        }
    }

    private fun reCheckVersionBook(subject: String?) {
        mViewModel.recommendBookPage(
            UserPrefs.getUserInstance().currentGradeId,
            UserPrefs.getUserInstance().semesterId.let { if (it.isNullOrEmpty())null else it },
            null,
            subject,
            readResourceType,
            readResourceSource
        )
    }

    private fun showHotBookList(data: List<RecommendBookVersionRespVO>){
        // Flattens versions into one list, each version item followed by its books. Example: V1
        // with b1 and b2, and V2 with b3, gives [V1, b1, b2, V2, b3].
        val allBooks = mutableListOf<BookBase>().apply {
            data.forEach {
                add(it);addAll(it.bookInfos)
            }
        }
        contentAdapter.submitList(allBooks)
    }

    /**
     * Also called by the bus for "action_refresh_grade" after BusAutoRegister.initWith in
     * onViewCreated, so a grade change elsewhere reloads both header and list.
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun checkData() {
        binding.gradeTV.text = UserPrefs.getUserInstance().currentGrade
        binding.ceTV.text = UserPrefs.getUserInstance().semesterName
        val gradeId = UserPrefs.getUserInstance().currentGradeId
        val semesterId = UserPrefs.getUserInstance().semesterId.let { if (it.isNullOrEmpty()) null else it }
        mViewModel.resHomeIndex(gradeId,semesterId,null,readResourceType,readResourceSource)
        // Requires a stored currentGradeId; the non-null assertion throws when it is null.
        newestActVm.getNewestAct(gradeId!!)
    }

}
