/*
 * Shows the files of a catalogue folder for a book. It reads the folder and filter arguments from
 * the launching intent, asks BookCatalogueVm for the folder's resources and renders the result.
 * initPage builds the list before starting the request. subscribeLiveData then fills the adapter,
 * binds the book detail header to it and reports a menu-view trace event with the book's subjects
 * and grades.
 */
package com.evvitec.resource.book.catalogue

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ABookCatalogueFilesBinding
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.wshelper.router.AppRouter

import router.Route

import org.json.JSONArray

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_catalogue_list")
class BookCatalogueFilesActivity: BaseAppActivity<BookCatalogueVm, ABookCatalogueFilesBinding>(ABookCatalogueFilesBinding::inflate) {

    override val mViewModel: BookCatalogueVm by viewModels()
    /**
     * Intent arguments default to empty strings when absent, so nothing downstream sees null.
     */
    private var folderId: String = ""
    private var resTypeIds: String = ""
    private var readResourceType: String = ""
    private var readResourceSource: String = ""
    private var qrCodeType: String = ""
    private var qrCodeName: String = ""
    /**
     * Set in initFileRv; if a result were observed before that, reading it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileAdapter: BookResListAdapter

    private fun initFileRv() {
        fileAdapter = BookResListAdapter(this, -1)
        binding.fileRv.adapter = fileAdapter
        binding.fileRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.fileRv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 8.dp().toInt(), R.color.cor_f7.toResColor(this)))
    }

    override fun initPage() {
        folderId = intent.getStringExtra("folderId") ?: ""
        resTypeIds = intent.getStringExtra("resTypeIds") ?: ""
        readResourceType = intent.getStringExtra("readResourceType") ?: ""
        readResourceSource = intent.getStringExtra("readResourceSource") ?: ""
        qrCodeType = intent.getStringExtra("qrCodeType") ?: ""
        qrCodeName = intent.getStringExtra("qrCodeName") ?: ""
        initFileRv()
        // A value such as "3,7" becomes ["3", "7"]; an empty value gives an empty list instead of
        // the single empty element that split would return.
        val list = if (resTypeIds.isNotEmpty()) resTypeIds.split(",") else ArrayList()
        mViewModel.findResInFolder(FindResInFolderReq(folderId, list.toMutableList(), readResourceType, readResourceSource))
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.findResInFolderResult) {
            // An empty type list leaves the adapter's current data untouched.
            if (it.folderResTypes.isNotEmpty()) {
                fileAdapter.updateData(it.folderResTypes)
            }
            binding.toBookDetailView.bindAdapter(fileAdapter, it.bookName, (it.emailFrontText ?: "") to (it.emailBehindText ?: ""))
            binding.toBookDetailView.refresh(it.imgPath, it.bookName) {
                AppRouter.open(this@BookCatalogueFilesActivity, it.router,)
            }
            val arrayClass = JSONArray()
            // Subject and grade names are collected into JSON arrays for the trace; a missing
            // bookInfoRespVO gives empty arrays.
            it.bookInfoRespVO?.sysSubjectIds?.forEach { arrayClass.put(it.itemName) }
            val arrayGrade = JSONArray()
            it.bookInfoRespVO?.sysGrades?.forEach { arrayGrade.put(it.itemName) }
            ResourceTraceHelper.traceMenuView("图书目录", it.bookName, it.bookId, it.bookInfoRespVO?.code ?: "", 1, arrayClass, arrayGrade,)
        }
    }


}
