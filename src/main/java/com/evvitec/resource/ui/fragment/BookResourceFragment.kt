/*
 * Shows a book-resource home screen with a horizontal subject list, a vertical list of version
 * books, a bookshelf entrance and an optional festivity float view. refreshGradeInfo reads grade
 * and semester from UserSettings and asks both view models for data. It runs on every resume and
 * after the grade dialog reports a change. The LiveData observers then fill the adapters and
 * switch the empty state. Tapping a subject reloads only the book list, which arrives on
 * recommendBookData. The home-index observer writes the returned semester back into UserSettings,
 * so later loads send it.
 */
package com.evvitec.resource.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observeLiveData
import com.evvitec.foundation.ext.singleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.ScreenNameHelper
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.resource.book.searchbook.TypeShowSingleBookInRow
import com.evvitec.resource.selectgrade.ResourceSelectGradeDialog
import com.evvitec.resource.ui.adapter.ResourceHomeSubjectAdapter
import com.evvitec.resource.viewModel.ResourceViewModel
import com.evvitec.wshelper.router.Router
import com.evvitec.wshelper.router.RouterUrls
import com.evvitec.wshelper.router.UserSettings
import com.evvitec.wshelper.router.service.BookVersionAdapter
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import com.evvitec.resource.databinding.FragmentBookResourceBinding
import org.json.JSONObject

/**
 * As a ScreenAutoTracker, SensorsDataAPI takes this screen's URL and properties from getScreenUrl
 * and getTrackProperties.
 */
class BookResourceFragment : BaseFragment<ResourceViewModel, FragmentBookResourceBinding>(FragmentBookResourceBinding::inflate),
    ScreenAutoTracker {

    override val mViewModel: ResourceViewModel by viewModels()

    /**
     * Its data list holds the subject items, and whether that list is empty decides what
     * updateEmptyState shows.
     */
    private val subjectAdapter by lazy { ResourceHomeSubjectAdapter() }
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access is
     * in onViewCreated.
     */
    private val versionAdapter by lazy {
        BookVersionAdapter(
            requireContext(),
            TypeShowSingleBookInRow(requireContext())
        )
    }
    /**
     * Created with a plain constructor rather than through viewModels(), unlike mViewModel.
     */
    private val newestActVm by lazy { NewestActVm() }

    /**
     * When false, onViewCreated hides the back button and re-anchors the grade and semester views
     * to the left.
     */
    private var singlePage = false

    // 阅读资源的类型与来源，加载书目时一并传给 ViewModel
    var readResourceType: String? = null
    var readResourceSource: String? = null

    /**
     * Used both as the tracked screen URL and as the key for looking up the tracked screen name.
     */
    private val routerUrl = RouterUrls.bookResourceUrl()

    companion object {
        private const val KEY_SINGLE_PAGE = "KEY_SINGLE_PAGE"
        // The flag goes into arguments so onViewCreated can read it back from the Bundle.
        fun newInstance(singlePage: Boolean = false): BookResourceFragment = BookResourceFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_SINGLE_PAGE, singlePage) }
        }
    }

    /**
     * Reloads books for one subject with the stored grade and semester; the result arrives on
     * recommendBookData, not homeIndexData.
     */
    private fun loadBooksForSubject(subjectId: String?) {
        val gradeId = UserSettings.getInstance().gradeId
        val semesterId = UserSettings.getInstance().semesterId
        // An empty semester id is sent as null, e.g. "" gives chapterId = null.
        val chapterId = if (semesterId.isNullOrEmpty()) null else semesterId
        mViewModel.loadBooksBySubject(
            gradeId,
            chapterId,
            null,
            subjectId,
            readResourceType,
            readResourceSource,
        )
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // 初始资源页数据
        observeLiveData(mViewModel.homeIndexData) { response ->
            binding.semesterText.text = response.getSemesterRespVo()?.getName()
            // Missing name or id is stored as "", which later loads turn into a null chapter.
            response.getSemesterRespVo()?.let {
                UserSettings.getInstance().semesterName = it.getName() ?: ""
                UserSettings.getInstance().semesterId = it.getId() ?: ""
            }
            binding.gradeText.text = UserSettings.getInstance().gradeName
            binding.searchIcon.singleClick { Router.navigate(requireContext(), "/book53_search") }
            binding.scanIcon.singleClick { openScanPage() }
            val currentSubjectId = response.getSubject()
            // Cleared before refilling so repeated emissions don't stack duplicate subjects.
            subjectAdapter.data?.clear()

            currentSubjectId?.let { list ->
                // 取最后一个被标记为选中的科目
                var selectedIndex = -1
                list.forEach {
                    if (it.getSelected() == true) {
                        selectedIndex = list.indexOf(it)
                    }
                }
                subjectAdapter.setSelectedPosition(selectedIndex)
                subjectAdapter.data?.addAll(list)
                subjectAdapter.notifyDataSetChanged()
            }

            // A null versionBooks keeps the previous book list instead of clearing it.
            response.getVersionBooks()?.let {
                versionAdapter.clear()
                versionAdapter.addData(it)
            }
            response.getMyBookShelf()?.let {
                binding.bookShelfEntranceView.bindBookShelf(childFragmentManager, it)
            }
            // Called after the subject list is refilled, because the empty state is judged on
            // subjects alone.
            updateEmptyState()
        }

        observeLiveData(mViewModel.recommendBookData) { response ->
            response.getVersionBooks()?.let {
                versionAdapter.clear()
                versionAdapter.addData(it)
            }
            // Still judged on subjects, so a subject with no books does not show the empty view.
            updateEmptyState()
        }

        observeLiveData(newestActVm.newestActData) { resp ->
            binding.floatContainer.removeAllViews()
            // The container was emptied first, so it holds at most one float view.
            if (resp.getHasAct()) {
                binding.floatContainer.addView(
                    FestivityFloatView.create(
                        requireContext(),
                        resp.getRouter(),
                        resp.getImageUrl(),
                        true
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        // Re-reading settings on every resume makes grade or semester changes made elsewhere show
        // up here.
        refreshGradeInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusAutoRegister.register(this)

        arguments?.let { args ->
            singlePage = args.getBoolean(KEY_SINGLE_PAGE)
        }
        if (!singlePage) {
            binding.backImage.invisible()
            // leftToLeft = 0 is ConstraintLayout's PARENT_ID, pinning the grade layout to the
            // parent's left edge.
            binding.gradeLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                rightToRight = ConstraintLayout.LayoutParams.UNSET
                leftToLeft = 0
            }
            (binding.semesterText.layoutParams as ConstraintLayout.LayoutParams).apply {
                rightToRight = ConstraintLayout.LayoutParams.UNSET
                // Places the semester text relative to the grade text rather than the parent's
                // right edge.
                leftToLeft = binding.gradeText.id
            }
        }

        // Finishes whatever activity is on top, found through ActivityUtils rather than through
        // this fragment's host.
        binding.backImage.singleClick { ActivityUtils.getTopActivity()?.finish() }
        binding.gradeLayout.singleClick {
            // The dialog only opens when the top activity is a FragmentActivity; otherwise the tap
            // does nothing.
            ActivityUtils.getTopActivity()
                .takeIf { it is FragmentActivity }
                ?.apply {
                    val dialog = ResourceSelectGradeDialog.createInstance()
                    // A grade change re-runs refreshGradeInfo, reloading the home index and the
                    // activity query.
                    dialog.setListener { refreshGradeInfo() }
                    dialog.show((this as FragmentActivity).supportFragmentManager, "ResourceSelectGradeDialog")
                }
        }

        subjectAdapter.setOnSubjectClickListener(object : ResourceHomeSubjectAdapter.OnSubjectClickListener {
            override fun onSubjectClick(item: ResourceHomeSubjectAdapter.SubjectItem?) {
                // indexOf gives -1 when item is null or not in the list.
                subjectAdapter.setSelectedPosition(subjectAdapter.data?.indexOf(item))
                subjectAdapter.notifyDataSetChanged()
                // Only the book list is reloaded for the chosen subject; subjects and semester
                // stay as they are.
                loadBooksForSubject(item?.getUISubjectId())
            }
        })

        binding.subjectRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.subjectRecyclerView.adapter = subjectAdapter
        binding.versionRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.versionRecyclerView.adapter = versionAdapter

        binding.morePushIV.singleClick { Router.navigate(requireContext(), "/book53_search") }
        binding.morePushTV.singleClick { Router.navigate(requireContext(), "/book53_search") }
        binding.moreLayout.singleClick { Router.navigate(requireContext(), "/book53_search") }
    }

    override fun getScreenUrl(): String = routerUrl

    override fun getTrackProperties(): JSONObject {
        // The same looked-up name is sent as both screen name and title.
        val txt = ScreenNameHelper.getScreenName(routerUrl)
        return JSONObject().apply {
            put("\$screen_name", txt)
            put("\$title", txt)
        }
    }

    private fun refreshGradeInfo() {
        binding.gradeText.text = UserSettings.getInstance().gradeName
        binding.semesterText.text = UserSettings.getInstance().semesterName
        val gradeId = UserSettings.getInstance().gradeId
        val semesterId = UserSettings.getInstance().semesterId
        val chapter = if (semesterId.isNullOrEmpty()) null else semesterId
        mViewModel.loadHomeIndex(gradeId, chapter, null, readResourceType, readResourceSource)
        newestActVm.queryNewestAct(gradeId)
    }

    private fun updateEmptyState() {
        // A null or empty subject list hides the lists and the "more" entry and shows the empty
        // view.
        if (subjectAdapter.data.isNullOrEmpty()) {
            binding.emptyView.visible()
            binding.subjectRecyclerView.gone()
            binding.versionRecyclerView.gone()
            binding.moreLayout.gone()
        } else {
            binding.emptyView.gone()
            binding.subjectRecyclerView.visible()
            binding.versionRecyclerView.visible()
            binding.moreLayout.visible()
        }
    }

    private fun openScanPage() {
        // Asks DialogHelper for the camera permission with the given prompt and button texts; its
        // callback opens the scan route.
        DialogHelper.showPermissionDialog(requireActivity(), Manifest.permission.CAMERA,
            "53伴学请求使用相机权限，以便于您能够扫描二维码查看图书资源", "确定", "取消") {
            Router.navigate(requireContext(), "/scan")
        }
    }
}
