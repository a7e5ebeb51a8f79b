/*
 * Shows the e-book list for one book. initPage builds a single-layout adapter, attaches it to the
 * RecyclerView with spacing, reads the book id, coding and name from the launching intent, then
 * asks the view model to load e-books for that id. subscribeLiveData replaces the adapter's rows
 * whenever eBooks emits a response. Tapping a row opens that item's router string through
 * AppRouter.
 */
package com.evvitec.resource.book.bookdesc

import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.databinding.ABookElectronicBooksBinding
import com.evvitec.resource.R
import com.evvitec.wshelper.router.AppRouter
import router.Route
import android.widget.ImageView
import androidx.activity.viewModels

@Route(path = "/book53_eBookList")
class ElectronicBooksActivity :
    BaseAppActivity<ElectronicBooksVm, ABookElectronicBooksBinding>(ABookElectronicBooksBinding::inflate) {
    override val mViewModel: ElectronicBooksVm by viewModels()
    /**
     * Assigned in initPage; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LiteAdapter<ElectronicBooksItem>
    /**
     * This and the next two fields are filled from intent extras in initPage, and stay empty when
     * an extra is missing.
     */
    private var bookId: String = ""
    private var bookName: String = ""
    private var bookCoding: String = ""

    override fun initPage() {
        adapter = buildAdapterEx<ElectronicBooksItem> {
            register(R.layout.item_electronic_book) { holder, item, position ->
                holder.itemView.background = createShape(
                    R.color.cor_f7.toResColor(this@ElectronicBooksActivity),
                    dpF(8)
                )
                holder.setText(R.id.bookNameTv, item.name)
                    .setText(R.id.learnNumberTv, item.readNumStr)
                    .doAction<ImageView>(R.id.bookImg) {
                        it.loadImage(item.icon)
                    }
            }

            // Navigation passes the item's router string unchanged; the id argument is not used.
            itemClickListener { id, item ->
                AppRouter.open(
                    this@ElectronicBooksActivity, item.router
                )
            }
        }
        binding.eBookRv.layoutManager = LinearLayoutManager(this)
        binding.eBookRv.adapter = adapter
        // A transparent divider sized dp(16) works as a gap between rows.
        binding.eBookRv.addItemDecoration(
            RecycleViewDivider(
                this,
                0, dp(16).toInt(),
                R.color.transparent.toResColor(this)
            )
        )
        bookId = intent.getStringExtra("bookId") ?: ""
        bookCoding = intent.getStringExtra("bookCoding") ?: ""
        bookName = intent.getStringExtra("bookName") ?: ""
        // The request is sent only after the extras are read, so it carries the real bookId, or an
        // empty string if the extra was absent.
        mViewModel.getEBooksInfo(ElectronicBooksReq(bookId), true)
    }

    /**
     * Sends a ReadEbook trace event that combines the three intent values with the given material
     * name.
     */
    private fun traceReadElectronic(materiaName: String) {
        RealTraceService.traceEvent(
            TraceKey.ReadEbook, mapOf(
                "bookId" to bookId,
                "bookName" to bookName,
                "bookCoding" to bookCoding,
                "materiaName" to materiaName
            )
        )
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Each emission replaces the whole list with resp.ebookInfos rather than appending to it.
        observe(mViewModel.eBooks) { resp ->
            adapter.updateData(resp.ebookInfos)
        }
    }
}
