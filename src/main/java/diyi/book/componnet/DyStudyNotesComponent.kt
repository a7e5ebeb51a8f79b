/*
 * Shows a popup of note actions anchored to a selected text region on a book page, placed above,
 * below or over the region, for marking, restyling, deleting a mark or searching the selected
 * words. A new mark lives as a temporary note on the controller's current page and is merged into
 * that page's note list through ImageOCRHelper. Editing an existing note changes that note's bean
 * in place instead. Style changes post a NewClickRefreshEvent so the page redraws. moveArrow and
 * moveOperate read maxRectF and mIsTop as set in getLayoutId, and release sends any pending
 * changes and then clears the page's temporary note.
 */
package diyi.book.componnet

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.screenWidth
import com.brirafen.tools.utils.nodouble.NoDoubleClickUtilsKt
import com.google.gson.JsonObject

import diyi.book.R
import diyi.book.bean.MarkNoteBean
import diyi.book.bean.MarkNoteRequestData
import diyi.book.bean.StudyNoteBean
import diyi.book.controller.DyMagicClickReadController
import app.book.helper.ImageOCRHelper

import jalrorix.booksdk.event.NewClickRefreshEvent

import org.greenrobot.eventbus.EventBus


/**
 * studyNoteBean supplies the selected region in markNoteBean.area_info and the isEdit flag; when
 * isEdit is true, markNoteBean is an existing note whose style is changed directly.
 */
class DyStudyNotesComponent(context: Context, private val studyNoteBean: StudyNoteBean) : DyBaseComponent(context), View.OnClickListener {

    private var markIcon: ImageView? = null
    private var markTxt: TextView? = null
    private var ideaIcon: ImageView? = null
    private var ideaTxt: TextView? = null
    private var markHighlight: ImageView? = null
    private var markImageLine: ImageView? = null
    private var markImageWave: ImageView? = null
    private var searchIcon: ImageView? = null
    private var searchTxt: TextView? = null
    private var markParent: ConstraintLayout? = null
    private var noteParent: ConstraintLayout? = null
    private var noteRootParent: ConstraintLayout? = null


    private var arrow: ImageView? = null

    /**
     * True while the mark button shows its delete state; the mark button toggles it, and
     * handleFromEdit sets it for existing notes.
     */
    private var isDeleteMark = false
    /**
     * Set only when the user creates a mark in this popup; release uploads mark changes if it is
     * set and then resets it.
     */
    private var isMarked = false
    /**
     * Set when a style button is pressed on an existing note, so release sends an update carrying
     * that note's id and new style.
     */
    var ischangeWhenEdit = false

    /**
     * Stays -1 until getLayoutId runs. Values 1 and 3 pick the top layout; moveOperate puts the
     * popup above the region for 1, below it for 2, and centered on it for any other value.
     */
    private var mIsTop = -1
    /**
     * Rectangle computed by ImageOCRHelper.calculateMaxRect from the region's area_info; its
     * center X anchors both the arrow and the action bar.
     */
    private var maxRectF = RectF(0f, 0f, 0f, 0f)
    /**
     * Extra horizontal gap used when the bar cannot be centered, applied only if the region leaves
     * more than this much room to the screen edge.
     */
    private val maxSpace = context.resources.getDimensionPixelSize(R.dimen.dp_20)
    /**
     * Vertical pixel gap between the region and the popup, also counted into floatViewHeight.
     */
    private val distance = 50
    /**
     * Expected popup height, passed to calculateArrowDirection to decide whether the popup fits
     * above or below the region.
     */
    private val floatViewHeight =
        context.resources.getDimensionPixelSize(R.dimen.dp_138) + distance

    /**
     * Computes maxRectF and mIsTop as a side effect before returning the layout, so the
     * positioning methods depend on this call having run.
     */
    override fun getLayoutId(): Int {
        maxRectF = ImageOCRHelper.calculateMaxRect(studyNoteBean.markNoteBean?.area_info)
        CommonLogger.functionEnter("getLayoutId", "===maxRectF===$maxRectF")
        val pagerViewHeight = mController.pagerRectF.height()
        mIsTop = ImageOCRHelper.calculateArrowDirection(
            pagerViewHeight,
            floatViewHeight,
            maxRectF.top,
            maxRectF.bottom
        )
        CommonLogger.functionEnter("getLayoutId", "===mIsTop===$mIsTop")
        // Values 1 and 3 use the top layout; every other value, including 2 and -1, uses the
        // bottom layout.
        return if (mIsTop == 1 || mIsTop == 3) {
            R.layout.dialog_study_note_top_layout
        } else {
            R.layout.dialog_study_note_bottom_layout
        }
    }

    /**
     * Binds views, then hooks up listeners and schedules positioning; handleFromEdit runs last so
     * it can style views that are already bound.
     */
    override fun initView(view: View) {
        noteRootParent = view.findViewById(R.id.noteRootParent)
        markHighlight = view.findViewById(R.id.markHighlight)
        markImageLine = view.findViewById(R.id.markImageLine)
        markImageWave = view.findViewById(R.id.markImageWave)
        markIcon = view.findViewById(R.id.markIcon)
        markTxt = view.findViewById(R.id.markTxt)
        ideaIcon = view.findViewById(R.id.ideaIcon)
        ideaTxt = view.findViewById(R.id.ideaTxt)
        searchIcon = view.findViewById(R.id.searchIcon)
        searchTxt = view.findViewById(R.id.searchTxt)
        markParent = view.findViewById(R.id.markParent)
        noteParent = view.findViewById(R.id.noteParent)
        arrow = view.findViewById(R.id.arrow)
        initListener()
        moveArrow()
        moveOperate()
        handleFromEdit()
    }

    /**
     * For an existing note, shows the delete-mark state and selects the button matching its stored
     * style; a style other than 0, 1 or 2 selects no button.
     */
    private fun handleFromEdit() {
        if (studyNoteBean.isEdit) {
            isDeleteMark = true
            setMarkSelectStyle()
            val styleInfo = studyNoteBean.markNoteBean?.style
            when (styleInfo) {
                0 -> {
                    selectHighlight()
                }
                1 -> {
                    selectLine()
                }
                2 -> {
                    selectWave()
                }
            }
        }
    }

    /**
     * Posted so the arrow has been measured; its left margin centers it on the region, e.g.
     * centerX 300 with width 40 gives a margin of 280.
     */
    private fun moveArrow() {
        arrow?.post {
            arrow?.apply {
                val twidth = width
                val layoutPar = arrow?.layoutParams as ConstraintLayout.LayoutParams
                //   移动到h的中间位置
                layoutPar.leftMargin = (maxRectF.centerX() - twidth / 2).toInt()
                arrow?.layoutParams = layoutPar
            }
        }
    }

    /**
     * Centers the bar on the region when it fits on screen, otherwise pins it to the region's left
     * or right edge, then sets the vertical position from mIsTop. Example: screen 1080, centerX
     * 1000, bar width 400 gives tx 800, and 1200 exceeds 1080; with region right 1050 the end
     * space is 30, so if maxSpace is larger the margin becomes 1050 - 400 = 650.
     */
    private fun moveOperate() {
        CommonLogger.functionEnter("moveOperate", "====maxspace===$maxSpace")
        val screenWidth = mContext.screenWidth
        val centerX = maxRectF.centerX()
        noteParent?.post {
            noteParent?.apply {
                CommonLogger.commonLogger("====noteParent===$width")
                val layoutPar = noteParent?.layoutParams as ConstraintLayout.LayoutParams
                //   移动到h的中间位置
                val twidth = width
                val tx = centerX - twidth / 2
                // tx of exactly 0 fails this test and is not below 0, so it falls through to the
                // right-edge branch.
                if (tx > 0.0f && (centerX + twidth / 2) < screenWidth) {
                    layoutPar.leftMargin = tx.toInt()
                } else {
                    if (tx < 0.0f) {
                        if (maxRectF.left.toInt() > maxSpace) {
                            layoutPar.leftMargin = maxRectF.left.toInt() - maxSpace
                        } else {
                            layoutPar.leftMargin = maxRectF.left.toInt()
                        }
                    } else {
                        var endSpace = (screenWidth - maxRectF.right).toInt()
                        if (endSpace > maxSpace) {
                            layoutPar.leftMargin = maxRectF.right.toInt() - width + maxSpace
                        } else {
                            layoutPar.leftMargin = maxRectF.right.toInt() - width
                        }
                    }
                }
                // The controller's flTopEnergyHeight is added in all three cases. Case 1 puts the
                // popup's bottom distance pixels above the region top, and case 2 puts its top
                // distance pixels below the region bottom.
                when (mIsTop) {
                    1 -> {
                        layoutPar.topMargin = maxRectF.top.toInt() + (mController as DyMagicClickReadController).flTopEnergyHeight - noteParent!!.height - distance
                    }
                    2 -> {
                        layoutPar.topMargin = (maxRectF.bottom + (mController as DyMagicClickReadController).flTopEnergyHeight + distance).toInt()
                    }
                    else -> {
                        // 中间直接添加在范围中间
                        layoutPar.topMargin = (maxRectF.centerY() - noteParent!!.height / 2 + (mController as DyMagicClickReadController).flTopEnergyHeight).toInt()
                    }
                }
                noteParent?.layoutParams = layoutPar
                // The root is made fully opaque only after the final margins have been applied.
                noteRootParent?.alpha = 1f
            }
        }

    }

    private fun initListener() {
        noteParent?.setOnClickListener(this)
        markHighlight?.setOnClickListener(this)
        markImageLine?.setOnClickListener(this)
        markImageWave?.setOnClickListener(this)
        markIcon?.setOnClickListener(this)
        markTxt?.setOnClickListener(this)
        ideaIcon?.setOnClickListener(this)
        ideaTxt?.setOnClickListener(this)
        searchIcon?.setOnClickListener(this)
        searchTxt?.setOnClickListener(this)
    }


    /**
     * Each style button first flags ischangeWhenEdit for an existing note, so release knows to
     * send the new style.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.markHighlight -> {
                mController.trackButtonClick("荧光笔")
                if (isEdit()) {
                    ischangeWhenEdit = true
                }
                selectHighlight()
            }
            R.id.markImageLine -> {
                mController.trackButtonClick("横线")
                if (isEdit()) {
                    ischangeWhenEdit = true
                }
                selectLine()
            }
            R.id.markImageWave -> {
                mController.trackButtonClick("波浪线")
                if (isEdit()) {
                    ischangeWhenEdit = true
                }
                selectWave()
            }
            // Toggles between deleting the mark, which clears both flags and removes the note, and
            // creating one with style 0 and kind 0.
            R.id.markIcon, R.id.markTxt -> {
                if (isDeleteMark) {
                    mController.trackButtonClick("删除标记")
                    //   取消标记
                    isDeleteMark = false
                    isMarked = false
                    setMarkUnSelectStyle()
                    deleteTempMarkNoteInfo()


                } else {
                    mController.trackButtonClick("标记")
                    isDeleteMark = true
                    setMarkSelectStyle()
                    isMarked = true
                    createMarkNoteInfo(0, 0)
                    mController.trackButtonClick("荧光笔");
                }
            }
            R.id.ideaIcon, R.id.ideaTxt -> {
                mController.trackButtonClick("写想法")
                val markNoteBean = MarkNoteBean()
                markNoteBean.kind = 1
                markNoteBean.style = 3
                markNoteBean.area_info = studyNoteBean.markNoteBean?.area_info
                var bookId = mController.bookId
                var thinking_page_name = mController.enginTypeName
                var wordBuffer = StringBuilder()
                for (info in markNoteBean.area_info) {
                    wordBuffer.append(info.words)
                }

                val createNoteMap = java.util.LinkedHashMap<String, Any>()
                val note_area_rect = GsonUtil.createGsonString(markNoteBean.area_info)
                if (note_area_rect != null) {
                    createNoteMap["note_area_rect"] = note_area_rect
                }
                createNoteMap["yinyong_text"] = wordBuffer
                createNoteMap["book_id"] = bookId
                createNoteMap["page_id"] = mController.currentPage.id
                createNoteMap["Thinking_page_name"] = thinking_page_name
                createNoteMap["unitSecond"] = mController.currentPage.unitSecond ?: ""
                createNoteMap["section_id"] = mController.currentPage.sectionId ?: "0"
            }
            R.id.searchIcon, R.id.searchTxt -> {
                //   忽略快速重复点击
                if (NoDoubleClickUtilsKt.isFastDoubleClick()) {
                    return
                }
                mController.trackButtonClick("搜索")
                searchFun()
            }
        }
    }

    /**
     * Joins the words of every area_info entry in order and inserts them, together with the
     * controller's bookId, into a JSON command string that is parsed into a JsonObject.
     */
    private fun searchFun() {
        val word = StringBuilder()
        studyNoteBean.markNoteBean?.area_info?.forEach {
            word.append(it.words)
        }
        word.run {
            GsonUtil.changeGsonToBean(
                "{\"command\":\"flutter_open_popup\",\"path\":\"chineseDictionaryResultPopup\"," +
                        "\"needloginalert\":\"true\", \"params\":" +
                        "{\"keyword\":\"" + this + "\",\"bookid\":\"" + mController.bookId + "\"" + "" +
                        "}" +
                        "                }", JsonObject::class.java
            )
        }
    }

    /**
     * Calls super first; if a mark was created, uploads mark changes, and if an existing note's
     * style changed, sends one update entry with its id and style. Exceptions from building or
     * sending are printed and swallowed. The flag reset and clearing of the temporary note happen
     * whatever the outcome.
     */
    override fun release() {
        super.release()
        CommonLogger.functionEnter("release", isMarked.toString())
        if (isMarked) {
            (mController as DyMagicClickReadController).uploadMarkNoteChanges()
        }
        if (ischangeWhenEdit) {
            (mController as DyMagicClickReadController).apply {
                // The label lets the nested apply reach the note's id and style while this refers
                // to the EditMart entry.
                studyNoteBean.markNoteBean?.apply markNote@{
                    try {
                        MarkNoteRequestData().apply {
                            update = java.util.ArrayList()
                            update.add(MarkNoteRequestData.EditMart().apply {
                                this.id = this@markNote.id
                                this.style = this@markNote.style
                            })
                            sendMarkNotes(this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }
        }
        isMarked = false
        mController.currentPage.temp_mark_note = null
    }

    /**
     * Shows the style row and switches the mark button to its delete icon and label.
     */
    private fun setMarkSelectStyle() {
        markParent?.letVisible()
        markIcon?.setImageResource(R.mipmap.icon_mark_del)
        markTxt?.text = "删除标记"
    }

    /**
     * Hides the style row and restores the plain mark icon and label.
     */
    private fun setMarkUnSelectStyle() {
        markParent?.letGone()
        markIcon?.setImageResource(R.mipmap.icon_mark)
        markTxt?.text = "标记"
    }

    /**
     * An existing note gets the style on its own bean; otherwise the style goes to every isCreate
     * note on the page. defaultSelected then selects the highlight button and posts a refresh.
     */
    private fun selectHighlight() {
        if (isEdit()) {
            studyNoteBean.markNoteBean?.style = 0
        } else {
            changeStyleMarkNoteInfo(0)
        }
        defaultSelected()
    }

    /**
     * Same routing as selectHighlight for style 1, then selects only the line button and requests
     * a redraw.
     */
    private fun selectLine() {
        if (isEdit()) {
            studyNoteBean.markNoteBean?.style = 1
        } else {
            changeStyleMarkNoteInfo(1)
        }
        markHighlight?.isSelected = false
        markImageLine?.isSelected = true
        markImageWave?.isSelected = false
        EventBus.getDefault().post(NewClickRefreshEvent(mController.currentPosition, "invalidate"))
    }

    /**
     * Same routing for style 2, selecting only the wave button.
     */
    private fun selectWave() {
        if (isEdit()) {
            studyNoteBean.markNoteBean?.style = 2
        } else {
            changeStyleMarkNoteInfo(2)
        }
        markHighlight?.isSelected = false
        markImageLine?.isSelected = false
        markImageWave?.isSelected = true
        EventBus.getDefault().post(NewClickRefreshEvent(mController.currentPosition, "invalidate"))
    }

    private fun isEdit(): Boolean {
        return studyNoteBean.isEdit
    }

    /**
     * Changes every note on the current page flagged isCreate, not only the temporary one; an
     * empty list leaves everything unchanged.
     */
    private fun changeStyleMarkNoteInfo(style: Int) {
        if (mController.currentPage.note_list.size != 0) {
            mController.currentPage.note_list.forEach {
                if (it.isCreate) {
                    it.style = style
                }
            }
        }
    }

    /**
     * Order matters: the temporary note must exist before invalidateReadView adds or merges it
     * into the page's note list.
     */
    private fun createMarkNoteInfo(style: Int, kind: Int) {
        createTemp(style, kind)
        mController.ocrStatusHelper.release()
        defaultSelected()
        //刷新界面
        invalidateReadView()
    }

    /**
     * Selects only the highlight button and posts a redraw of the current page.
     */
    private fun defaultSelected() {
        markHighlight?.isSelected = true
        markImageLine?.isSelected = false
        markImageWave?.isSelected = false
        EventBus.getDefault().post(NewClickRefreshEvent(mController.currentPosition, "invalidate"))
    }

    /**
     * With no notes on the page, the temporary note is added directly and, if both ImageOCRHelper
     * lists are empty and it has areas, recorded in creatList. Otherwise handleOver merges it with
     * the existing notes.
     */
    private fun invalidateReadView() {
        if (mController.currentPage.note_list.size == 0) {
            mController.currentPage.note_list.add(mController.currentPage.temp_mark_note)
            if (ImageOCRHelper.deleList.size == 0 && ImageOCRHelper.creatList.size == 0) {
                mController.currentPage.temp_mark_note?.let {
                    if (it.area_info.size != 0) {
                        ImageOCRHelper.creatList.add(it)
                    }
                }
            }
        } else {
            ImageOCRHelper.handleOver(mController.currentPage.temp_mark_note, mController.currentPage.note_list)
        }
        EventBus.getDefault().post(NewClickRefreshEvent(mController.currentPosition, "invalidate"))
    }

    /**
     * Reuses an existing temporary note, so repeated marking overwrites its kind, style and areas.
     * isCreate marks it as new for changeStyleMarkNoteInfo.
     */
    private fun createTemp(style: Int, kind: Int) {
        if (mController.currentPage.temp_mark_note == null) {
            mController.currentPage.temp_mark_note = MarkNoteBean()
            mController.currentPage.temp_mark_note.isCreate = true
        }
        mController.currentPage.temp_mark_note?.kind = kind
        mController.currentPage.temp_mark_note?.style = style
        mController.currentPage.temp_mark_note?.area_info =
            studyNoteBean.markNoteBean?.area_info
    }

    /**
     * An existing note is removed from the page list and deleted by id through the controller. For
     * a new mark, the temporary note is dropped and the merge is undone: notes in creatList are
     * removed and notes in deleList are added back, only when the page list is not empty.
     */
    private fun deleteTempMarkNoteInfo() {
        if (isEdit()) {
            //  从笔记集合中删除
            mController.currentPage.note_list.remove(studyNoteBean.markNoteBean)
            (mController as DyMagicClickReadController).deleteMarkNote(studyNoteBean.markNoteBean?.id)
        } else {
            mController.currentPage.temp_mark_note = null
            //   页面上显示被删除的笔记
            if (mController.currentPage.note_list.size != 0) {
                if (ImageOCRHelper.creatList.size != 0) {
                    //  从笔记集合中删除
                    mController.currentPage.note_list.removeAll(ImageOCRHelper.creatList)
                }
                if (ImageOCRHelper.deleList.size != 0) {
                    //  加入笔记集合中
                    mController.currentPage.note_list.addAll(ImageOCRHelper.deleList)
                }
            }
        }
        // Removes this popup from the controller and then asks the page to redraw.
        mController.removeComponent(this)
        EventBus.getDefault().post(NewClickRefreshEvent(mController.currentPosition, "invalidate"))
    }

}
