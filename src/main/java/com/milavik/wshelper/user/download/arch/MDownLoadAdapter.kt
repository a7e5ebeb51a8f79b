/*
 * Binds download records to list rows and handles taps in two modes chosen by isCanOperate. In
 * operate mode each row shows a checkbox, a tap toggles isSelected, and hasDataChecked reports
 * whether any row is still selected; getCheckItem collects those rows. Otherwise a tap on a group
 * parent opens its router with title and group content. A tap on a single item re-reads its record
 * from LitePal off the main thread and opens the router only when the record is Complete.
 */
package com.milavik.wshelper.user.download.arch

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syvora.liteadapter.core.LiteAdapterEx
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.text.RoundBackgroundColorSpan
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.runOnOtherThread
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.DbResourceInfo
import com.evvitec.wshelper.router.service.WsDownloadState
import com.milavik.wshelper.user.R
import org.litepal.LitePal

/**
 * isCanOperate is a plain var read at bind and tap time, so rows already on screen keep their
 * checkbox visibility until they are rebound.
 */
class MDownLoadAdapter(
    context: Context,
    var isCanOperate: Boolean,
    private val hasDataChecked: (Boolean) -> Unit,
) : LiteAdapterEx<DbResourceInfo>(context) {

    init {
        register<DbResourceInfo>(R.layout.item_m_download) { holder, data, _ ->
            holder
                .doAction<CheckedTextView>(R.id.checkStateBtn) { stateBtn ->
                    // 普通状态图片，选中状态图片
                    stateBtn.background = createSelectorWithIcon(
                        context,
                        R.mipmap.resource_checked_false,
                        R.mipmap.resource_checked_true,
                        SelectorState.Checked
                    )
                    // The check state comes from the record itself, so selection survives row
                    // recycling.
                    stateBtn.isChecked = data.isSelected
                    if (isCanOperate) {
                        stateBtn.visible()
                    } else {
                        stateBtn.gone()
                    }
                }
                .doAction<TextView>(R.id.resNameTv) {
                    if (data.isGroupParent().not()) {
                        it.text = data.resName
                    } else {
                        // Group parents get a prefixed title. For resName "Math" the text is "合集
                        // Math", and the span over indices 0 to 2 draws only "合集" as a rounded
                        // badge with the primary background and white text.
                        val text = "合集 ${data.resName}"
                        val ss = SpannableString(text)
                        val span = RoundBackgroundColorSpan(
                            10.dp(),
                            R.color.basePrimaryColor.toResColor(context),
                            R.color.white.toResColor(context),
                            6f,
                            6f,
                            6f,
                        )
                        ss.setSpan(
                            span,
                            0,
                            2,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = ss
                    }
                }
                .doAction<TextView>(R.id.resDescTv) {
                    it.text = data.resDesc
                }
                .doAction<MDownLoadView>(R.id.mDownloadView) {
                    it.bindUrl(data)
                }
        }

        itemClickListener { index, data ->
            if (isCanOperate) {
                // The toggle mutates the shared record and rebinds just this row.
                data.isSelected = data.isSelected.not()
                notifyItemChanged(index)
                // Counts over the whole data set after each toggle. With two rows selected,
                // deselecting one leaves 1, so the callback receives true; deselecting the last
                // gives false.
                val checkedCount = dataSet.count { it.isSelected }
                hasDataChecked(checkedCount > 0)
            } else {
                if (data.isGroupParent()) {
                    AppRouter.openPath(
                        context, data.router, bundleOf(
                            "title" to data.resName,
                            "content" to data.groupItem
                        )
                    )
                } else {
                    // Single items are opened only from a BaseActivity context; any other context
                    // ignores the tap.
                    if (context is BaseActivity<*, *>) {
                        context.runOnOtherThread({
                            var resultData: DbResourceInfo? = null

                            // Looks up the stored record by resId rather than trusting the
                            // in-memory row, so the state reflects the latest database write.
                            val currentResourceInfo =
                                LitePal.where("resId = ?", data.resId.toString())
                                    .find(DbResourceInfo::class.java)

                            if (currentResourceInfo != null && currentResourceInfo.isNotEmpty()) {
                                val curData = currentResourceInfo[0]
                                // transformResState runs before resTransformDownloadState is read
                                // in the callback below.
                                curData.transformResState()
                                resultData = curData
                            }

                            resultData
                        }, {
                            // A missing record (null) or any state other than Complete makes the
                            // tap do nothing.
                            when (it?.resTransformDownloadState) {
                                is WsDownloadState.Complete -> {
                                    // The router path is reused with "下载" replaced by "缓存" to open
                                    // the offline entry.
                                    AppRouter.openPath(
                                        context,
                                        data.router.replace("下载", "缓存"),
                                    )
                                }

                                else -> {}
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Returns a new list of the selected records in data-set order, empty when none are selected.
     */
    fun getCheckItem(): List<DbResourceInfo> {
        return this.dataSet.filter { it.isSelected }
    }
}
