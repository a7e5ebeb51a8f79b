/*
 * Shows a tabbed pager of practice pages whose tabs come from the view model's practiceHomeConfig,
 * and lets the user switch grade through a dialog. initPage reads the source extra, passes the
 * stored user's grade to changeGrade and wires the grade filter. Each config that
 * practiceHomeConfig then emits drives subscribeLiveData, which removes the old fragments,
 * rebuilds the tab titles and pages, and reopens the previously selected tab by its title. The
 * title and fragment lists are shared by reference with the adapter, so they are cleared and
 * refilled in place.
 */
package com.evvitec.resource.ui.practice

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.helper53.widget.util.TabLayoutHelper
import com.evvitec.resource.databinding.ActivitySummerVacationBinding
import com.evvitec.resource.ui.practice.dialog.SelectGradeDialog
import com.evvitec.resource.ui.practice.plan.PlanFragment
import com.evvitec.resource.ui.practice.subject.SubjectFragment
import com.evvitec.wshelper.router.UserPrefs
import router.Route

/**
 * 暑假练习首页。
 */
@Route(path = "/summer_vacation_practice")
class SummerVacationActivity : BaseActivity<SummerVacationVM, ActivitySummerVacationBinding>(ActivitySummerVacationBinding::inflate) {

    override val mViewModel: SummerVacationVM by viewModels()

    private lateinit var source: String

    private val tabText = mutableListOf<String>()

    private var fragments = mutableListOf<Fragment>()

    private lateinit var adapter: SummerVacationFragmentAdapter

    override fun initPage() {

        // A missing extra becomes an empty string, which is passed on to every page fragment.
        source = intent.getStringExtra(PARAM_SOURCE) ?: ""

        binding.defaultBack.throttleClick { finish() }

        mViewModel.changeGrade(UserPrefs.getUserInstance().gradeId)

        binding.filterText.throttleClick {
            val selectDialog = SelectGradeDialog.newInstance(mViewModel.userGradeId.value ?: "") { data ->
                data?.let {
                    if (tabText.isNotEmpty()) {
                        // Saves the current tab's title before the grade changes, so the rebuilt
                        // pager can reopen the same tab; this is skipped when there are no tabs,
                        // since indexing an empty list would throw.
                        mViewModel.userSelectTab.value = tabText[binding.viewPager.currentItem]
                    }
                    mViewModel.changeGrade(it.gradeId)
                }
            }
            selectDialog.show(supportFragmentManager, "SelectGradeDialog")
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.practiceHomeConfig) {
            // Removes every fragment the manager holds and commits synchronously, so the new
            // adapter creates fresh pages instead of finding pages from the previous config.
            if (supportFragmentManager.fragments.size > 0) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                supportFragmentManager.fragments.forEach { fragmentTransaction.remove(it) }
                fragmentTransaction.commitNow()
            }

            tabText.clear()
            fragments.clear()

            // The adapter holds these same list instances, so the entries added below reach it
            // once notifyDataSetChanged runs.
            adapter = SummerVacationFragmentAdapter(supportFragmentManager, fragments, tabText)
            binding.viewPager.adapter = adapter

            tabText += it.tabList.map { v->v.tabName }

            val instance = mViewModel.userGradeId.value ?: ""

            fragments += it.tabList.map { v ->
                if (v.subjectId == "0") {
                    PlanFragment.newInstance(instance, "0", source)
                } else {
                    SubjectFragment.newInstance(instance, v.subjectId, v.tabName, source)
                }
            }

            TabLayoutHelper.setupMagicIndicatorInHome(binding.tabLayout, binding.viewPager, tabText)

            adapter.notifyDataSetChanged()

            // Marks the last grade entry that matches the current grade as selected, and shows its
            // name on the filter.
            val lastOrNull = it.gradeList.lastOrNull { v -> v.gradeId == mViewModel.userGradeId.value }

            lastOrNull?.let { v ->
                v.selected = true
                binding.filterText.text = v.newGradeName
            }

            // Falls back to the first tab when the saved title is not among the new titles, for
            // example when it is null on first load.
            binding.viewPager.currentItem = if (tabText.contains(mViewModel.userSelectTab.value)) tabText.indexOf(mViewModel.userSelectTab.value) else 0
        }
    }

    /**
     * 当前选择的年级。
     */
    fun currentUserGrade(): String = mViewModel.userGradeId.value ?: ""

    /**
     * Page count and titles are read from the activity's lists by index, so both lists must stay
     * the same length.
     */
    inner class SummerVacationFragmentAdapter(fm: FragmentManager, private val fragments: MutableList<Fragment>, private val tabText: MutableList<String>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabText[position]
        }
    }

    companion object {
        const val PARAM_SOURCE = "source"
    }
}
