/*
 * Full-screen filter dialog with three cascading three-column grids for grade, subject and book
 * version. Picking a grade loads that grade's subjects from gradeToSubjectsMap and empties the
 * version grid. Picking a subject looks up its versions in bkVersionsMap, shows the first eight
 * and keeps the full list in foo for moreTV. Every handler updates foo and moreTV's visibility
 * together: foo is null exactly when there is nothing more to expand. Confirm passes the three
 * adapters' current selections to searchFilterContent and dismisses the dialog.
 */
package com.syvora.online53.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.recyclerview.widget.GridLayoutManager

import com.syvora.online53.R
import com.syvora.online53.ability.search.SearchResultActivity
import com.syvora.online53.databinding.SearchBookDialogBinding
import com.syvora.online53.home.adapter.SearchFilterGradeAdapter
import com.syvora.online53.home.adapter.SearchFilterVersionAdapter
import com.syvora.online53.home.adapter.SearchFilterXkAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.wrongbook.model.Grade
import com.evvitec.wrongbook.model.SearchFilterResp
import com.evvitec.wrongbook.model.Subject
import com.evvitec.wrongbook.model.VersionEntity
import com.evvitec.wshelper.router.UserPrefs

class SearchFilterDialog(context: Context,private val searchFilterResponse: SearchFilterResp) : Dialog(context) {
    private lateinit var searchFilterGradeAdapter: SearchFilterGradeAdapter
    private lateinit var searchFilterXkAdapter: SearchFilterXkAdapter
    private lateinit var searchFilterVersionAdapter: SearchFilterVersionAdapter
    /**
     * Full version list for the last picked subject, or null after a grade change or reset, which
     * turns moreTV taps into no-ops.
     */
    private var foo:List<VersionEntity>? = null
    var searchFilterContent: SearchFilterContent? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = SearchBookDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        binding.gradeRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // Only the grade grid is filled from the response up front; the subject and version
        // adapters start empty and are filled only by clicks.
        searchFilterGradeAdapter = SearchFilterGradeAdapter(searchFilterResponse.grades)
        binding.gradeRecyclerView.adapter = searchFilterGradeAdapter

        binding.xkRecyclerView.layoutManager = GridLayoutManager(context, 3)
        searchFilterXkAdapter = SearchFilterXkAdapter(ArrayList())
        binding.xkRecyclerView.adapter = searchFilterXkAdapter

        binding.versionRecyclerView.layoutManager = GridLayoutManager(context, 3)
        searchFilterVersionAdapter = SearchFilterVersionAdapter(ArrayList(), context)
        binding.versionRecyclerView.adapter = searchFilterVersionAdapter


        searchFilterGradeAdapter.filterGradeOnClickListener = object :
                SearchFilterGradeAdapter.FilterGradeOnClickListener {
            override fun onClick(grade: Grade) {
                val subjectListMap = searchFilterResponse.gradeToSubjectsMap
                // Only a non-null subject list for the grade's gradeId replaces the subject items;
                // the grid is refreshed in every case.
                if(subjectListMap != null){
                    val subjectList = subjectListMap[grade.gradeId]
                    if(subjectList != null){
                        searchFilterXkAdapter.data.clear()
                        searchFilterXkAdapter.data.addAll(subjectList)
                    }

                }
                searchFilterXkAdapter.refreshAdapter()
                // Versions depend on the subject, so any grade change empties them and drops the
                // stored list.
                searchFilterVersionAdapter.data.clear()
                searchFilterVersionAdapter.refreshAdapter()
                foo = null
                binding.moreTV.visibility = View.GONE
            }
        }
        searchFilterXkAdapter.filterGradeOnClickListener = (object : SearchFilterXkAdapter.FilterGradeOnClickListener {
            override fun onClick(gradeToSubject: Subject) {
               val bkVersionListMap = searchFilterResponse.bkVersionsMap
                // Versions are keyed by "<subjectGrade>$<subjectId>"
                foo = bkVersionListMap?.get(gradeToSubject.subjectGrade+"$"+gradeToSubject.subjectId)
                // A null map or a missing key becomes an empty list, which takes the else branch,
                // empties the version grid and hides moreTV.
                if(foo == null){
                    foo = ArrayList()
                }
                foo?.apply {
                    // With 12 versions, items 0 to 7 are shown and moreTV appears; with 8 or
                    // fewer, all are shown and moreTV is hidden.
                    if(this.size > 8){
                        binding.moreTV.visibility = View.VISIBLE
                        searchFilterVersionAdapter.data.clear()
                        searchFilterVersionAdapter.data.addAll(this.subList(0,8))
                        searchFilterVersionAdapter.refreshAdapter()
                    }else{
                        binding.moreTV.visibility = View.GONE
                        searchFilterVersionAdapter.data.clear()
                        searchFilterVersionAdapter.data.addAll(this)
                        searchFilterVersionAdapter.refreshAdapter()
                    }
                }
            }
        })

        binding.refreshBtn.setOnClickListener {
            // Writes the user's stored gradeId into SearchResultActivity.lastSearchGradeId before
            // redrawing the grade grid, then empties the subject and version grids as a grade
            // change does.
            SearchResultActivity.lastSearchGradeId = UserPrefs.getUserInstance().gradeId
            searchFilterGradeAdapter.refreshAdapter()
            searchFilterXkAdapter.data.clear()
            searchFilterXkAdapter.refreshAdapter()
            searchFilterVersionAdapter.data.clear()
            searchFilterVersionAdapter.refreshAdapter()
            foo = null
            binding.moreTV.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.confirmBtn.setOnClickListener {
            // With no listener set, confirm does nothing but the tracking call, and the dialog
            // stays open.
            if (searchFilterContent != null) {
                val mGrade = searchFilterGradeAdapter.getSelectContent()
                val mSubject = searchFilterXkAdapter.selectContent
                // Any of the three selections may be null, because the callback accepts nullable
                // grade, subject and version.
                val mVersion = searchFilterVersionAdapter.getSelectContent()
                searchFilterContent!!.searchFilterContent(mGrade, mSubject, mVersion)
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Tapping the root layout closes the dialog without calling searchFilterContent, so no
        // filter is applied.
        findViewById<View>(R.id.layout).setOnClickListener {
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.moreTV.setOnClickListener {
            // foo is a mutable property, so it needs the explicit !! after the null check. Hiding
            // moreTV afterwards stops a repeat tap until another subject with more than eight
            // versions is picked.
            if (foo != null) {
                searchFilterVersionAdapter.data.clear()
                searchFilterVersionAdapter.data.addAll(foo!!)
                searchFilterVersionAdapter.notifyDataSetChanged()
                binding.moreTV.visibility = View.GONE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Receives the chosen grade, subject and version when confirm is tapped; any of them may be
     * null.
     */
    interface SearchFilterContent{
        fun searchFilterContent(grade: Grade?, subject: Subject?,version: VersionEntity?)
    }

}
