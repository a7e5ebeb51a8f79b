/*
 * Shows a bottom popup for writing a comment or a reply, toggling between the soft keyboard and an
 * emoji grid. onCreate binds the views, fills the field from contentReplay and then saveString,
 * registers itself with SoftKeyBoardListener and sets the first focus. Send passes the text,
 * replayWho and a SendCallback to onSendCommentText. Each keyboard hide hands unsent, non-empty
 * text to onSaveLastString as JSON. The companion fields are shared by every instance.
 */
package com.valletix.jalrorix.ui.marketVideo.userMarketing.pop

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.view.view.text.ExpressionEditText
import com.quavatec.os.app.baselib.utils.VisibilityUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.jalrorix.commonlib.model.DyEmojiModel
import com.jalrorix.commonlib.model.MarketResponseCommentItem
import com.jalrorix.tools.EmojiManager
import com.jalrorix.util.Utils

import diyi.book.R
import diyi.book.adapter.EmojiAdapter

import app.listener.EmojiSelectListener

import o7.SoftKeyBoardListener
import o7.SoftKeyBoardListener.SoftKeyBoardCallback

//评论输入弹窗
class DyInputPop(
    val mContext: AppCompatActivity,
    // 回复某人信息,为空则是发表评论
    var replayWho: MarketResponseCommentItem?,
    // 回复默认文案
    var contentReplay: String?,
    // 发送信息回调
    val onSendCommentText: (commentText: String, replayWho: MarketResponseCommentItem?, callback: SendCallback) -> Unit,
    // 保存上次输入
    val onSaveLastString: ((lastStr: String) -> Unit)?,
    // 输入框是否是表情模式
    private val expression: Boolean = false,
    // 上次输入缓存
    var saveString: String? = null
) : BottomPopupView(mContext), SoftKeyBoardCallback, EmojiSelectListener {
    var et_comment: ExpressionEditText? = null
    var iv_expression: ImageView? = null
    var tv_send: TextView? = null
    var emojiRecycle: RecyclerView? = null

    var root_layout: ConstraintLayout? = null

    var myEmojiAdapter: EmojiAdapter? = null
    var deleteEmoji: ImageView? = null

    var mSoftKeyBoardListener: SoftKeyBoardListener? = null

    companion object {
        /**
         * Holds the latest non-blank field text, or contentReplay when one is given, and outlives
         * each popup.
         */
        var sendCommentText: String = ""

        // 判断是发送还是淡出
        var isSendComment: Boolean = false
    }

    /**
     * Handed to onSendCommentText; calling sendSucceed sets isSendComment and dismisses, so the
     * following keyBoardHide does not save the text as a draft.
     */
    fun interface SendCallback {
        fun sendSucceed()
    }

    //删除
    private fun deleteEmoji() {
        if (!TextUtils.isEmpty(et_comment?.text)) {
            // Dispatches a soft-keyboard DEL press so the field removes the text before the cursor
            // as a backspace would; skipped when the field is empty.
            val deleteKey = KeyEvent(
                0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
            )
            et_comment?.dispatchKeyEvent(deleteKey)
        }
    }

    //表情点击按钮
    private fun emojiClick() {
        // A tag of true means keyboard mode, so this tap opens the emoji grid; any other tag, null
        // included, brings the keyboard back.
        if (iv_expression?.tag == true) {
            Utils.hideSoftKeyboard(mContext, et_comment) //关闭软键盘
            iv_expression?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.comment_ic_keyboard)) //键盘
            // The adapter and grid are built once, with 13 columns on tablets and 7 otherwise, but
            // the emoji list is reloaded on every opening.
            if (myEmojiAdapter == null) {
                myEmojiAdapter = EmojiAdapter()
                emojiRecycle?.layoutManager = GridLayoutManager(
                    mContext, if (Utils.isTablet(mContext)) 13 else 7
                )
                emojiRecycle?.adapter = myEmojiAdapter
            }
            emojiRecycle?.let { VisibilityUtils.show(it) }
            VisibilityUtils.show(deleteEmoji)
            myEmojiAdapter?.setData(EmojiManager.getInstance().loadEmojiList(mContext), this@DyInputPop)
        } else { //切换为普通键盘模式
            Utils.showSoftKeyboard(mContext, et_comment)
            VisibilityUtils.hide(emojiRecycle)
            VisibilityUtils.hide(deleteEmoji)
            iv_expression?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.user_marketing_comment_ic_emo)) //表情
        }
        iv_expression?.tag = (iv_expression?.tag != true)
    }

    // 设置到底部顶上输入框输入状态
    private fun setEditTextFocus() {
        et_comment?.postDelayed({
            Utils.showSoftKeyboard(mContext, et_comment)
            et_comment?.isFocusable = true
            et_comment?.isFocusableInTouchMode = true
            et_comment?.requestFocus()
        }, 500)
    }

    //设置布局文件
    override fun getImplLayoutId(): Int = R.layout.dy_dialog_pop_user_marketing_input
    override fun keyBoardHide(code: Int) {
        // Runs on each keyboard hide and from PopDismissListener on dismiss, so saveString is
        // refreshed every time, even with empty text.
        saveString = et_comment?.text.toString()
        // 向h5保存上次输入但是不发送评论
        if (!TextUtils.isEmpty(saveString) && !isSendComment) {
            val saveMap = HashMap<String, String>()
            saveMap["command"] = "input_commend_to_h5"
            saveMap["reply_content"] = saveString!!
            onSaveLastString?.invoke(Gson().toJson(saveMap))
        }
    }

    override fun keyBoardShow(code: Int) {
        // A shown keyboard forces keyboard mode: grid and delete button hide and the tag resets so
        // the next icon tap opens emojis.
        iv_expression?.tag = true
        emojiRecycle?.visibility = View.GONE
        VisibilityUtils.hide(deleteEmoji)
        iv_expression?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.user_marketing_comment_ic_emo)) //表情
        root_layout?.requestLayout()
    }

    override fun onCreate() {
        super.onCreate()
        mSoftKeyBoardListener = SoftKeyBoardListener(mContext)
        mSoftKeyBoardListener?.setOnSoftKeyBoardChangeListener(this)
        et_comment = findViewById(R.id.et_comment)
        iv_expression = findViewById(R.id.iv_expression)
        tv_send = findViewById(R.id.tv_send)
        deleteEmoji = findViewById(R.id.deleteEmoji)
        emojiRecycle = findViewById(R.id.emojiRecycle)
        root_layout = findViewById(R.id.root_layout)

        // contentReplay goes in first; a non-null saveString applied further down replaces it in
        // the field.
        contentReplay?.let {
            sendCommentText = it
            et_comment?.setText(sendCommentText)
        }

        iv_expression?.tag = true
        // 点击表情
        iv_expression?.setOnClickListener {
            emojiClick()
        }

        // 发送评论
        isSendComment = false
        tv_send?.setOnClickListener {
            val sendString = et_comment?.text.toString()
            if (TextUtils.isEmpty(sendString)) {
                Utils.showToast(mContext, "输入内容为空，无法提交！")
                return@setOnClickListener
            }
            onSendCommentText(sendString, replayWho, SendCallback {
                isSendComment = true
                dismiss()
            })
        }

        // 删除表情
        deleteEmoji?.setOnClickListener {
            deleteEmoji()
        }

        et_comment?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Blank text hides send; fully empty text gets a space, which fires this watcher again
            // with blank but non-empty text, so the insert happens once.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotBlank()) {
                    tv_send?.visibility = View.VISIBLE
                    sendCommentText = et_comment?.text.toString()
                } else {
                    tv_send?.visibility = View.GONE
                    // 内容为空时插入一个空格
                    if (s.isEmpty()) s.insert(0, " ")
                }
            }
        })
        et_comment?.maxLimit = 50
        replayWho?.let {
            et_comment?.hint = "回复 ${it.user_name ?: ""}"
        } ?: run {
            et_comment?.hint = "发表评论："
        }

         saveString?.let {
            et_comment?.setText(saveString)
        }

        // 如果输入框默认是表情模式
        if (expression) {
            // The tag is still true from above, so this opens the grid; focus then moves to the
            // icon and the field is made unfocusable so the keyboard stays down.
            emojiClick()
            // 清除输入框焦点
            Utils.hideSoftKeyboard(mContext, et_comment) //键盘收起
            iv_expression?.requestFocus()
            iv_expression?.isFocusableInTouchMode = true
            iv_expression?.isFocusable = true
            et_comment?.isFocusable = false
            et_comment?.isFocusableInTouchMode = false
        } else {
            setEditTextFocus()
        }
    }

    override fun onEmojiItemSelect(position: Int, model: DyEmojiModel?) {
        // Inserts the emoji's name at the cursor, using offset 0 when there is no field; a null
        // model throws.
        val size = et_comment?.selectionStart ?: 0
        et_comment?.text!!.insert(size, model!!.name)
    }
}
