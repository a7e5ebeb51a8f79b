/*
 * Shows a full-screen dialog with a transparent background that lists book versions in a
 * three-column grid, showing at most nine until the moreTV text is tapped. Set data,
 * currentVersion and clickCallback before the dialog is first shown. onCreate copies them into a
 * new adapter once, so later changes to these fields do not reach the grid. Tapping moreTV fills
 * the grid with every version, and tapping the root layout dismisses the dialog.
 */
package com.syvora.online53.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvora.online53.R
import com.syvora.online53.home.adapter.BKVersionAdapter
import com.syvora.online53.home.entity.BkVersionListResponse
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.properties.Delegates

class BookVersionDialog(context: Context)  : Dialog(context), View.OnClickListener {
    var data:List<BkVersionListResponse.BkVersions> = ArrayList()
    /**
     * Assigned only in onCreate, and Delegates.notNull throws IllegalStateException if it is read
     * before then. onClick is safe to run because its listener is registered after the assignment.
     */
    private var bkVersionAdapter:BKVersionAdapter by Delegates.notNull()
    var clickCallback: ClickCallback? = null
    var currentVersion: String? = null

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when(v.id){
            R.id.moreTV -> {
                // Clearing before addAll replaces the nine preview items with the full list
                // instead of adding the whole list after them.
                bkVersionAdapter.data.clear()
                bkVersionAdapter.data.addAll(data)
                bkVersionAdapter.notifyDataSetChanged()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_version_pop)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val moreText = findViewById<TextView>(R.id.moreTV)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        bkVersionAdapter = BKVersionAdapter(ArrayList(),context)
        // Only the first 9 versions are shown until "more" is tapped
        if (data.size > 9) {
            bkVersionAdapter.data.clear()
            bkVersionAdapter.data.addAll(data.subList(0, 9))
            moreText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the dialog's
            // layout is the same whether or not the list is capped.
            moreText.visibility = View.INVISIBLE
            bkVersionAdapter.data.clear()
            bkVersionAdapter.data.addAll(data)
        }
        bkVersionAdapter.currentVersion = currentVersion
        recyclerView.adapter = bkVersionAdapter
        // Passes the callback reference held at this moment, so a clickCallback assigned after
        // onCreate never reaches the adapter.
        bkVersionAdapter.clickCallback = clickCallback
        moreText.setOnClickListener(this)
        findViewById<View>(R.id.layout).setOnClickListener {
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    interface ClickCallback{
        fun clickCallback(name:String?,bkVersionId:String?)
    }
}
