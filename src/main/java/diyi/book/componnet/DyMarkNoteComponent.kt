/*
 * Shows the current page's marked notes as a panel that slides up from the bottom, and lets the
 * user delete or edit them. The panel holds its own copy of the note list, set through create, and
 * builds a list adapter only when that list is non-empty. Attaching the panel stops playback and
 * hides the listen-book float view. Every exit path goes through hide, which restores the float
 * view, plays the exit animations and then asks the controller to remove the panel. Deleting asks
 * for confirmation first, then removes the note from the page, the controller and the panel's
 * list.
 */
package diyi.book.componnet

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import diyi.book.componnet.DyDirectoryAbstractComponent.SimpleAnimationListener
import com.brirafen.tools.extension.dp2px
import com.brirafen.tools.extension.sp2px
import com.brirafen.tools.utils.screenHeight
import com.brirafen.view.view.MaxHeightRecyclerView
import com.melvonix.listenbook.floatView.ListenBookFloatViewController
import com.brirafen.common.dialog.DialogUtil
import com.jalrorix.tools.MainHandler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import diyi.book.R
import diyi.book.adapter.DyMarkNoteAdapter
import diyi.book.bean.MarkNoteBean
import diyi.book.callback.MarkNoteListener
import diyi.book.controller.DyBaseClickReadController
import diyi.book.controller.DyMagicClickReadController
import jalrorix.booksdk.view.ClickReadTabView

class DyMarkNoteComponent(val context: Context) : DyBaseComponent(context), MarkNoteListener {

    /**
     * The notes shown in the panel. It must be set before initView runs, as create does; otherwise
     * no adapter is attached and the list stays empty.
     */
    private var mlist: ArrayList<MarkNoteBean>? = null
    private var contentView: ConstraintLayout? = null
    private var backIv: ClickReadTabView? = null
    private var mRv: MaxHeightRecyclerView? = null
    private var adapter: DyMarkNoteAdapter? = null

    /**
     * Caps the list height at 80% of the screen height, minus 57dp and 18sp. For a 2000 px screen
     * where those two conversions give 171 and 54 px, the cap is 1600 - 171 - 54 = 1375 px.
     */
    private val maxHeight: Int
        get() = (0.8f * context.screenHeight - context.dp2px(57f) - sp2px(context, 18f)).toInt()

    companion object {
        fun create(context: Context, mlist: ArrayList<MarkNoteBean>): DyMarkNoteComponent {
            return DyMarkNoteComponent(context).apply {
                this.mlist = mlist
            }
        }
    }

    /**
     * Playback stops and the float view is hidden for as long as the panel is attached; hide
     * reverses both the float flag and the float view's visibility.
     */
    override fun attach(controller: DyBaseClickReadController) {
        super.attach(controller)
        mController.stopPlay()
        mController.bookOrderFloatShowing = false
        ListenBookFloatViewController.getInstance().goneFloatView(mContext)
    }

    override fun getLayoutId(): Int {
        return R.layout.dy_marknote_layout
    }

    override fun onItemClick(i: Int, bean: MarkNoteBean) {
    }

    /**
     * Deleting while the panel is not showing is ignored, so late taps during the exit animation
     * open no dialog.
     */
    override fun del(i: Int, bean: MarkNoteBean) {
        if (!isShowing) {
            return
        }
        // Only the confirm button carries an action, and the cancel button passes null, so
        // cancelling leaves all lists unchanged. The confirm action expects the controller to be a
        // DyMagicClickReadController.
        DialogUtil.showButtonDialog(
            mController.activity, "删除笔记", "确认删除此条笔记内容吗？", "确认", { view ->
                mController.currentPage.note_list.remove(bean)
                (mController as DyMagicClickReadController).deleteMarkNote(bean.id)
                // ArrayList.remove drops only the first note equal to bean. When the last note is
                // removed the panel closes instead of showing an empty list.
                mlist?.remove(bean)
                if (mlist?.size == 0) {
                    hide()
                } else {
                    adapter?.notifyDataSetChanged()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }, "取消", null, null
        )
    }

    override fun edit(i: Int, bean: MarkNoteBean, s: String?) {
        val params = mutableMapOf<String, String>()
        params["yinyong_text"] = s ?: ""
        params["content_text"] = bean.user_note
        params["mark_id"] = bean.id.toString()
        params["unitSecond"] = mController.currentPage.unitSecond ?: ""
        params["Thinking_page_name"] = mController.enginTypeName
        // The edit action ends by closing the panel through the same animated exit as the back
        // tab.
        hide()
    }

    /**
     * The exit runs in three steps: up_to_bottom plays, then fade_out starts when it ends, and the
     * component is removed 300 ms later. This leaves the fade time to show before the view is
     * detached.
     */
    fun hide() {
        ListenBookFloatViewController.getInstance().visibleFloatView(context)
        mController.bookOrderFloatShowing = true
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.up_to_bottom)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation1: Animation) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_out))
                MainHandler.postDelayed({ mController.removeComponent(this@DyMarkNoteComponent) }, 300)
            }
        })
        view.startAnimation(animation)
    }

    override fun initView(view: View?) {
        view?.let {
            backIv = it.findViewById(R.id.back)
            contentView = it.findViewById(R.id.contentView)
            mRv = it.findViewById(R.id.mRecyclerview)

            mRv?.setMaxHeight(maxHeight)

            mRv?.layoutManager = LinearLayoutManager(mContext)
            // With an empty or null list no adapter is set, so del's later notifyDataSetChanged
            // call is a no-op through the null adapter.
            if (mlist?.isNotEmpty() == true) {
                val adapter = DyMarkNoteAdapter(mlist!!, this)
                mRv?.adapter = adapter
                this.adapter = adapter
            }
        }
        // A tap anywhere on the root view closes the panel, just as the back tab does.
        view?.setOnClickListener {
            hide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        backIv?.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                super.onClick()
                hide()
            }
        })
        view?.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottom_to_up))
    }

    /**
     * Starts the same animated exit as the back tab and returns false to the caller.
     */
    override fun onBackPressed(): Boolean {
        hide()
        return false
    }
}
