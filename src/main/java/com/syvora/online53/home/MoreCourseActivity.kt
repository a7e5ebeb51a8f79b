/*
 * Shows the subjects of the user's grade in a four-column grid. initPage gives CourseAdapter the
 * shared subjects list and asks the view model for subjects using the stored grade id. When the
 * answer arrives, subscribeLiveData refills that same list and redraws the grid.
 */
package com.syvora.online53.home

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.online53.databinding.MoreCourseActivityBinding
import com.syvora.online53.home.adapter.CourseAdapter
import com.syvora.online53.home.entity.CourseRequest
import com.syvora.online53.home.entity.CourseResponse
import com.syvora.online53.home.viewmodel.MoreCourseVM
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.wshelper.router.UserPrefs
import router.Route

/** All subjects of the user's grade; a subject opens its book list. */
@Route(path = "/all_subject")
class MoreCourseActivity : BaseActivity<MoreCourseVM, MoreCourseActivityBinding>(MoreCourseActivityBinding::inflate) {

    override val mViewModel: MoreCourseVM by viewModels()

    /**
     * CourseAdapter holds this exact list instance, so it is changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private val subjects = ArrayList<CourseResponse.Subject>()

    override fun initPage() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = CourseAdapter(subjects, this)
        mViewModel.getSubject(CourseRequest().apply { gradeId = UserPrefs.getUserInstance().getGradeId() })
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.subjectsResp) {
            subjects.clear()
            // If the response has no subjects, the grid is emptied rather than keeping the old
            // entries.
            subjects.addAll(it.subjects ?: emptyList())
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
