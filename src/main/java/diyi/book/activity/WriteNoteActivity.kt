/*
 * Screen for writing or editing a note on a book page, with a 200-character input, a quoted
 * reference line and a bottom margin that follows the soft keyboard. initData reads the intent
 * extras. A mark id of -1 makes setResultData build a create request carrying the OCR areas, book,
 * page and section, while any other id builds an update carrying only that id and the text.
 * Requests go through WriteNoteVm.createUserNote, and initObserver waits for a successful result,
 * posts a NoteCreateUpdateEvent built from mCreateMarkNoteRequestData, then finishes. Leaving
 * without sending calls setResultData(false), which posts a local save event for a new note and
 * sends nothing for an existing one.
 */
package diyi.book.activity

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.brirafen.common.base.BaseBindingActivity
import com.brirafen.common.listener.SimpleTextWatcher
import com.brirafen.tools.utils.Android8Utils
import com.brirafen.tools.utils.nodouble.NoDoubleClickUtilsKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrorix.tools.ThinkingAnalyticsHelper
import diyi.book.R
import diyi.book.bean.ImageOCRInfo
import diyi.book.bean.MarkNoteRequestData
import diyi.book.databinding.ActivityWriteNoteLayoutBinding
import diyi.book.event.NoteCreateUpdateEvent
import diyi.book.vm.WriteNoteVm
import sound.SoundEffectPlayer
import com.quavatec.os.app.baselib.base.DataStatus
import jalrorix.booksdk.view.ClickReadTabView
import org.greenrobot.eventbus.EventBus

class WriteNoteActivity : BaseBindingActivity<ActivityWriteNoteLayoutBinding, WriteNoteVm>() {

    /**
     * 笔记id
     */
    private var markID: Long? = null

    /**
     * 引用文本
     */
    private var yinyongText: String? = null

    /**
     * 编辑笔记内容
     */
    private var contentText: String? = null

    /**
     * 页面id
     */
    private var pageID: Int? = null

    /**
     * 书本id
     */
    private var bookID: String? = null

    /**
     * 小节id
     */
    private var sectionID = 0

    /**
     * Read from the intent and used only as properties in trackEvent.
     */
    private var pageName: String? = ""
    private var unitSecond: String? = ""

    /**
     * Set in initView; until then the layout listener sees a height of 0, so its keyboard height
     * is not positive and the margin stays 0.
     */
    private var mDecorView: View? = null

    /**
     * Keyboard height is the decor view height minus the bottom of the visible frame. For example,
     * a height of 2000 with a visible bottom of 1200 gives 800, which exceeds 15% of 2000 (300),
     * so the input is lifted by 800.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        mDecorView?.getWindowVisibleDisplayFrame(r)
        val screenHeight = mDecorView?.height ?: 0
        val keyboardHeight = screenHeight - r.bottom
        // A gap at or below 15%, such as 100 for a navigation bar on a 2000 px screen, is treated
        // as no keyboard and resets the margin to 0.
        if (keyboardHeight > screenHeight * 0.15f) {
            updateRootViewPosition(filterPhone(keyboardHeight))
        } else {
            updateRootViewPosition(0)
        }
    }

    /**
     * Keys for the intent extras read in initData; MAX_LENGTH caps the input and the counter.
     */
    companion object {
        const val YINYONG_TEXT: String = "yinyong_text"
        const val CONTENT_TEXT: String = "content_text"
        const val PAGE_NAME: String = "Thinking_page_name"
        const val UNIT_SECOND: String = "unitSecond"
        const val PAGE_ID: String = "page_id"
        const val BOOK_ID: String = "book_id"
        const val SECTION_ID: String = "section_id"
        const val MAX_LENGTH = 200
        const val NOTE_AREA_RECT = "note_area_rect"
        const val MARK_ID: String = "mark_id"
    }


    /**
     * Each entry becomes a MarkNoteLocation (words and location) in area_info when a new note is
     * created.
     */
    private var imageOCRInfoList: List<ImageOCRInfo>? = null  //ocr 解析出来的矩形

    override fun initObserver() {
        // Only a SUCCESS result with non-null data reacts; other statuses leave the screen open.
        viewModel.createUserNoteLiveData.observe(this) {
            if (it.status == DataStatus.SUCCESS) {
                val noteInfo = it.data
                if (noteInfo != null) {
                    if (mCreateMarkNoteRequestData != null) {
                        // A result whose source is is_create carries the server id; any other
                        // source reuses markID and reports an update.
                        if (noteInfo.source == MarkNoteRequestData.is_create) {
                            EventBus.getDefault().post(
                                NoteCreateUpdateEvent(
                                    noteInfo.id!!,
                                    mCreateMarkNoteRequestData!!,
                                    MarkNoteRequestData.is_create
                                )
                            )
                        } else if (markID != null) {
                            EventBus.getDefault().post(
                                NoteCreateUpdateEvent(
                                    markID!!,
                                    mCreateMarkNoteRequestData!!,
                                    MarkNoteRequestData.is_update
                                )
                            )
                        }
                    }
                    // Finishes after any successful result with data, even when no request was
                    // kept and no event was posted.
                    finish()
                }
            }

        }
    }

    override fun initView() {
        super.initView()
        mDecorView = window.decorView
    }

    /**
     * Holds the last request built by setResultData so the observer can attach it to the event.
     */
    private var mCreateMarkNoteRequestData: MarkNoteRequestData? = null

    override fun initData(savedInstanceState: Bundle?) {
        yinyongText = intent.getStringExtra(YINYONG_TEXT)
        contentText = intent.getStringExtra(CONTENT_TEXT)
        pageName = intent.getStringExtra(PAGE_NAME)
        unitSecond = intent.getStringExtra(UNIT_SECOND)
        // getLongExtra falls back to -1, so markID is never null after this, and -1 selects the
        // create path in setResultData.
        markID = intent.getLongExtra(MARK_ID, -1)
        // A missing page id stays -1 and reaches the create request unchanged, because the later
        // ?: 0 only replaces null.
        pageID = intent.getIntExtra(PAGE_ID, -1)
        bookID = intent.getStringExtra(BOOK_ID)
        val section = intent.getStringExtra(SECTION_ID)
        // A missing section extra gives 0.
        sectionID = section?.toInt() ?: 0
        val mImageOCRInfoList = intent.getStringExtra(NOTE_AREA_RECT)
        // Gson returns null for a missing extra, and the create request then gets an empty
        // area_info.
        imageOCRInfoList = Gson().fromJson(
            mImageOCRInfoList,
            object : TypeToken<ArrayList<ImageOCRInfo>>() {}.type
        )
        // The quoted text is shown with the "引用: " prefix, or the line is left blank.
        binding.referenceTxt.text = if (TextUtils.isEmpty(yinyongText)) "" else "引用: $yinyongText"

        // Pre-filled content enables the send icon, puts the cursor at the end and shows its
        // length in the counter.
        if (!TextUtils.isEmpty(contentText)) {
            binding.sendIdeaBtn.setImageResource(R.mipmap.idea_btn_send)
            binding.inputIdea.setText(contentText)
            binding.inputIdea.setSelection(contentText!!.length)
            binding.maxLength.text = contentText?.length.toString()
        } else {
            binding.sendIdeaBtn.setImageResource(R.mipmap.idea_btn_send_disable)
        }
    }

    override fun initListener() {
        // The keyboard listener is attached only while the input has focus and is removed when
        // focus is lost.
        binding.inputIdea.setOnFocusChangeListener { view, hasFocus ->
            "==hasFocus===$hasFocus"
            if (hasFocus) {
                addDecorViewObserver()
            } else {
                removeDecorViewObserver()
            }

        }
        binding.inputIdea.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val length = s.length
                "==length==$length"
                // The send icon looks disabled only while the input is empty.
                if (length == 0) {
                    binding.sendIdeaBtn.setImageResource(R.mipmap.idea_btn_send_disable)
                } else {
                    binding.sendIdeaBtn.setImageResource(R.mipmap.idea_btn_send)
                }
                // Pasting 250 characters keeps the first 200. setText triggers this watcher again
                // with length 200, which does not truncate any further.
                if (length > MAX_LENGTH) {
                    val trim = s.toString()
                    binding.inputIdea.setText(trim.substring(0, MAX_LENGTH))
                    binding.inputIdea.setSelection(MAX_LENGTH)
                }

            }

            // The counter never shows more than MAX_LENGTH, even for the moment before truncation
            // applies.
            override fun afterTextChanged(s: Editable) {
                val length = s.toString().length
                if (length > MAX_LENGTH) {
                    binding.maxLength.text = MAX_LENGTH.toString()
                    return
                }
                binding.maxLength.text = length.toString()
            }

        })
        // Plays the click sound, then leaves through the same no-update path as the background and
        // the system back.
        binding.back.setOnTouchListener(object : ClickReadTabView.OnTouchSimpleListener() {
            override fun onClick() {
                SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3")
                setResultData(false)
                finish()
            }
        })

        binding.bgView.setOnClickListener {
            setResultData(false)
            finish()
        }

        binding.sendIdeaBtn.setOnClickListener {
            // The button stays unclickable for 800 ms and ResetClickableRunnable restores it.
            it.isClickable = false
            it.postDelayed(ResetClickableRunnable(it), 800)
            trackEvent("提交笔记")
            // With pre-filled content, a changed text is sent. An unchanged text is still sent
            // when markID is -1, which creates the note; otherwise the screen just closes.
            if (contentText != null) {
                if (binding.inputIdea.text.toString() != contentText) {  //判断获取内容是否与之前内容有修改，有修改进行更新
                    setResultData()
                } else if (markID != null && markID == -1L) { //判断临时笔记创建
                    setResultData()
                } else {
                    this@WriteNoteActivity.finish()
                }
            } else {
                // Without pre-filled content, an empty input does nothing.
                val length: Int = binding.inputIdea.text.length
                if (length != 0) {
                    setResultData()
                }

            }
        }
    }

    /**
     * 接口创建笔记
     */
    private fun setResultData(isUpdate: Boolean = true) {
        // Returns immediately when NoDoubleClickUtilsKt reports a fast double click, so a repeated
        // tap builds no second request.
        if (NoDoubleClickUtilsKt.isFastDoubleClick()) return
        // Any markID other than -1 means an existing note. Without isUpdate nothing is sent for
        // it, and the screen simply closes.
        if (markID == null || -1L != markID) {
            if (!isUpdate)
                return
            mCreateMarkNoteRequestData = MarkNoteRequestData()
            val editNote = MarkNoteRequestData.EditNote()
            if (markID != null)
                editNote.id = markID!!
            editNote.user_note = binding.inputIdea.text?.toString()
            mCreateMarkNoteRequestData = MarkNoteRequestData()
            mCreateMarkNoteRequestData!!.update = ArrayList()
            mCreateMarkNoteRequestData!!.update.add(editNote)
            viewModel.createUserNote(
                mCreateMarkNoteRequestData,
                MarkNoteRequestData.is_update
            )

        } else {
            // kind and style are fixed at 1 and 3 for every note created here.
            val createItem = MarkNoteRequestData.CreatItemData()
            createItem.kind = 1
            createItem.style = 3
            createItem.user_note = binding.inputIdea.text?.toString()
            createItem.area_info = mutableListOf()
            imageOCRInfoList?.let {
                for (itemData in it) {
                    val item =
                        MarkNoteRequestData.MarkNoteLocation(itemData.words, itemData.location)
                    createItem.area_info.add(item)
                }
            }
            val createNoteInfoList = ArrayList<MarkNoteRequestData.CreatItemData>()
            createNoteInfoList.add(createItem)
            val createData = MarkNoteRequestData.CreatData()
            createData.bookid = bookID
            createData.page_id = pageID ?: 0
            createData.section_id = sectionID
            createData.create_note_info = createNoteInfoList
            mCreateMarkNoteRequestData = MarkNoteRequestData()
            mCreateMarkNoteRequestData!!.create = createData
            // Only an explicit send calls the server. Leaving the screen posts the built request
            // locally through notUpdateSaveNote.
            if (isUpdate) {
                viewModel.createUserNote(
                    mCreateMarkNoteRequestData,
                    MarkNoteRequestData.is_create
                )
            } else {
                notUpdateSaveNote(mCreateMarkNoteRequestData!!)
            }
        }
    }

    /**
     * 非软件内不进行更新的操作
     *
     */
    private fun notUpdateSaveNote(markNoteRequestData: MarkNoteRequestData) {
        // The is_save event with id -1 is posted only for non-empty text;
        // RouterWriteNoteSave.clearEditNote runs either way.
        if (binding.inputIdea.text?.toString()?.isNotEmpty() == true) {
            EventBus.getDefault().post(
                NoteCreateUpdateEvent(
                    -1, markNoteRequestData, MarkNoteRequestData.is_save
                )
            )
        }
        RouterWriteNoteSave.clearEditNote()
    }

    /**
     * 上报按钮点击埋点
     */
    internal fun trackEvent(eventName: String?) {
        // Fills a properties object with the button label, page name and chapter name taken from
        // the intent.
        val jsonObject = ThinkingAnalyticsHelper.createProperties()
        jsonObject.put("button", eventName)
        jsonObject.put("page", pageName)
        jsonObject.put("chapter_name", unitSecond)
        ThinkingAnalyticsHelper.setup()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // For a note with markID -1 and some text, this posts the save event, as the back and
        // background handlers do.
        setResultData(false)
        finish()
    }

    /**
     * 恢复按钮可点击
     */
    private class ResetClickableRunnable(private val view: View) : Runnable {
        /**
         * Posted 800 ms after a send tap to make the button clickable again.
         */
        override fun run() {
            view.isClickable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API level 26 when the window is translucent or floating, and it happens
        // before super.onCreate.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            if (Android8Utils.isTranslucentOrFloating(this)) {
                Android8Utils.fixOrientation(this)
            }
        }
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the layout listener in case the input still had focus when the screen closed.
        removeDecorViewObserver()
    }

    /**
     * The add and remove calls use the same listener instance, so removal detaches exactly what
     * was attached.
     */
    private fun addDecorViewObserver() {
        mDecorView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private fun removeDecorViewObserver() {
        mDecorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * 更新editText底部到键盘顶部的距离
     */
    private fun updateRootViewPosition(marginBottom: Int) {
        // Requires rootView's layout params to be MarginLayoutParams, otherwise the cast throws.
        // Assigning them back makes the new margin take effect in the next layout.
        val layoutParams = binding.rootView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = marginBottom
        binding.rootView.layoutParams = layoutParams
    }

    /**
     * 小米8机型的键盘高度修正
     */
    private fun filterPhone(keyboardHeight: Int): Int {
        var tempNum: Int = keyboardHeight
        val manufacturer = Build.BRAND
        val phoneModel = Build.MODEL
        // Subtracts dp_25 in pixels only when the brand is exactly Xiaomi and the model exactly MI
        // 8; every other device gets the measured height unchanged.
        if (TextUtils.equals(manufacturer, "Xiaomi") && TextUtils.equals(phoneModel, "MI 8")) {
            tempNum -= resources.getDimensionPixelSize(R.dimen.dp_25)
        }
        return tempNum
    }
}
