/*
 * Shows a filter screen where the user picks a grade, a subject and a textbook version from a
 * SearchFilterResp passed in the launching Intent, and returns the chosen ids as the activity
 * result. fillParams reads the extras first, because initPage builds the grade grid straight from
 * the response and dereferences it with !!. A grade click fills the subject grid from
 * gradeToSubjectsMap and clears the versions. A subject click fills the version grid from
 * bkVersionsMap. checkInitData replays the incoming preselection through these listeners, so they
 * must be installed before it runs, and checkNoDataView then swaps each empty grid for a message.
 */
package com.syvora.online53.wrong

import android.content.Intent
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.syvora.online53.R
import com.syvora.online53.databinding.WrongBookFilterActivityBinding
import com.syvora.online53.home.adapter.SearchFilterVersionAdapter
import com.syvora.online53.home.adapter.SearchFilterXkAdapter
import com.syvora.online53.utils.onClick
import com.syvora.online53.wrong.adapter.WrongBookFilterGradeAdapter
import com.syvora.online53.wrong.viewmodel.WrongBookVM
import com.syvora.util.StatusBarUtil
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.model.Grade
import com.evvitec.wrongbook.model.SearchFilterResp
import com.evvitec.wrongbook.model.Subject
import com.evvitec.wrongbook.model.VersionEntity

import router.Route

@Route(path = "/search_wrong_book_filter")
class WrongBookFilterActivity : BaseAppActivity<WrongBookVM, WrongBookFilterActivityBinding>(WrongBookFilterActivityBinding::inflate) {
        /**
         * The three adapters are lateinit and only assigned in initPage, so every method that
         * touches them must run after the adapters are assigned there.
         */
        private lateinit var gradeAdapter: WrongBookFilterGradeAdapter
        private lateinit var searchFilterXkAdapter: SearchFilterXkAdapter
        private lateinit var searchFilterVersionAdapter: SearchFilterVersionAdapter
        private var searchFilterResponse: SearchFilterResp? = null
        private var selectedGradeId: String = ""
        private var gradeToSubject: String = ""
        private var versionId: String = ""
        /**
         * Holds the version list loaded by the last subject click; it is replaced by an empty list
         * when the map has no entry for that subject.
         */
        private var foo: List<VersionEntity>? = null
        /**
         * Every close path, including confirm and tapping the background, goes through here and so
         * plays the same exit animation.
         */
        override fun finish() {
                super.finish()
                overridePendingTransition(R.anim.transluncent_enter, R.anim.translucent_exit)
        }
        private fun checkInitData() {
                //初始化数据
                gradeAdapter.getFilterGradeOnClickListener()?.onClick(gradeAdapter.selectContent)
                for (item in searchFilterResponse!!.grades) {
                        if (selectedGradeId == item.gradeId) {
                                // contains and indexOf rely on equality with the response's grade
                                // objects, so the highlight is only moved when a matching item is
                                // in the adapter.
                                if (gradeAdapter.data!!.contains(item)) {
                                        gradeAdapter.setSelectPosition(gradeAdapter.data!!.indexOf(item))
                                }
                                // Invoking the listener loads this grade's subjects, so the
                                // subject lookup below finds them in searchFilterXkAdapter.
                                gradeAdapter.getFilterGradeOnClickListener()?.onClick(item)
                                val gradeToSubjectsMap = searchFilterResponse?.gradeToSubjectsMap
                                if (searchFilterResponse != null && gradeToSubjectsMap != null) {
                                        gradeToSubjectsMap[item.gradeId]?.let {
                                                for (subject in it) {
                                                        if (subject.subjectId == gradeToSubject) {
                                                                if (searchFilterXkAdapter.data.contains(subject)) {
                                                                        searchFilterXkAdapter.setSelectPosition(searchFilterXkAdapter.data.indexOf(subject))
                                                                }
                                                                searchFilterXkAdapter.filterGradeOnClickListener?.onClick(subject)
                                                                val bkVersionsMap = searchFilterResponse!!.bkVersionsMap
                                                                // Versions are keyed by grade and subject joined
                                                                // with "$"; for example, subjectGrade "7" and
                                                                // subjectId "2" look up "7$2".
                                                                val versionEntities = bkVersionsMap?.get(subject.subjectGrade + "$" + subject.subjectId)
                                                                // An absent versionId extra was stored as an empty
                                                                // string, so in that case no version is preselected.
                                                                if (versionId.isNotEmpty() && versionEntities != null) {
                                                                        for (versionEntity in versionEntities) {
                                                                                if (versionId == versionEntity.bkVersionId) {
                                                                                        searchFilterVersionAdapter.setSelectPosition(versionEntity)
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                // Redraws all three grids after their selection positions have changed.
                gradeAdapter.notifyDataSetChanged()
                searchFilterXkAdapter.notifyDataSetChanged()
                searchFilterVersionAdapter.notifyDataSetChanged()
        }

        private fun fillParams() {
                searchFilterResponse = intent.getSerializableExtra("searchFilterResponse") as SearchFilterResp?
                selectedGradeId = intent.getStringExtra("selectedGradeId") ?: ""
                gradeToSubject = intent.getStringExtra("gradeToSubject") ?: ""
                versionId = intent.getStringExtra("versionId") ?: ""
        }

        private fun checkNoDataView() {
                // When the subject list is empty the grid is hidden and its placeholder text
                // shown; otherwise the reverse. Visibility is only written when it differs.
                if (searchFilterXkAdapter.data.size == 0) {
                        if (binding.xkRecyclerView.visibility != View.GONE) {
                                binding.xkRecyclerView.visibility = View.GONE
                        }
                        if (binding.noXkTxT.visibility != View.VISIBLE) {
                                binding.noXkTxT.visibility = View.VISIBLE
                        }
                } else {
                        if (binding.xkRecyclerView.visibility != View.VISIBLE) {
                                binding.xkRecyclerView.visibility = View.VISIBLE
                        }
                        if (binding.noXkTxT.visibility != View.GONE) {
                                binding.noXkTxT.visibility = View.GONE
                        }
                }
                if (searchFilterVersionAdapter.data.size == 0) {
                        if (binding.versionRecyclerView.visibility != View.GONE) {
                                binding.versionRecyclerView.visibility = View.GONE
                        }
                        //是否已选择科目
                        if (searchFilterXkAdapter.selectContent != null) {
                                binding.noVersionTxT.text = "\u2f17分抱歉，没有相关版本信息"
                        } else {
                                binding.noVersionTxT.text = "还未选择科目信息"
                        }
                        if (binding.noVersionTxT.visibility != View.VISIBLE) {
                                binding.noVersionTxT.visibility = View.VISIBLE
                        }
                } else {
                        if (binding.versionRecyclerView.visibility != View.VISIBLE) {
                                binding.versionRecyclerView.visibility = View.VISIBLE
                        }
                        if (binding.noVersionTxT.visibility != View.GONE) {
                                binding.noVersionTxT.visibility = View.GONE
                        }
                }
        }
        override fun initPage() {
                StatusBarUtil.setTranslucentStatus(this)
                fillParams()
                // Each of the three grids uses three columns.
                binding.gradeRecyclerView.setLayoutManager(GridLayoutManager(this, 3))
                gradeAdapter = WrongBookFilterGradeAdapter(searchFilterResponse!!.grades)
                binding.gradeRecyclerView.setAdapter(gradeAdapter)
                binding.xkRecyclerView.setLayoutManager(GridLayoutManager(this, 3))
                // Subjects and versions start empty and are filled only by the click listeners.
                searchFilterXkAdapter = SearchFilterXkAdapter(ArrayList<Subject>())
                binding.xkRecyclerView.setAdapter(searchFilterXkAdapter)
                binding.versionRecyclerView.setLayoutManager(GridLayoutManager(this, 3))
                searchFilterVersionAdapter = SearchFilterVersionAdapter(ArrayList<VersionEntity>(), this)
                binding.versionRecyclerView.setAdapter(searchFilterVersionAdapter)
                gradeAdapter.setFilterGradeOnClickListener { grade ->
                        val gradeToSubjectsMap = searchFilterResponse?.gradeToSubjectsMap
                        // Looks up subjects by the clicked grade's id; a null grade gives a null
                        // key.
                        val subjects = if (searchFilterResponse != null && gradeToSubjectsMap != null) {
                                gradeToSubjectsMap[grade?.gradeId]
                        } else {
                                null
                        }
                        // When the map has no entry for the grade, the previous subject list stays
                        // in the adapter.
                        if (subjects != null) {
                                searchFilterXkAdapter.data.clear()
                                searchFilterXkAdapter.data.addAll(subjects)
                        }
                        // Moves the subject selection back to position 0 whenever the grade
                        // changes.
                        searchFilterXkAdapter.setSelectPosition(0)
                        searchFilterXkAdapter.notifyDataSetChanged()
                        // Versions belong to the previous subject, so they are emptied until a
                        // subject is clicked.
                        searchFilterVersionAdapter.data.clear()
                        searchFilterVersionAdapter.refreshAdapter()
                        checkNoDataView()
                }
                searchFilterXkAdapter.filterGradeOnClickListener = object : SearchFilterXkAdapter.FilterGradeOnClickListener {
                        override fun onClick(gradeToSubject: Subject) {
                                val bkVersionsMap = searchFilterResponse!!.bkVersionsMap
                                foo = bkVersionsMap?.get(gradeToSubject.subjectGrade + "$" + gradeToSubject.subjectId)
                                if (foo == null) {
                                        foo = ArrayList<VersionEntity>()
                                }
                                searchFilterVersionAdapter.data.clear()
                                searchFilterVersionAdapter.data.addAll(foo!!)
                                searchFilterVersionAdapter.refreshAdapter()
                                checkNoDataView()
                        }
                }
                // Reset reapplies the selection that came in with the Intent rather than clearing
                // it.
                binding.refreshBtn.onClick {
                        //重置
                        checkInitData()
                        checkNoDataView()
                }
                binding.confirmBtn.onClick {
                        // Any level with nothing selected puts a null extra into the result.
                        val grade = gradeAdapter.getSelectContent()
                        val xk = searchFilterXkAdapter.selectContent
                        val version = searchFilterVersionAdapter.getSelectContent()
                        val intent = Intent()
                        intent.putExtra("grade", grade?.gradeId)
                        intent.putExtra("gradeToSubject", xk?.subjectId)
                        intent.putExtra("version", version?.bkVersionId)
                        setResult(RESULT_OK, intent)
                        finish()
                }
                // Tapping the outer layout closes without calling setResult, so the caller
                // receives the default cancelled result.
                findViewById<View>(R.id.layout).setOnClickListener {
                        finish()
                }
                // Applies the incoming grade, subject and version once the listeners exist, then
                // sets the empty-state views.
                checkInitData()
                checkNoDataView()
        }

        /**
         * The view model is obtained through the viewModels() delegate, which scopes it to this
         * activity.
         */
        override val mViewModel: WrongBookVM by viewModels()

    }
