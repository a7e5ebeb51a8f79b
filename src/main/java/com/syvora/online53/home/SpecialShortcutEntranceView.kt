/*
 * Shows a horizontally scrolling row of shortcut tiles built from a list of MaterialBean items,
 * with a row of page indicators underneath. refresh sets the view's visibility, rebuilds the
 * indicators from the item count and screen width, and then swaps the adapter's data. A scroll
 * listener works out the current page from the first visible item and recolours the indicators. It
 * shares lastSelectedIndicator and lastSelectedIndicatorPos with refresh and addIndicator. Tapping
 * a tile records a trace event and then opens the tile's router link.
 */
package com.syvora.online53.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.VSpecialResShortcutBinding
import com.syvora.online53.home.ui.firstpage.MaterialBean
import com.syvora.online53.utils.load
import com.syvora.online53.utils.visible
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.ScreenUtil
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService

class SpecialShortcutEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Inflating with this view as the parent puts the layout's children straight into this
     * LinearLayout.
     */
    private val binding = VSpecialResShortcutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The user service is looked up only on the first tile click, because the trace event needs
     * the login user's grade.
     */
    private val userService by lazy { AppRouter.getService(UserService::class.java, "/wsUserService") }

    private val adapter = context.buildAdapterEx<MaterialBean> {
        register(R.layout.item_special_shortcut) { vh, data, position ->
            vh.findById<ImageView>(R.id.image)?.run {
                // A null image path becomes an empty string, and the placeholder mipmap is passed
                // along with it.
                load(data.imgPath ?: "", R.mipmap.bg_ws_placeholder)
            }
            vh.findById<View>(R.id.left_split)?.run {
                // Only the first tile shows the left split and only the last tile shows the right
                // split, so both ends of the row get one.
                setVisible(position == 0)
            }
            vh.findById<View>(R.id.right_split)?.run {
                // dataSet is the adapter's current list, so this depends on refresh having
                // replaced it in full.
                setVisible(position == dataSet.size - 1)
            }
        }

        itemClickListener { pos, model ->
            RealTraceService.traceEvent(TraceKey.APP_TOOLBAR_CLICK, mutableMapOf<String, Any?>().apply {
                put("page", "首页")
                put("currentGrade", userService.loginUser.traceGrade)
                put("titleName", model.title)
                put("link", model.router)
            })
            // A missing router is passed as an empty string rather than skipped, so the trace
            // event is recorded either way.
            AppRouter.open(context, model.router ?: "")
        }
    }

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        binding.viewPage.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds a white 10dp divider between tiles.
            addItemDecoration(RecycleViewDivider(context, 1, 10.dp().toInt(), R.color.white.toResColor(context)))
            adapter = this@SpecialShortcutEntranceView.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This cast holds only while the LinearLayoutManager set above stays in place.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstPos = layoutManager.findFirstVisibleItemPosition()

                    // Each item is treated as 90dp wide; the page index is rounded up
                    val width = ScreenUtil.getScreenWidth(context)
                    // Example: with a 1080px screen and 90dp = 270px, firstPos 5 gives 1350px, so
                    // 1350 / 1080 = 1 with remainder 270, which rounds up to page 2.
                    val dragLength = firstPos * 90.dp().toInt()

                    val mod = dragLength % width
                    var pageIndex = dragLength / width
                    if (mod != 0) {
                        pageIndex++
                    }

                    // The early return skips redrawing on every scroll pixel when the page hasn't
                    // changed.
                    if (lastSelectedIndicatorPos == pageIndex) {
                        return
                    }

                    lastSelectedIndicator?.run {
                        setImageDrawable(createShape(R.color.cor_f7.toResColor(context), this@SpecialShortcutEntranceView.dpF(8)))
                    }

                    // The index must match an indicator that refresh created, so the page maths
                    // here has to agree with the page count there.
                    lastSelectedIndicator = (binding.indicatorContainer.getChildAt(pageIndex) as ImageView).apply {
                        setImageDrawable(createShape(R.color.c_66a1.toResColor(context), this@SpecialShortcutEntranceView.dpF(8)))
                    }
                    lastSelectedIndicatorPos = pageIndex
                }
            })
        }
    }

    fun refresh(data: List<MaterialBean>) {
        when {
            // Empty data hides the whole view, but the indicators and adapter are still cleared
            // below.
            data.isEmpty() -> gone()
            else -> visible()
        }

        binding.indicatorContainer.removeAllViews()
        // Reset to 0 because addIndicator marks the first indicator as the selected one.
        lastSelectedIndicatorPos = 0
        context.apply {
            // Number of pages needed to show all items at 90dp each, rounded up
            val width = ScreenUtil.getScreenWidth(this)
            XLog.d("width:${width}")
            // Example: 10 items × 270px = 2700px, and 2700 / 1080 = 2 with remainder 540, which
            // rounds up to 3 indicators.
            val length = data.size * 90.dp().toInt()
            val mod = length % width
            var pageSize = length / width
            if (mod != 0) {
                pageSize++
            }
            XLog.d("pageCount:${pageSize}")
            for (i in 0 until pageSize) {
                addIndicator(i == 0)
            }

            when {
                // With one page or none there is nothing to page through, so the indicators are
                // hidden.
                pageSize <= 1 -> binding.indicatorContainer.gone()
                else -> binding.indicatorContainer.visible()
            }
        }

        adapter.clear()
        // The old items are cleared first, so the list is replaced rather than appended to.
        adapter.addAll(data)
    }

    private fun addIndicator(selected: Boolean) {
        binding.indicatorContainer.addView(ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(14.dp().toInt(), 4.dp().toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
            setPadding(2.dp().toInt(), 0, 2.dp().toInt(), 0)
            setImageDrawable(
                createShape(
                    when {
                        selected -> R.color.c_66a1.toResColor(context)
                        else -> R.color.cor_f7.toResColor(context)
                    }, this@SpecialShortcutEntranceView.dpF(8)
                )
            )

            // Keeps a reference so the scroll listener can switch this indicator back to the
            // unselected colour.
            if(selected){
                lastSelectedIndicator = this
            }
        })
    }

    /**
     * These initialisers run after the init block, so init must not write these fields; they are
     * set only by refresh, addIndicator and the scroll listener.
     */
    private var lastSelectedIndicator: ImageView? = null
    private var lastSelectedIndicatorPos: Int = 0
}
