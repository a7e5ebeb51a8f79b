/*
 * Shows practice subjects as swipeable tabs, one SubjectFragment per tab, filtered by the user's
 * grade and semester. On start it either reloads straight away using the semester stored in
 * UserPrefs, or first fetches a default grade, which the observer saves and then reloads. Each
 * subjectTabData emission rebuilds the tab names, subject ids and fragments together, so one index
 * refers to the same tab in all three lists, and then picks the page to show. Before a grade
 * change reloads, the grade dialog records the current tab name so that tab can be selected again
 * afterwards.
 */
package com.evvitec.resource.ui.sync

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.evvitec.resource.databinding.ASyncPracticeBinding
import com.evvitec.resource.grade.GradeAdapter
import com.evvitec.resource.grade.GradeSelectorDialog
import com.evvitec.resource.model.Subject
import com.evvitec.resource.model.SyncPracticeSubjectTabListRespVO
import com.evvitec.resource.ui.sync.subject.SubjectFragment
import com.evvitec.wshelper.router.UserPrefs
import router.Route

@Route(path = "/synchronous_practice_home")
class SyncPracticeActivity : BaseActivity<SyncPracticeVM, ASyncPracticeBinding>(
    ASyncPracticeBinding::inflate
) {

    companion object {
        const val PARAM_SUBJECT_ID = "subjectId"
        const val PARAM_SOURCE = "source"
    }

    override val mViewModel: SyncPracticeVM by viewModels()

    // Tab Header List
    internal val tabText = mutableListOf<String>()
    /**
     * Subject id for each tab, at the same index as tabText and fragments.
     */
    private val tabSubjectIds = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private lateinit var adapter: SyncPracticeFragmentAdapter

    /**
     * Subject requested through the intent; getDefaultIndex clears it after its first match, so
     * later reloads do not jump back to it.
     */
    private var subjectId = ""
    private lateinit var source: String

    /**
     * Subject id of the visible page, or an empty string before any tabs have loaded.
     */
    val selectSubject: String
        get() {
            if (tabSubjectIds.isNotEmpty()) {
                return tabSubjectIds[binding.viewPager.currentItem]
            }
            return ""
        }

    /**
     * With tabs [A, B, C] and subjectId B, this returns 1 and clears subjectId, so the next call
     * returns 0. It also returns 0 when nothing matches or the list is empty.
     */
    private fun getDefaultIndex(vo: SyncPracticeSubjectTabListRespVO): Int {
        vo.tabList.forEachIndexed { index, it ->
            if (it.subjectId == subjectId) {
                subjectId = ""
                return index
            }
        }
        return 0
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarLightMode(this, true)
        StatusBarUtil.setTranslucentStatus(this)
        // Passed unchanged into every SubjectFragment.
        source = intent.getStringExtra(PARAM_SOURCE)?:""
        binding.sStatusBarHolder.layoutParams = binding.sStatusBarHolder.layoutParams.apply {
            height = StatusBarUtil.getStatusBarHeight()
        }
        subjectId = intent.getStringExtra(PARAM_SUBJECT_ID) ?: ""
        binding.defaultBack.throttleClick { finish() }
        //加载数据
        if (!UserPrefs.getUserInstance().getSemesterId().isNullOrBlank() && UserPrefs.getUserInstance().getSemesterShortName().isNotEmpty()) {
            // A stored semester lets the reload run at once; otherwise the defaultGradeData
            // observer stores a semester and then calls the same reload.
            mViewModel.changeGradeAndSemester()
        } else {
            mViewModel.getDefaultGrade()
        }
        //切换年级和册数
        binding.filterText.throttleClick {
            GradeSelectorDialog.newInstance(
                showCity = false,
                showSemester = true,
                selectCase = GradeSelectorDialog.SelectCase.SYNC_PRACTICE
            )
                .also {
                    it.listener = (object : GradeSelectorDialog.IGradeSelectorListener {
                        override fun onGradeChanged(selector: GradeAdapter.ItemData.Selector?) {
                            if (tabText.isNotEmpty()){
                                // The tab name is read back in the subjectTabData observer to
                                // restore this page after the reload.
                                mViewModel.userSelectTab.value = tabText[binding.viewPager.currentItem]
                            }
                            binding.filterText.text = UserPrefs.getUserInstance().getGrade() + UserPrefs.getUserInstance().getSemesterShortName()
                            mViewModel.changeGradeAndSemester()
                        }

                        override fun onShowCitySelectorDialog() {}
                    })
                }
                .show(supportFragmentManager, "SelectGradeDialog")
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.gradeTextData) {
            binding.filterText.text = it.toString()
        }
        observe(mViewModel.defaultGradeData) {
            UserPrefs.getUserInstance().also {p->
                p.setSemesterId(it.semester.id)
                p.setSemesterName(it.semester.name)
                p.setSemesterShortName(it.semester.shortName)
            }
            binding.filterText.text = UserPrefs.getUserInstance().getGrade() + UserPrefs.getUserInstance().getSemesterShortName()
            mViewModel.changeGradeAndSemester()
        }
        observe(mViewModel.subjectTabData) {
            // All three lists are cleared and refilled together so their indexes stay aligned.
            tabText.clear()
            tabSubjectIds.clear()
            fragments.clear()

            tabText.addAll(it.tabList.map { tab -> tab.tabName })
            tabSubjectIds.addAll(it.tabList.map { tab -> tab.subjectId })
            fragments.addAll(it.tabList.map { tab ->
                SubjectFragment.newInstance(tab.subjectId, tab.tabName, source)
            })

            adapter = SyncPracticeFragmentAdapter(supportFragmentManager, fragments, tabText)
            binding.viewPager.adapter = adapter

            TabLayoutHelper.setupMagicIndicatorInHome(binding.tabLayout, binding.viewPager, tabText)
            adapter.notifyDataSetChanged()
            // Marks the last tab whose subject id matches userSubjectId as selected.
            it.tabList.findLast {sub-> sub.subjectId == mViewModel.userSubjectId.value }?.selected = true
            // If the user was on "Math" and the new list has "Math" at 2, index is 2. If the name
            // is absent, the intent subject or 0 is used.
            val select = if(tabText.contains(mViewModel.userSelectTab.value)){  tabText.indexOf(mViewModel.userSelectTab.value)  }else -1
            val index = if (select == -1) getDefaultIndex(it) else select
            // With an empty list, tabList[0] would throw, so userSubjectId is left unchanged.
            if (it.tabList.isNotEmpty()) {
                mViewModel.userSubjectId.value = it.tabList[index].subjectId
            }
            binding.viewPager.currentItem = index

        }
    }

    inner class SyncPracticeFragmentAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val tabText: List<String>
    ) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabText[position]
        }

        /**
         * FragmentPagerAdapter tags fragments by item id, so identity-based ids stop fresh
         * fragment instances from being confused with old ones at the same position.
         */
        override fun getItemId(position: Int): Long {
            return System.identityHashCode(fragments[position]).toLong()
        }
    }

}
