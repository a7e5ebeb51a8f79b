/*
 * Builds and shows the app's dialogs through JalrorixNiceDialog. Each public method picks a layout
 * and wires its views in a ViewConvertListener that runs when the dialog's view is created, then
 * sets width and cancel behaviour and shows the dialog on the activity's support fragment manager.
 * The one-, two- and three-button overloads wrap each label and listener in an Action and pass
 * them to the full showButtonDialog. That method drops empty actions, decides whether the close
 * icon shows and what it runs, and lets traversalButton fill the buttons. The tip dialogs share
 * showTipDialog, and the input dialog stays open until a ConfirmListener returns true.
 */
package com.brirafen.common.dialog

import com.jalrorix.commonlib.dialog.JalrorixNiceDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brirafen.tools.utils.KeyboardUtil
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewConvertListener
import com.othershe.nicedialog.ViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import diyi.book.R

object DialogUtil {

    /**
     * 获取弹框的点击事件，如果不传，默认返回一个return的空方法
     * @param listener Click事件
     * @return
     */
    private fun convertCancelListener(listener: View.OnClickListener?): View.OnClickListener? {
        // Returns the given listener unchanged. When it is null, returns a listener that only
        // passes the click to SensorsDataAutoTrackHelper, so the close icon that uses it just
        // dismisses, because that icon's own handler already dismisses.
        return listener ?: View.OnClickListener { v: View? ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 一个按钮弹框
     */
    @JvmStatic
    fun showButtonDialog(activity: AppCompatActivity, title: String?, content: CharSequence?, btn: String?,
                         listener: View.OnClickListener?, cancelListener: View.OnClickListener?): BaseNiceDialog? {
        // Only one Action is passed and both colours are 0, so the layout's colours stay. One
        // button lands in the vertical layout, and with no cancelListener the close icon shows
        // only if btn is non-empty and listener is null.
        return showButtonDialog(activity, title, 0, content, 0, Action(btn, listener), null, null, cancelListener, Gravity.CENTER)
    }

    /**
     * 三个按钮弹框
     */
    @JvmStatic
    fun showButtonDialog(activity: AppCompatActivity, title: String?, content: CharSequence?, btn1: String?,
                         listener1: View.OnClickListener?, btn2: String?, listener2: View.OnClickListener?,
                         btn3: String?, listener3: View.OnClickListener?, cancelListener: View.OnClickListener?): BaseNiceDialog? {
        // An empty label drops its action, so two non-empty labels out of three give the
        // horizontal row instead of the vertical stack.
        return showButtonDialog(activity, title, 0, content, 0, Action(btn1, listener1),
                Action(btn2, listener2), Action(btn3, listener3), cancelListener, Gravity.CENTER)
    }

    /**
     * 网页弹框: the page at url in a card with a close button below it. A width or height below 0
     * keeps the dialog's default width and the page's own height.
     */
    @JvmStatic
    fun showNewBookWebViewDialog(activity: AppCompatActivity, url: String?, width: Float, height: Float): BaseNiceDialog {
        // setOutCancel(false) means outside touches don't close this dialog; the only dismissal
        // wired here is the iv_close icon.
        return JalrorixNiceDialog.init().setLayoutId(R.layout.dialog_webview_new_book)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val frame: ViewGroup = holder.getView(R.id.frame)
                        val webView = WebView(frame.context)
                        webView.settings.javaScriptEnabled = true
                        // Only a positive height is used, as a pixel layout height; for example
                        // 400f gives 400, while 0 or any negative value gives WRAP_CONTENT.
                        val h = if (height > 0) height.toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
                        frame.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h))
                        // A null or empty url leaves the WebView blank, but the dialog still
                        // shows.
                        if (!TextUtils.isEmpty(url)) {
                            webView.loadUrl(url!!)
                        }
                        holder.getView<View>(R.id.iv_close)?.setOnClickListener { v: View? ->
                            dialog.dismissAllowingStateLoss()
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                })
                .setOutCancel(false)
                .setWidth(if (width > 0) width.toInt() else activity.resources.getInteger(R.integer.dialog_width))
                .show(activity.supportFragmentManager)
    }

    /**
     * 背诵评分说明弹框; the close button closes it, then runs action's listener if any.
     */
    @JvmStatic
    fun showReciteTipDialog(activity: AppCompatActivity, action: Action?): BaseNiceDialog =
        showTipDialog(activity, R.layout.dialog_with_recite_tip, action)

    /**
     * 跟读评分说明弹框; the close button closes it, then runs action's listener if any.
     */
    @JvmStatic
    fun showFollowTipDialog(activity: AppCompatActivity?, action: Action?): BaseNiceDialog {
        return showTipDialog(activity, R.layout.dialog_with_follow_tip, action)
    }

    /**
     * 逐句跟读评分说明弹框, as showFollowTipDialog.
     */
    @JvmStatic
    fun showTrackFollowEvalTipDialog(activity: AppCompatActivity?, action: Action?): BaseNiceDialog {
        return showTipDialog(activity, R.layout.dialog_with_track_follow_eval_tip, action)
    }

    /** A tip card closed by its dialog_close button; shown only when there is an activity. */
    private fun showTipDialog(activity: AppCompatActivity?, layoutId: Int, action: Action?): BaseNiceDialog {
        val dialog = JalrorixNiceDialog.init().setLayoutId(layoutId)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        // The dialog is dismissed before the action's listener runs, so the
                        // listener sees it already closing; a null action or listener leaves only
                        // the dismissal.
                        holder.getView<View>(R.id.dialog_close)?.setOnClickListener { v: View? ->
                            dialog.dismissAllowingStateLoss()
                            action?.listener?.onClick(v)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                })
                .setOutCancel(true)
        // With no activity there is no fragment manager, so the dialog is returned configured but
        // neither sized nor shown.
        if (activity == null) return dialog
        return dialog.setWidth(activity.resources.getInteger(R.integer.dialog_width))
                .show(activity.supportFragmentManager)
    }

    /**
     * 二个按钮弹框
     */
    @JvmStatic
    fun showButtonDialog(activity: AppCompatActivity, title: String?,
                                 content: CharSequence?, btn1: String?, listener1: View.OnClickListener?, btn2: String?, listener2: View.OnClickListener?,
                                  cancelListener: View.OnClickListener?): BaseNiceDialog? {

        return showButtonDialog(activity, title, 0, content, 0, Action(btn1, listener1),
                Action(btn2, listener2), null, cancelListener, Gravity.CENTER)
    }

    /**
     * 系统参数弹框
     *
     * @param activity
     * @param title
     * @param titleTextColor
     * @param content
     * @param contentTextColor
     * @param action1
     * @param action2
     * @param action3
     * @param cancelListener
     * @param gravity
     * @return
     */
    @JvmStatic
    fun showButtonDialog(activity: AppCompatActivity, title: String?, titleTextColor: Int,
                                 content: CharSequence?, contentTextColor: Int, action1: Action,
                                 action2: Action?, action3: Action?, cancelListener: View.OnClickListener?, gravity: Int): BaseNiceDialog? {
        // An action whose label is null or empty gets no button. A titleTextColor or
        // contentTextColor of 0 means "keep the layout colour", so the colour value 0 itself can't
        // be applied.
        return JalrorixNiceDialog.init().setLayoutId(R.layout.common_dialog_with_button)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val tvTitle: TextView = holder.getView(R.id.title)
                        val tvContent: TextView = holder.getView(R.id.content)
                        // LinkMovementMethod makes clickable spans in content respond to taps, and
                        // the transparent highlight hides the tap highlight on those links.
                        tvContent.highlightColor = Color.TRANSPARENT
                        tvContent.movementMethod = LinkMovementMethod.getInstance()
                        val horizontalBtnLayout: LinearLayout = holder.getView(R.id.horizontalBtnLayout)
                        val verticalBtnLayout: LinearLayout = holder.getView(R.id.verticalBtnLayout)
                        val ivClose: ImageView? = holder.getView(R.id.dialog_close)

                        // Holds the kept actions in order action1, action2, action3. Their count
                        // picks the button layout, and the first one gets focus.
                        val btns: MutableList<Action> = ArrayList()
                        // Set when any kept action has no listener; that forces the close icon to
                        // show.
                        var isNoLinter = false
                        if (action1 != null && !TextUtils.isEmpty(action1.action)) {
                            btns.add(action1)
                            if (action1.listener == null) {
                                isNoLinter = true
                            }
                        }
                        if (action2 != null && !TextUtils.isEmpty(action2.action)) {
                            btns.add(action2)
                            if (action2.listener == null) {
                                isNoLinter = true
                            }
                        }
                        if (action3 != null && !TextUtils.isEmpty(action3.action)) {
                            btns.add(action3)
                            if (action3.listener == null) {
                                isNoLinter = true
                            }
                        }
                        ivClose?.let {
                            var cancelListener: View.OnClickListener? = cancelListener
                            // A caller's cancelListener is kept as given. Without one, two or more
                            // buttons give the close icon a listener: a click-tracking no-op if
                            // some button lacks a listener, otherwise the first button's listener.
                            // For example, "OK" and "Cancel" both with listeners make the close
                            // icon run OK's listener.
                            if (cancelListener == null && btns.size >= 2) {
                                cancelListener = if (isNoLinter) { //不是所有Option都有事件监听，未处理事件作为取消事件
                                    convertCancelListener(null)
                                } else {//所有之前外部处理的事件都作为取消事件
                                    btns.get(0).listener
                                }
                            }
                            // For example, a single button that has a listener and no
                            // cancelListener hides the close icon; the same button without a
                            // listener shows it, and the icon then only dismisses.
                            if (isNoLinter || cancelListener != null) { //如果options中存在没有处理的事件，促显示关闭按钮
                                it.visibility = View.VISIBLE
                                it.setOnClickListener { v: View? ->
                                    dialog.dismissAllowingStateLoss()
                                    cancelListener?.onClick(v)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                }
                            } else {
                                it.visibility = View.GONE
                            }

                        }
                        //两个选项时横向排列按钮
                        if (btns.size == 2) {
                            horizontalBtnLayout.visibility = View.VISIBLE
                            verticalBtnLayout.visibility = View.GONE
                            traversalButton(dialog, horizontalBtnLayout, btns)
                        } else {
                            // Every count other than two, including zero, one and three, uses the
                            // vertical layout.
                            horizontalBtnLayout.visibility = View.GONE
                            verticalBtnLayout.visibility = View.VISIBLE
                            traversalButton(dialog, verticalBtnLayout, btns)
                        }
                        tvTitle.text = title
                        tvContent.text = content
                        if (contentTextColor != 0) {
                            tvContent.setTextColor(contentTextColor)
                        }
                        if (titleTextColor != 0) {
                            tvTitle.setTextColor(titleTextColor)
                        }
                    }
                })
                .setOutCancel(false)
                .setWidth(activity.resources.getInteger(R.integer.dialog_width))
                .setAnimStyle(R.style.DialogEnterExitAnimation)
                .show(activity.supportFragmentManager)
    }

    /**
     * Expects child i of parent to be a Button for each action index; buttons beyond the list are
     * left untouched. Each button dismisses the dialog, then runs its action's listener if there
     * is one.
     */
    private fun traversalButton(dialog: BaseNiceDialog, parent: LinearLayout,
                                listData: List<Action>) {
        for (i in listData.indices) {
            val btn: Button = parent.getChildAt(i) as Button
            btn.text = listData.get(i).action
            btn.visibility = View.VISIBLE
            // Tinting recolours the existing background, so that background must be a
            // GradientDrawable.
            if (listData.get(i).bgColor != 0) {
                (btn.background as GradientDrawable)
                        .setColor(listData.get(i).bgColor)
            }
            if (listData.get(i).textColor != 0) {
                btn.setTextColor(listData.get(i).textColor)
            }
            // Runs after the tint, so a bgResId replaces the background and overrides any bgColor.
            if (listData.get(i).bgResId != 0) {
                btn.background = ContextCompat.getDrawable(btn.context, listData.get(i).bgResId)
            }
            // The first kept action gets focus, which is action1 whenever its label is non-empty.
            if (i == 0) {
                btn.requestFocus()
            }
            btn.setOnClickListener { v: View ->
                dialog.dismissAllowingStateLoss()
                listData.get(i).listener?.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * One dialog button. In each field, 0 or null means unset: a null or empty action label drops
     * the button, a null listener just closes the dialog, and a colour or resource of 0 keeps the
     * layout's look.
     */
    class Action {
        var bgResId = 0
        var action: String? = null
        var listener: View.OnClickListener? = null
        var bgColor = 0
        var textColor = 0

        constructor()

        constructor(action: String?, listener: View.OnClickListener?) {
            this.action = action
            this.listener = listener
        }

        constructor(action: String?, listener: View.OnClickListener?, bgColor: Int, textColor: Int) {
            this.action = action
            this.listener = listener
            this.bgColor = bgColor
            this.textColor = textColor
        }
    }
    // ==============================   "#33cc66"   ================================================
    /**
     * 输入框
     *
     * @param activity
     * @param title
     * @param hint
     * @param editText
     * @param ems             单行显示字数,同时是单行最大输入字数（过滤器作用）
     * @param action1
     * @param listener1
     * @param action2
     * @param listener2
     */
    @JvmStatic
    fun showEdit33cc66Dialog(activity: AppCompatActivity, title: String?, hint: String?, editText: String,
                             ems: Int, action1: String?,  listener1: ConfirmListener?, action2: String?, listener2: ConfirmListener) {
        // Not cancelled by outside touches and returns nothing; the buttons are the only way out.
        JalrorixNiceDialog.init().setLayoutId(R.layout.dialog_with_edit_33cc66)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(viewHolder: ViewHolder, dialog: BaseNiceDialog) {
                        val titleView: TextView = viewHolder.getView(R.id.title)
                        val contentEdt: EditText = viewHolder.getView(R.id.content)
                        val leftBtn: TextView = viewHolder.getView(R.id.btn1)
                        val rightBtn: TextView = viewHolder.getView(R.id.btn2)
                        titleView.text = title
                        //输入框
                        contentEdt.maxEms = ems
                        // ems sets the box width in characters and, through LengthFilter, caps the
                        // length of both typed and preset text. With ems 8, a preset "abcdefghij"
                        // becomes "abcdefgh".
                        contentEdt.setEms(ems)
                        contentEdt.filters = arrayOf(InputFilter.LengthFilter(ems))
                        if (!TextUtils.isEmpty(hint)) {
                            contentEdt.hint = hint
                        }
                        if (!TextUtils.isEmpty(editText)) {
                            contentEdt.setText(editText)
                            // 文本可能已被长度过滤器截断
                            contentEdt.setSelection(contentEdt.text.length)
                        }
                        // The soft keyboard is requested 150 ms later for the field, using the
                        // dialog's activity.
                        contentEdt.postDelayed({ KeyboardUtil.showSoftKeyBoard(dialog.activity, contentEdt) }, 150)
                        //底部按钮
                        leftBtn.text = action1
                        rightBtn.text = action2

                        //点击关闭按钮
                        leftBtn.setOnClickListener { v: View? ->
                                if (listener1 == null || listener1.onConfirm()) {
                                    // With a null listener1 the left button always closes;
                                    // otherwise it closes only when onConfirm returns true, so the
                                    // caller can keep the dialog open.
                                    dialog.dismissAllowingStateLoss()
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                        //点击确定按钮
                        rightBtn.setOnClickListener { v: View? ->
                                if (listener2.onConfirm()) {
                                    // listener2 is required, so the right button closes only when
                                    // its onConfirm returns true.
                                    dialog.dismissAllowingStateLoss()
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                })
                .setOutCancel(false)
                .setWidth(activity.resources.getInteger(R.integer.dialog_width))
                .setAnimStyle(R.style.DialogEnterExitAnimation)
                .show(activity.supportFragmentManager)
    }


    //输入框点击确定回调监听
    interface ConfirmListener {
        /**
         * Return true to let the dialog close, or false to keep it open, for example after
         * rejecting the input.
         */
        fun onConfirm(): Boolean
    }

}
