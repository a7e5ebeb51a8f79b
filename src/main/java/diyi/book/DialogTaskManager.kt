/*
 * Queues study-camp reward popups built from StudyCampDialogDetail data and shows them one at a
 * time in the given activity. addDialog picks a builder by alert_type, wraps the built dialog with
 * its type and book id, appends it to the shared dialogWrapperList and calls show. show displays
 * only the head of the list, and only when no entry is flagged as showing. Each dialog's dismiss
 * listener removes its wrapper, calls show again so the next entry appears, and then notifies the
 * caller. The builders start Lottie and view entrance animations inside convertView, the private
 * dismiss helpers run a 500 ms shrink-away animation before dismissing, and click and view-enter
 * events are reported through TgaHelper.
 */
package diyi.book

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brirafen.common.bean.StudyCampDialogDetail
import com.brirafen.lib_tga.TgaHelper
import com.brirafen.tools.extension.dp2px
import com.brirafen.tools.extension.getScreenHeightPx
import com.brirafen.tools.extension.getScreenWidthPx
import com.brirafen.tools.extension.getStatusBarHeight
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.scaledHeightPx
import com.brirafen.tools.extension.visible
import com.brirafen.tools.image.ImageLoader
import com.brirafen.tools.utils.GsonUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalrorix.commonlib.dialog.JalrorixNiceDialog
import com.jalrorix.commonlib.event.ActionEvent
import com.jalrorix.tools.GlideUtil
import com.othershe.nicedialog.BaseNiceDialog
import com.othershe.nicedialog.ViewConvertListener
import com.othershe.nicedialog.ViewHolder
import app.book.helper.DyStudyCampTaskHelper
import diyi.book.views.DyComponentClickReadActivity
import org.greenrobot.eventbus.EventBus
import app.support.Logger2

/**
 * Being an object, the queue outlives any single activity. Each wrapper holds a dialog built
 * against the activity given to addDialog, while show uses whichever activity it is handed for the
 * fragment manager.
 */
object DialogTaskManager {
    /**
     * Holds waiting and visible dialogs in arrival order, and show always displays the first
     * entry. Within this object an entry is removed only by the dismiss listener set in addDialog,
     * so a dialog that never dismisses keeps every later entry waiting.
     */
    val dialogWrapperList: MutableList<DialogWrapper> = arrayListOf()


    /**
     * Anything that is not a StudyCampDialogDetail is ignored. The optional listener is told the
     * dialogType of each dialog after it has been dismissed and the next queued one has been asked
     * to show.
     */
    fun addDialog(activity: FragmentActivity, dialog: Any?, bookId: String?, onDismissListener: OnDismissListener?) {
        if (dialog is StudyCampDialogDetail) {
            //全屏类型dialog
            val dialogWrapper = DialogWrapper()
            // alert_type selects both the builder and the dialogType that show later switches on.
            // Any value other than 0 to 3 builds no dialog here, so the null check below drops the
            // request without queueing it.
            when (dialog.alert_type) {
                0 -> { //成就任务完成
                    dialogWrapper.dialog = getCongratulateDialog(activity, dialog)
                    dialogWrapper.dialogType = 0
                    // Only type 0 keeps behavior, because show passes it through
                    // DyStudyCampTaskHelper.displayNameOf into the view-enter event's type field.
                    dialogWrapper.behavior = dialog.behavior
                    dialogWrapper.bookId = bookId
                }

                1 -> {//获得勋章
                    dialogWrapper.dialog = getMedalDialog(activity, dialog, bookId)
                    dialogWrapper.dialogType = 1
                    dialogWrapper.bookId = bookId
                }

                2 -> {//结业证书
                    dialogWrapper.dialog = getCampEndedDialog(activity, dialog, bookId)
                    dialogWrapper.dialogType = 2
                    dialogWrapper.bookId = bookId
                }

                3 -> {//打卡成功
                    dialogWrapper.dialog = getCampPunchDialog(activity, dialog, bookId)
                    dialogWrapper.dialogType = 3
                    dialogWrapper.bookId = bookId
                }
            }
            // Returning here means nothing is queued, so no dismiss listener is registered and the
            // caller's listener is never invoked for this request.
            if (dialogWrapper.dialog == null) {
                return
            }
            val tmpDialog = dialogWrapper.dialog
            // The order matters. The wrapper is removed first so that show sees the next entry at
            // the head of the list, and the caller is notified last, after the next dialog may
            // already be on screen.
            tmpDialog?.setDismissListener {
                dialogWrapperList.remove(dialogWrapper)
                show(activity)
                onDismissListener?.onDismiss(dialogWrapper.dialogType)
            }
            // The wrapper is queued before the activity flags are checked, so a suppressed dialog
            // is not lost. It stays at its place in the queue until some later call to show.
            dialogWrapperList.add(dialogWrapper)
            // When either flag is set on this activity, the new dialog waits in the queue and is
            // not displayed yet.
            if (activity is DyComponentClickReadActivity) {
                if (activity.correctSoundFinishFlag) {
                    return
                }
                if (activity.wkVideoFullFlag) {
                    return
                }
            }
            show(activity)
        }
    }

    /**
     * Does nothing when the queue is empty or when any entry is already marked as showing.
     * Otherwise it shows the head, marks it, and runs the per-type side effects: the delayed
     * auto-close for type 0 and a view-enter event for every type.
     */
    fun show(activity: FragmentActivity) {
        if (dialogWrapperList.isEmpty()) {
            return
        }
        // forEach is inline, so this return leaves show itself, not just the lambda, and nothing
        // else is displayed while one dialog is up.
        dialogWrapperList.forEach {
            if (it.isShowing) {
                return
            }
        }
        // isShowing is set right after show is requested. This makes a second addDialog or show
        // call made before the dismiss fire a no-op instead of stacking dialogs.
        dialogWrapperList.first().dialog?.show(activity.supportFragmentManager)
        dialogWrapperList.first().isShowing = true
        when (dialogWrapperList.first().dialogType) {
            0 -> {
                val dialog = dialogWrapperList.first().dialog
                // The achievement dialog closes itself 3500 ms after it is shown, through the same
                // exit animation that a root tap uses. congratulateDialogDismiss returns early if
                // the dialog no longer has a view by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    congratulateDialogDismiss(activity, dialog!!)
                }, 3500L)
                // This is the only event that carries a type, and it is derived from the behavior
                // saved in addDialog.
                enterEventTrack("任务完成弹窗", DyStudyCampTaskHelper.displayNameOf(dialogWrapperList.first().behavior), dialogWrapperList.first().bookId)
            }

            1 -> {//获得勋章
                enterEventTrack("勋章弹窗", dialogWrapperList.first().bookId)
            }

            2 -> {//结业证书
                enterEventTrack("结业证书弹窗", dialogWrapperList.first().bookId)
            }

            3 -> {//打卡成功
                enterEventTrack("打卡成功弹窗", dialogWrapperList.first().bookId)
            }
        }
    }


    /**
     * 奖牌弹窗
     */
    private fun getMedalDialog(act: FragmentActivity, data: StudyCampDialogDetail, bookId: String?): JalrorixNiceDialog {
        // Builds the medal dialog. All of the view setup happens in convertView, so the animations
        // start when the dialog's view is created, not when this method returns.
        val dialogF = JalrorixNiceDialog.newInstance()
        dialogF.setLayoutId(R.layout.dy_dialog_medal)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        // Plays the medal Lottie file with its image folder, both taken from
                        // assets.
                        holder.getView<LottieAnimationView>(R.id.gift).apply {
                            setAnimation("medal_lottie/medal.json")
                            setImageAssetsFolder("medal_lottie/images")
                            playAnimation()
                        }
                        val screenWidthPx = act.getScreenWidthPx()
                        // This is the distance that pushes the banner fully off the left edge
                        // before it slides in. For example, if the screen is 1080 px and dp_312
                        // resolves to 936 px, then 1080 − (1080 − 936) / 2 = 1008, so the
                        // animation runs from −1008 to 0.
                        val transXForBanner = (screenWidthPx
                                - (screenWidthPx - act.resources.getDimension(R.dimen.dp_312)) / 2).toInt()
                        holder.getView<View>(R.id.banner).apply {
                            val animation = TranslateAnimation(0f -transXForBanner, 0f, 0f, 0f)
                            animation.duration = 500
                            animation.fillAfter = true
                            startAnimation(animation)
                        }
                        // This is the same formula with dp_248, but the title starts at a positive
                        // offset, so it slides in from the right edge while the banner comes from
                        // the left.
                        val transXForTitle = (screenWidthPx
                                - (screenWidthPx - act.resources.getDimension(R.dimen.dp_248)) / 2).toInt()
                        holder.getView<TextView>(R.id.title).apply {
                            text = (data.title ?: "")
                            val animation = TranslateAnimation(transXForTitle.toFloat(), 0f, 0f, 0f)
                            animation.duration = 500
                            animation.fillAfter = true
                            startAnimation(animation)
                        }
                        holder.getView<View>(R.id.medalBg).apply {
                            // The medal background spins a full turn about its centre every 5000
                            // ms, with no end and a steady speed. Stopping at 359 avoids showing
                            // the 0/360 frame twice at each loop seam.
                            val rotateAnimation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f)
                            rotateAnimation.duration = 5000
                            rotateAnimation.repeatCount = Animation.INFINITE
                            rotateAnimation.interpolator = LinearInterpolator()
                            startAnimation(rotateAnimation)
                        }
                        holder.getView<ImageView>(R.id.medal).apply {
                            GlideUtil.loadSimple(act, data.image_url, this)
                            // The medal image grows from nothing to full size around its own
                            // centre. fillAfter keeps the final frame so the view does not jump
                            // back to scale 0.
                            val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                            scaleAnimation.duration = 500
                            scaleAnimation.fillAfter = true
                            startAnimation(scaleAnimation)
                        }

                        holder.getView<TextView>(R.id.subTitle).apply {
                            text = data.power_text ?: ""
                        }
                        holder.getView<View>(R.id.share).apply {
                            setOnClickListener {
                                // The share tap is tracked even when there is no share_action to
                                // post.
                                if (data.share_action != null) {
                                    EventBus.getDefault().post(ActionEvent(data.share_action.toString()))
                                }
                                clickEventTrack("勋章弹窗", bookId, "分享")
                            }
                        }
                        holder.getView<View>(R.id.content).apply {
                            // Places the content block vertically in the space below the status
                            // bar. For example, with a 2340 px screen, an 80 px status bar and
                            // dp_444 at 1332 px, the top margin is (2340 − 80 − 1332) / 2 = 464.
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = ((act.getScreenHeightPx() - act.getStatusBarHeight() - act.resources
                                        .getDimensionPixelOffset(R.dimen.dp_444)) / 2)
                            }
                            // This empty listener takes taps on the content, so they do not reach
                            // root, which would dismiss the dialog.
                            setOnClickListener {
                            }
                        }
                        // A tap outside the content hides the close button and plays the exit
                        // animation. Unlike the close button, it sends no click event.
                        holder.getView<View>(R.id.root).apply {
                            setOnClickListener {
                                holder.getView<View>(R.id.close).letGone()
                                medalDialogDismiss(act, dialogF)
                            }
                        }
                        holder.getView<View>(R.id.close).apply {
                            setOnClickListener {
                                // The close button hides itself before the 500 ms exit animation
                                // starts.
                                it.letGone()
                                medalDialogDismiss(act, dialogF)
                                clickEventTrack("勋章弹窗", bookId, "关闭弹窗")
                            }
                        }
                    }
                })
                .setOutCancel(true)
                .setDimAmount(0.0f)
                .setAnimStyle(R.style.DialogEnterAnimation)
                .setHeight((act.scaledHeightPx(act.getScreenHeightPx().toFloat())).toInt())
        return dialogF
    }

    /**
     * 结业证书弹窗
     */
    private fun getCampEndedDialog(act: FragmentActivity, data: StudyCampDialogDetail, bookId: String?): JalrorixNiceDialog {
        // Builds the graduation certificate dialog. It fills in the text and images from data,
        // slides in the banner and title, and sets up one or two action buttons from button_list.
        val dialogF = JalrorixNiceDialog.newInstance()
        dialogF.setLayoutId(R.layout.dy_dialog_camp_ended)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val screenWidthPx = act.getScreenWidthPx()
                        holder.getView<LottieAnimationView>(R.id.lottieView).apply {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                // Setting the height to the screen width makes the Lottie area
                                // square, so it has full width and equal height.
                                height = screenWidthPx
                            }
                            setAnimation("camp_ended_lottie/camp_ended.json")
                            setImageAssetsFolder("camp_ended_lottie/images")
                            playAnimation()
                        }
                        holder.getView<View>(R.id.banner).apply {
                            // The banner starts one full screen width to the left and slides to
                            // its laid-out position over 500 ms.
                            val offsetX = -screenWidthPx.toFloat()
                            val animation = TranslateAnimation(offsetX, 0f, 0f, 0f)
                            animation.duration = 500
                            animation.fillAfter = true
                            startAnimation(animation)
                        }

                        // The certificate background is loaded as a bitmap and applied to the info
                        // layout only when Glide delivers it. Until then the layout keeps whatever
                        // background it already has.
                        Glide.with(act).asBitmap().load(data.cer_bg)
                                .into(object : SimpleTarget<Bitmap?>() {
                                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                                        holder.getView<ConstraintLayout>(R.id.info)
                                                .background = BitmapDrawable(act.resources, bitmap)
                                    }
                                })
                        holder.getView<TextView>(R.id.title).apply {
                            text = (data.book_name ?: "") + (data.camp_name ?: "")
                        }
                        holder.getView<View>(R.id.titleLayout).apply {
                            // The title layout's width is known only after layout, so the offset
                            // is computed in a posted runnable. Reading the width earlier would
                            // give 0.
                            post {
                                // This pushes the title just past the right edge. For example, a
                                // 1080 px screen and a 600 px wide title give 1080 − (1080 − 600)
                                // / 2 = 840. The inner subtraction is integer division, so an odd
                                // remainder is truncated.
                                val offsetX =
                                        screenWidthPx.toFloat() - ((screenWidthPx - width) / 2)
                                val animation = TranslateAnimation(offsetX, 0f, 0f, 0f)
                                animation.duration = 500
                                animation.fillAfter = true
                                startAnimation(animation)
                            }
                        }
                        holder.getView<TextView>(R.id.num).apply {
                            text = data.cer_number ?: ""
                        }
                        holder.getView<TextView>(R.id.name).apply {
                            text = data.user_name ?: ""
                            // Assigning flags replaces every paint flag with underline only, which
                            // is why anti-aliasing is switched back on in the next line.
                            paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
                            paint.isAntiAlias = true
                        }

                        holder.getView<TextView>(R.id.text1).apply {
                            val sb = StringBuilder()
                            // The leading spaces indent the first line. Missing dates become empty
                            // strings, so the sentence is still built.
                            sb.append("      于").append(data.start_date ?: "").append("至").append(data.end_date
                                    ?: "")
                            sb.append("，参加了")
                            // startIndex and endIndex bracket exactly the appended book and camp
                            // names. If both names are empty, the two indices are equal and the
                            // colour span has zero length.
                            val startIndex = sb.length
                            sb.append(data.book_name ?: "").append(data.camp_name ?: "")
                            val endIndex = sb.length
                            sb.append("，已完成学习营全部打卡任务。")
                            val spannableString = SpannableString(sb)
                            //第一个参数是 颜色
                            val colorSpannable = ForegroundColorSpan(Color.parseColor("#DC9420"))
                            // Only the names between the two indices are drawn in the span colour.
                            // The rest of the sentence keeps the TextView's own colour.
                            spannableString.setSpan(colorSpannable, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            text = spannableString
                        }
                        holder.getView<TextView>(R.id.finishDate).apply {
                            text = data.finish_date ?: ""
                        }
                        //二维码
                        holder.getView<ImageView>(R.id.qrCode).apply {
                            ImageLoader.load(this, data.qrcode_image)
                        }
                        //颁发机构
                        holder.getView<TextView>(R.id.company).apply {
                            text = data.company_name
                        }
                        //中心点
                        holder.getView<View>(R.id.content).apply {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                // This centres the content the same way as the medal dialog, using
                                // dp_559 as the block height.
                                topMargin = ((act.getScreenHeightPx() - act.getStatusBarHeight() - act.resources
                                        .getDimensionPixelOffset(R.dimen.dp_559)) / 2)
                            }
                            setOnClickListener {
                            }
                        }
                        // A tap outside the content plays the exit animation with no tracking.
                        // Taps on content are swallowed by its empty listener.
                        holder.getView<View>(R.id.root).apply {
                            setOnClickListener {
                                campEndedDialogDismiss(act, dialogF)
                            }
                        }
                        var leftButton = holder.getView<ImageView>(R.id.leftBtn)
                        var rightButton = holder.getView<ImageView>(R.id.rightBtn)
                        val list = data.button_list
                        // With no buttons, convertView returns here. Everything above has already
                        // been set up, so only the buttons are left untouched.
                        if (list.isNullOrEmpty()) {
                            return
                        }
                        // A single entry shows only the left button. With two or more entries,
                        // only the first two are used, and any further entries are ignored.
                        if (list.size == 1) {
                            leftButton.letVisible()
                            GlideUtil.loadSimple(act, list[0].title_image, leftButton)
                            leftButton.setOnClickListener {
                                // The action is read again from data when the tap happens, not
                                // from the list captured above. A null action or an empty JSON
                                // object means the button just closes the dialog and records a
                                // close click.
                                val action = data.button_list!![0].action
                                if (action == null || action.size() == 0) {
                                    campEndedDialogDismiss(act, dialogF)
                                    clickEventTrack("结业证书弹窗", bookId, "关闭弹窗")
                                } else {
                                    // A non-empty action is posted as JSON text on the EventBus,
                                    // and the dialog stays open. If the action also has a
                                    // tga_event object, that object drives the custom click event.
                                    EventBus.getDefault().post(ActionEvent(action.toString()))
                                    if (action.has("tga_event")) {
                                        val tgaJson = action.get("tga_event").asJsonObject
                                        clickEventTrack(tgaJson)
                                    }
                                }
                            }
                        } else if (list.size > 1) {
                            leftButton.letVisible()
                            GlideUtil.loadSimple(act, list[0].title_image, leftButton)
                            leftButton.setOnClickListener {
                                val action = data.button_list!![0].action
                                if (action == null || action.size() == 0) {
                                    campEndedDialogDismiss(act, dialogF)
                                    clickEventTrack("结业证书弹窗", bookId, "关闭弹窗")
                                } else {
                                    EventBus.getDefault().post(ActionEvent(action.toString()))
                                    if (action.has("tga_event")) {
                                        val tgaJson = action.get("tga_event").asJsonObject
                                        clickEventTrack(tgaJson)
                                    }
                                }
                            }

                            // The right button follows the same rules as the left, using the
                            // second entry of button_list.
                            rightButton.letVisible()
                            GlideUtil.loadSimple(act, list[1].title_image, rightButton)
                            rightButton.setOnClickListener {
                                val action = data.button_list!![1].action
                                if (action == null || action.size() == 0) {
                                    campEndedDialogDismiss(act, dialogF)
                                    clickEventTrack("结业证书弹窗", bookId, "关闭弹窗")
                                } else {
                                    EventBus.getDefault().post(ActionEvent(action.toString()))
                                    if (action.has("tga_event")) {
                                        val tgaJson = action.get("tga_event").asJsonObject
                                        clickEventTrack(tgaJson)
                                    }
                                }
                            }
                        }
                    }
                })
                .setOutCancel(true)
                .setDimAmount(0.0f)
                .setAnimStyle(R.style.DialogEnterAnimation)
                .setHeight((act.scaledHeightPx(act.getScreenHeightPx().toFloat())).toInt())
        return dialogF
    }

    /**
     * 打卡成功弹窗
     */
    private fun getCampPunchDialog(act: FragmentActivity, data: StudyCampDialogDetail, bookId: String?): JalrorixNiceDialog {
        // Builds the punch success dialog. It uses the same entrance animation as the achievement
        // dialog and reuses congratulateDialogDismiss for its exit, because both layouts have a
        // content view.
        val dialogF = JalrorixNiceDialog.newInstance()
        dialogF.setLayoutId(R.layout.dy_dialog_punch_success)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val lottieView = holder.getView<LottieAnimationView>(R.id.lottieView)
                        lottieView.setAnimation("camp_punch_success_lottie/data.json")
                        lottieView.setImageAssetsFolder("camp_punch_success_lottie/images")
                        lottieView.playAnimation()
                        val contentView = holder.getView<View>(R.id.content)
                        // All five animators run together for 500 ms. The content fades in and
                        // grows from 0 while it travels back from an offset point to its laid-out
                        // position.
                        val objectAnimatorX = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f)
                        val objectAnimator1 = ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0f, 1f)
                        val objectAnimator2 = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0f, 1f)
                        // The start offset sits up and to the right of centre. For example, on a
                        // 1080 × 2340 px screen at 3 px per dp, X starts at 540 − 165 = 375 and Y
                        // at −1170 + 187.5 = −982.5, and both animate to 0.
                        val startPx: Float = act.getScreenWidthPx() / 2f - act.dp2px(55f)
                        val objectAnimator3 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, startPx, 0f)
                        val startPy: Float = -act.getScreenHeightPx() / 2f + act.dp2px(62.5f)
                        val objectAnimator4 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, startPy, 0f)
                        val set3 = AnimatorSet()
                        set3.playTogether(objectAnimatorX, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
                        set3.duration = 500
                        set3.start()
                        holder.getView<ImageView>(R.id.close).apply {
                            visible()
                            setOnClickListener {
                                congratulateDialogDismiss(act, dialogF)
                                clickEventTrack("打卡成功弹窗", bookId, "关闭弹窗")
                            }
                        }
                        // A tap on the content closes the dialog and records a close click. If
                        // data.action is present, it is then serialized with GsonUtil and posted
                        // as an ActionEvent.
                        holder.getView<View>(R.id.content).apply {
                            setOnClickListener {
                                congratulateDialogDismiss(act, dialogF)
                                clickEventTrack("打卡成功弹窗", bookId, "关闭弹窗")
                                if (data.action != null) {
                                    EventBus.getDefault().post(ActionEvent(GsonUtil.createGsonString(data.action)))
                                }
                            }
                        }
                        // The empty root listener takes taps outside the content, so in this
                        // dialog only the close button and the content respond.
                        holder.getView<View>(R.id.root).apply {
                            setOnClickListener {

                            }
                        }
                    }
                })
                .setOutCancel(true)
                .setDimAmount(0.0f)
                .setAnimStyle(R.style.DialogEnterAnimation)
                .setHeight((act.scaledHeightPx(act.getScreenHeightPx().toFloat())).toInt())
        return dialogF
    }

    /**
     * 解锁成就弹窗
     */
    private fun getCongratulateDialog(act: FragmentActivity, data: StudyCampDialogDetail): JalrorixNiceDialog {
        // Builds the achievement dialog, the one that show auto-closes after 3500 ms. Its content
        // size and text positions are scaled from the screen width.
        val dialogF = JalrorixNiceDialog.newInstance()
        dialogF.setLayoutId(R.layout.dy_dialog_congratulate)
                .setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val lottieView = holder.getView<LottieAnimationView>(R.id.lottieView)
                        lottieView.setAnimation("congratulate_lottie/congratulate.json")
                        lottieView.setImageAssetsFolder("congratulate_lottie/images")
                        lottieView.playAnimation()

                        // This is the same entrance as the punch success dialog, with the same
                        // start offsets and the same 500 ms duration.
                        val contentView = holder.getView<View>(R.id.content)
                        val objectAnimatorX = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f)
                        val objectAnimator1 = ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0f, 1f)
                        val objectAnimator2 = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0f, 1f)
                        val startPx: Float = act.getScreenWidthPx() / 2f - act.dp2px(55f)
                        val objectAnimator3 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, startPx, 0f)
                        val startPy: Float = -act.getScreenHeightPx() / 2f + act.dp2px(62.5f)
                        val objectAnimator4 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, startPy, 0f)
                        val set3 = AnimatorSet()
                        set3.playTogether(objectAnimatorX, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
                        set3.duration = 500
                        set3.start()

                        val screenWidthPx = act.getScreenWidthPx()
                        holder.getView<View>(R.id.content).apply {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                // Keeps the content at a 375:415 width-to-height ratio of the
                                // screen width. For example, 1080 px gives 1080 × 415 / 375 = 1195
                                // px.
                                height = ((screenWidthPx * 415f / 375f).toInt())
                            }
                        }
                        // This reads back the height that was just assigned, not a measured value,
                        // so it is valid before layout has run.
                        val parentHeightPx = holder.getView<View>(R.id.content).layoutParams.height
                        holder.getView<TextView>(R.id.title).apply {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                // The title sits at 311/415 of the content height. For a 1195 px
                                // content, that is 895 px after truncation.
                                topMargin = (parentHeightPx * (311f / 415f)).toInt()
                            }
                            text = data.task_text ?: ""
                        }
                        holder.getView<View>(R.id.subTitleLayout).apply {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                // The subtitle row sits at 351/415 of the content height. For a
                                // 1195 px content, that is 1010 px.
                                topMargin = (parentHeightPx * (351f / 415f)).toInt()
                            }
                        }
                        holder.getView<TextView>(R.id.subTitle).apply {
                            text = data.power_text ?: ""
                        }
                        // The empty listener keeps taps on the content from reaching root, which
                        // closes the dialog.
                        holder.getView<View>(R.id.content).apply {
                            setOnClickListener {

                            }
                        }
                        holder.getView<View>(R.id.root).apply {
                            setOnClickListener {
                                congratulateDialogDismiss(act, dialogF)
                            }
                        }
                    }
                })
                .setOutCancel(true)
                .setDimAmount(0.0f)
                .setHeight((act.scaledHeightPx(act.getScreenHeightPx().toFloat())).toInt())
        return dialogF
    }

    /**
     * 点击事件埋点
     */
    private fun clickEventTrack(page: String?, bookId: String?, button: String?) {
        // A null bookId is sent as an empty string, while a null page or button is stored as null
        // in the map.
        val map = LinkedHashMap<String, String?>()
        map["page"] = page
        map["book_id"] = bookId ?: ""
        map["button"] = button
        TgaHelper.trackEvent("nb_app_click", map)
    }

    /**
     * 点击事件埋点
     */
    @Suppress("UNCHECKED_CAST")
    private fun clickEventTrack(jsonObject: JsonObject) {
        // Both event_name and a non-empty properties object are required. If either is missing,
        // nothing is tracked, because properties defaults to an empty map.
        var eventName: String? = ""
        var properties: Map<String, Any>? = LinkedHashMap<String, Any>()
        if (jsonObject.has("event_name")) {
            eventName = jsonObject.get("event_name").asString
        }
        if (jsonObject.has("properties")) {
            // Gson turns the properties object into an untyped Map, so numeric values arrive as
            // Double and nested objects arrive as maps.
            properties = Gson().fromJson(jsonObject.get("properties").asJsonObject.toString(), Map::class.java) as Map<String, Any>?
        }
        if (eventName.isNullOrEmpty() || properties.isNullOrEmpty()) {
            return
        }
        TgaHelper.trackEvent(eventName, properties)
    }

    /**
     * 开始事件埋点
     */
    private fun enterEventTrack(page: String?, type: String?, bookId: String?) {
        // This is the only view-enter variant that sends type, and show uses it just for the
        // achievement dialog.
        val map = LinkedHashMap<String, String?>()
        map["page"] = page
        map["type"] = type
        map["book_id"] = bookId ?: ""
        TgaHelper.trackEvent("nb_app_view_enter", map)
    }

    /**
     * 开始事件埋点
     */
    private fun enterEventTrack(page: String?, bookId: String?) {
        // Sends the same view-enter event without a type field. A null bookId again becomes an
        // empty string.
        val map = LinkedHashMap<String, String?>()
        map["page"] = page
        map["book_id"] = bookId ?: ""
        TgaHelper.trackEvent("nb_app_view_enter", map)
    }

    /**
     * 任务完成弹窗消失
     */
    private fun congratulateDialogDismiss(act: FragmentActivity, dialog: JalrorixNiceDialog) {
        // This exit animation mirrors the entrance used by the achievement and punch dialogs. The
        // content fades, shrinks and moves back to the same up-right offset, so it leaves the way
        // it came.
        try {
            // If the dialog has no view, for example because it was never shown or was already
            // torn down, the method returns without animating or dismissing.
            val content = dialog.view?.findViewById<View>(R.id.content) ?: return
            val objectAnimatorX = ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f)
            val objectAnimator1 = ObjectAnimator.ofFloat(content, View.SCALE_X, 1f, 0f)
            val objectAnimator2 = ObjectAnimator.ofFloat(content, View.SCALE_Y, 1f, 0f)

            val screenWidth = act.getScreenWidthPx() / 2f - act.dp2px(55f)
            val objectAnimator3 = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, 0f, screenWidth)

            val screenHeight = -act.getScreenHeightPx() / 2f + act.dp2px(62.5f)
            val objectAnimator4 = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, screenHeight)

            val set3 = AnimatorSet()
            set3.playTogether(objectAnimatorX, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
            set3.duration = 500
            // The dialog is dismissed only when the animation ends. This lets the shrink play out
            // first, and dismissAllowingStateLoss avoids failing if the activity's state was
            // already saved.
            set3.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            set3.start()
        } catch (e: Exception) {
            Logger2.error("congratulateDialogDismiss", null, e.toString())
        }
    }

    /**
     * 勋章弹窗消失
     */
    private fun medalDialogDismiss(act: FragmentActivity, dialog: JalrorixNiceDialog) {
        // The medal exit moves the content down and to the right of centre while it fades and
        // shrinks. For example, on a 1080 × 2340 px screen at 3 px per dp, it ends at X = 540 − 90
        // = 450 and Y = 1170 − 180 = 990.
        try {
            val content = dialog.view?.findViewById<View>(R.id.content) ?: return
            val objectAnimatorX = ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f)
            val objectAnimator1 = ObjectAnimator.ofFloat(content, View.SCALE_X, 1f, 0f)
            val objectAnimator2 = ObjectAnimator.ofFloat(content, View.SCALE_Y, 1f, 0f)
            val screenWidth = act.getScreenWidthPx() / 2f - act.dp2px(30f)
            val objectAnimator3 = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, 0f, screenWidth)
            val screenHeight = act.getScreenHeightPx() / 2f - act.dp2px(60f)
            val objectAnimator4 = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, screenHeight)

            val set3 = AnimatorSet()
            set3.playTogether(objectAnimatorX, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
            set3.duration = 500
            set3.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            set3.start()
        } catch (e: Exception) {
            Logger2.error("medalDialogDismiss", null, e.toString())
        }
    }

    /**
     * 结业证书弹窗消失
     */
    private fun campEndedDialogDismiss(act: FragmentActivity, dialog: JalrorixNiceDialog) {
        // This uses the same exit path and offsets as medalDialogDismiss. It dismisses only when
        // the 500 ms animation ends, and it only logs on failure.
        try {
            val content = dialog.view?.findViewById<View>(R.id.content) ?: return
            val objectAnimatorX = ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f)
            val objectAnimator1 = ObjectAnimator.ofFloat(content, View.SCALE_X, 1f, 0f)
            val objectAnimator2 = ObjectAnimator.ofFloat(content, View.SCALE_Y, 1f, 0f)

            val screenWidth = act.getScreenWidthPx() / 2f - act.dp2px(30f)
            val objectAnimator3 = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, 0f, screenWidth)

            val screenHeight = act.getScreenHeightPx() / 2f - act.dp2px(60f)
            val objectAnimator4 = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, screenHeight)

            val set3 = AnimatorSet()
            set3.playTogether(objectAnimatorX, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4)
            set3.duration = 500
            set3.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    dialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            set3.start()
        } catch (e: Exception) {
            Logger2.error("campEndedDialogDismiss", null, e.toString())
        }
    }


    /**
     * Callers receive the dialogType of the wrapper that was just dismissed, which is 0 to 3 for
     * the types built in addDialog.
     */
    fun interface OnDismissListener {
        fun onDismiss(dialogType: Int?)
    }
}
