/*
 * Shows a vertical block whose horizontal list holds one tile per tool. Construction inflates the
 * layout, hides the header and builds the list adapter, then picks a page label from the host
 * activity type for event tracing. Callers pass book details through fillBookInfo and the tools
 * through refresh, which also shows or hides the whole view. A tap either posts the tool's router
 * on the event bus or opens it with the stored book fields appended, so fillBookInfo and refresh
 * should run before the user can tap.
 */
package com.evvitec.resource.view.matchtool

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.resource.R
import com.evvitec.resource.book.bookdesc.BookDescriptionActivity
import com.evvitec.resource.book.catalogue.BookCatalogueActivity
import com.evvitec.resource.databinding.VTitleChildrenBinding
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.ui.ResourceAudioActivity
import com.evvitec.resource.ui.ResourceVideoActivity
import com.evvitec.resource.ui.ResourceZipActivity
import com.evvitec.wshelper.router.AppRouter

class MatchToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly into this LinearLayout.
     */
    private val binding = VTitleChildrenBinding.inflate(LayoutInflater.from(context),this)
    /**
     * Assigned during init by initContentRv, so refresh can use it right after construction.
     */
    private lateinit var toolAdapter: LiteAdapterEx<MatchToolInfo>

    private var source = ""
    /**
     * Empty when the host is none of the matched activities; it is sent with every click trace.
     */
    private var currentPageName = ""

    //当前图书 相关信息
    private var bookName = ""
    private var bookCoding = ""
    private var relativeBookId = ""
    /**
     * Chooses the click path, bus post versus router open; refresh sets it on each call.
     */
    private var fromAudio = false

    init {
        orientation = LinearLayout.VERTICAL

        // currentPageName is read only in click handlers, so setting it after the list is built is
        // enough.
        initView()
        initPageName()
    }

    @SuppressLint("CheckResult")
    private fun initContentRv() {
        toolAdapter = context.buildAdapterEx<MatchToolInfo> {
            register(R.layout.v_item_match_tool) { holder, item, position ->
                val bgView = holder.itemView
                // The backgroundColor value is loaded as an image, rounded to 8dp corners and set
                // as the tile background once ready; the clear and fail callbacks do nothing.
                Glide.with(context)
                    .asBitmap()
                    .load(item.backgroundColor)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8.dp().toInt())))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            bgView.background = BitmapDrawable(resources, resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }
                    })
                // Each tile is 38% of the screen width, e.g. 1080 px gives (1080 * 0.38).toInt() =
                // 410 px.
                holder.itemView.layoutParams.width = (ScreenUtils.getScreenWidth() * 0.38).toInt()
                holder.setText(R.id.toolNameTv, item.name)
                    .doAction<ImageView>(R.id.toolIcon) {
                        it.loadImage(
                            item.icon,
                            R.mipmap.bg_ws_placeholder
                        )
                    }
            }
            itemClickListener { _, mo ->
                if (fromAudio) {
                    // The router string is posted under this event name, and the page is not
                    // opened here.
                    BusUtils.post("action_leave_audio_page", mo.router)
                }else {
                    // Parameters are joined with "&", so router is expected to already hold a
                    // query part; the book values are inserted as they are.
                    AppRouter.open(context,"${mo.router}&fromBookMatchTool=true&bookName=${bookName}&bookCoding=${bookCoding}&relativeBookId=${relativeBookId}")
                }
                // Runs after either path, so every tap is traced with the tool name and page
                // label.
                ResourceTraceHelper.traceClickRecommendTool(
                    "配套工具",
                    currentPageName,
                    "点击",
                    mo.name
                )
                // A second trace fires only for tools whose name contains this keyword.
                if (mo.name.contains("错题本")) {
                    UnifyEventTracer.traceBtnClick(
                        "错题本入口",
                        "点击",
                        currentPageName
                    )
                }
            }
        }
        binding.contentRv.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.contentRv.adapter = toolAdapter
    }

    private fun initPageName() {
        // The label depends on the context's concrete type, so a wrapped context yields the empty
        // label.
        currentPageName = when(context){
            is BookDescriptionActivity ->{
                "图书简介"
            }
            is BookCatalogueActivity ->{
                "图书目录"
            }
            is ResourceVideoActivity ->{
                "视频"
            }
            is ResourceAudioActivity ->{
                "音频"
            }
            is ResourceZipActivity ->{
                "压缩文件"
            }
            else -> ""
        }
    }

    private fun initTagContainer(){
        with(binding) {
            tagNameTv.text = "本书配套工具"
            // The header text is set, then hidden; refresh makes it visible again when there are
            // tools.
            gone(tagNameTv)
            gone(toIntentAllTv)
            (contentRv.layoutParams as FrameLayout.LayoutParams).setMargins(
                (contentRv.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                0,
                (contentRv.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (contentRv.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            )
        }
    }

    private fun initView(){
        initTagContainer()
        initContentRv()
    }

    /**
     * Returns this so the call can be chained; the values feed the click URL.
     */
    fun fillBookInfo(bookId: String,bookName: String,bookCoding: String):MatchToolsView{
        this.relativeBookId = bookId
        this.bookCoding = bookCoding
        this.bookName = bookName
        return this
    }

    fun refresh(sourceFrom:String,res: List<MatchToolInfo>,fromAudio: Boolean = false){
        this.source = sourceFrom
        // An empty list hides the whole view and leaves the adapter's previous items in place.
        if (res.isNotEmpty()){
            visible(binding.tagNameTv)
            visible(this@MatchToolsView)
            toolAdapter.updateData(res)
        }else {
            gone(this@MatchToolsView)
        }
        // Set after the data in both branches; it is read only when a tile is tapped.
        this.fromAudio = fromAudio
    }
}
