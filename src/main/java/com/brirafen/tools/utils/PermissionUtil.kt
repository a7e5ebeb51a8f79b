/*
 * Builds permission prompts and drives runtime permission requests for an activity. Callers enter
 * through requestPermission, which hands the request to any SDK permission listeners or otherwise
 * to defaultRequestPremission. That default path overlays a PermissionFragment carrying text from
 * getPermissionTipTitleAndContent, asks RxPermissions, re-checks the grant through
 * checkPermission, and then either runs the GrantedCallback or shows the dialog from
 * showPermissionView. The lookup methods map permission strings to Chinese display text, with the
 * storage-related permissions sharing one entry. The showTopSnackTips overloads render such text
 * as a styled top snackbar, and the private settings helpers open a device-specific or generic
 * permission settings screen, falling back to the generic application details screen.
 */
package com.brirafen.tools.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.androidadvance.topsnackbar.TSnackbar
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.extension.dpToPx
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.PermissionFragment
import com.jalrorix.tools.StorageAdapterUtil
import com.jalrorix.util.Utils
import com.orhanobut.logger.Logger
import com.syvora.online53.utils.ChannelUtil

import diyi.book.R

import extra.com.tbruyelle.rxpermissions2.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import jalrorix.sdk.DySdkManager

/**
 *  权限请求
 */
object PermissionUtil {

    /**
     * Invoked by the request methods only after the permission is confirmed granted; it is never
     * called on denial or on a stream error.
     */
    interface GrantedCallback {
        fun action()
    }

    /**
     * Returns the short category label for a permission, including the literal keys "suoping",
     * "NOTIFICATION_PERMISSION" and "xuanfukuang", which are not platform permission names; the
     * four storage-related permissions share StorageAdapterUtil.tipName, and any other string gets
     * the fallback "其他".
     */
    fun permissionTip(permission: String): String {
        return when (permission) {
            "suoping" -> "锁屏显示"
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO,
            -> StorageAdapterUtil.tipName
            Manifest.permission.READ_PHONE_STATE -> "手机/电话"
            "NOTIFICATION_PERMISSION" -> "通知"
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.RECORD_AUDIO -> "录音/麦克风"
            Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"
            "xuanfukuang" -> "悬浮框"
            else -> "其他"
        }
    }

    /**
     * Same mapping as permissionTip but limited to platform permissions and accepting null; null
     * or any custom key falls through to "其他". It supplies the snackbar title in the private
     * showTopSnackTips.
     */
    private fun getPermissionTip(permission: String?): String {
        return when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO,
            -> StorageAdapterUtil.tipName
            Manifest.permission.READ_PHONE_STATE -> "手机/电话"
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.RECORD_AUDIO -> "录音/麦克风"
            Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"
            else -> "其他"
        }
    }

    /**
     * Body text for the permission snackbar. The three read permissions share one description,
     * while WRITE_EXTERNAL_STORAGE gets its own sentence built around
     * StorageAdapterUtil.specificName; anything else, including null, yields an empty string,
     * which leaves the snackbar with only its title.
     */
    private fun getPermissionContent(permission: String?): String {
        return when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            -> "识别本地相册二维码，用于查看答案解析、兑换优惠券或获取本地相册照片，用于照片上传"
            Manifest.permission.CAMERA -> "扫描二维码，用于查看答案解析、兑换优惠券或进行拍照，用于照片上传"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "获得${StorageAdapterUtil.specificName}后，将网络图片保存到本地相册中"
            Manifest.permission.RECORD_AUDIO -> "对孩子的发音进行评测，帮助孩子纠音打分"
            Manifest.permission.ACCESS_COARSE_LOCATION -> "自动定位你所在位置，帮助用户快速选择自己所在地区"
            else -> ""
        }
    }


    /**
     * Builds the two-slot array passed to PermissionFragment under "title_content": index 0 holds
     * the title and index 1 the body. Only storage, microphone and camera permissions fill it; for
     * any other permission both slots stay null, so the fragment receives an array of two nulls.
     */
    private fun getPermissionTipTitleAndContent(permission: String): Array<String?> {
        val title0Content1 = arrayOfNulls<String>(2)
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            -> {//存储
                val storageAdapter = StorageAdapterUtil
                title0Content1[0] = "${storageAdapter.specificName}使用说明"
                title0Content1[1] =
                    "${Utils.getAppName(AppUtil.app)}需要获取您的${storageAdapter.specificName}，用于学习打卡、头像设置等功能"
            }

            Manifest.permission.RECORD_AUDIO -> {//录音
                title0Content1[0] = "麦克风权限使用说明"
                title0Content1[1] =
                    "${Utils.getAppName(ActivityTracker.getApplication())}需要获取您的麦克风权限，用于口语评测功能"
            }

            Manifest.permission.CAMERA -> {//相机
                title0Content1[0] = "相机权限使用说明"
                title0Content1[1] =
                    "${Utils.getAppName(ActivityTracker.getApplication())}需要获取您的相机权限，用于扫描二维码、拍照批改、学习打卡、头像设置等功能"
            }
        }
        return title0Content1
    }

    /**
     * Reads the app-level notification switch through the application context, so it needs no
     * activity.
     */
    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(ActivityUtil.application).areNotificationsEnabled()
    }

    /**
     * Default request flow. The activity must be a FragmentActivity, otherwise each cast below
     * throws ClassCastException. Fragment transactions use commitAllowingStateLoss, so adding or
     * removing the overlay does not throw when the activity has already saved its state.
     */
    @SuppressLint("CheckResult")
    fun defaultRequestPremission(
        permission: String,
        activity: Activity,
        action: GrantedCallback?
    ) {
        // Stays null when the permission is already granted, so no overlay is shown and every
        // later removal and tipGone call is skipped.
        var fragment: PermissionFragment? = null
        if (!checkPermission(permission)) {//未授权
            val title0Content1 = getPermissionTipTitleAndContent(permission)
            val bundle = Bundle()
            bundle.putStringArray("title_content", title0Content1)

            fragment = PermissionFragment()
            fragment.arguments = bundle

            //新建一个fragment
            (activity as FragmentActivity).supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment)
                .commitAllowingStateLoss()
        }
        // A val copy lets the observer callbacks below refer to the fragment created above, or to
        // null when none was added.
        val finalFragment = fragment
        // The stream is built from a single permission; RxPermissions emits one Boolean for the
        // request, and toList gathers the results into one list.
        Observable.fromArray(permission).concatMap { perm ->
            RxPermissions(
                activity
            ).request(perm)
        }
            .toList()
            .map<List<String>> { list: List<Boolean> ->
                val deniedList: MutableList<String> = ArrayList()
                // The Boolean results are ignored and the grant state is read again from the
                // system, so deniedList is either empty or holds exactly this permission.
                if (!checkPermission(permission)) {
                    deniedList.add(permission)
                }
                deniedList
            }
            .subscribe(object : SingleObserver<List<String>> {
                // On a stream error the overlay is removed and nothing else happens: neither the
                // callback nor the settings dialog is shown.
                override fun onError(e: Throwable) {
                    Logger.e(e, "onError")
                    if (finalFragment != null) {//移除fragment
                        (activity as FragmentActivity).supportFragmentManager
                            .beginTransaction()
                            .remove(finalFragment)
                            .commitAllowingStateLoss()
                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(deniedList: List<String>) {
                    // tipGone runs in both outcomes, so the fragment's tip is hidden before the
                    // settings dialog appears on denial.
                    if (finalFragment != null) {
                        finalFragment.tipGone()
                    }
                    if (deniedList.isEmpty()) {//无权限被拒绝 onSuccess
                        if (finalFragment != null) {//移除fragment
                            (activity as FragmentActivity).supportFragmentManager
                                .beginTransaction()
                                .remove(finalFragment)
                                .commitAllowingStateLoss()
                        }
                        // Runs only when the re-check found the permission granted, after the
                        // fragment removal has been committed.
                        action?.action()
                    } else {//提示开启权限
                        // On denial the fragment stays until the dialog is dismissed. Because the
                        // dialog is not cancelable, dismissal comes from its close or settings
                        // button, and only then is the fragment removed.
                        val dialog = showPermissionView(activity, permission)
                        dialog.setOnDismissListener {
                            if (finalFragment != null) {//移除fragment
                                (activity as FragmentActivity).supportFragmentManager
                                    .beginTransaction()
                                    .remove(finalFragment)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Entry point for callers. When DySdkManager has any registered permission listeners, each one
     * receives the request and the default flow is skipped entirely; with no listeners,
     * defaultRequestPremission runs. Null entries in the listener list are skipped by the safe
     * call.
     */
    fun requestPermission(
        activity: Activity,
        callback: GrantedCallback?,
        permission: String
    ) {
        val listeners = DySdkManager.getInstance().dyPermissionListeners
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                listener?.requestPermission(
                    activity,
                    {
                        // The callback needs both the listener's reported result and a real system
                        // grant; with several listeners it can run once for each listener that
                        // reports success.
                        if (checkPermission(permission) && it) {
                            callback?.action()
                        }
                    },
                    permission
                )
            }
            return
        }
        defaultRequestPremission(permission, activity, callback)
    }

    /**
     * Uses the application context, so it can be called without an activity; returns true only for
     * PackageManager.PERMISSION_GRANTED.
     */
    fun checkPermission(permission: String): Boolean {
        val context = ActivityUtil.application
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }


    //获取权限类别提示文本
    private fun rationalTip(permission: String, appName: String): String {
        // Text for the settings dialog's tip view. Each branch prefixes appName to a sentence;
        // "suoping" maps to an empty string, and unknown permissions map to "其他" with no app name.
        return when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_VIDEO,
            -> {//存储
                "$appName" + "需要获取您的" + StorageAdapterUtil.specificName + "，用于学习打卡、头像设置等功能"
            }

            Manifest.permission.CAMERA -> {//相机
                "$appName" + "需要获取您的相机权限，用于扫描二维码、拍照批改、学习打卡、头像设置等功能"
            }

            Manifest.permission.ACCESS_COARSE_LOCATION -> {//位置信息
                "$appName" + "需要获取您的地理位置权限，以便记录您分享时的位置状态"
            }

            Manifest.permission.READ_PHONE_STATE -> {//手机信息
                "$appName" + "需要获取您的电话权限，以便保证您的账户安全"
            }

            Manifest.permission.RECORD_AUDIO -> {//录音
                "$appName" + "需要获取您的麦克风权限，用于口语评测功能"
            }

            "suoping" -> {
                ""
            }

            "xuanfukuang" -> {
                "$appName" + "需要获取您的悬浮框权限，以便我们能够在锁屏时显示您的书籍音频"
            }

            else -> "其他"
        }
    }

    /**
     * Shows an indefinite top snackbar whose text is built from three spans: the title plus
     * "权限申请说明" and a newline in 18dp bold, then a two-character "\n " spacer at 7dp that acts as a
     * small gap, then the content at 15dp. Example: the title "相机" gives a 9-character header, so
     * the spacer spans 9 to 11 and the content starts at 11. The caller receives the snackbar and
     * must dismiss it, since LENGTH_INDEFINITE does not time out.
     */
    fun showTopSnackTips(
        activity: Activity,
        title: String, content: String
    ): TSnackbar {
        val text = "${title}权限申请说明\n"
        val ssb = SpannableStringBuilder()
        ssb.append(text)
        ssb.setSpan(AbsoluteSizeSpan(18, true), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append("\n ")
        ssb.setSpan(
            AbsoluteSizeSpan(7, true),
            text.length,
            text.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(content)
        ssb.setSpan(
            AbsoluteSizeSpan(15, true),
            text.length + 2,
            text.length + 2 + content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // R.id.content is resolved from the app's own R class, not the android.R.id.content used
        // for the fragment overlay.
        val snackBar = TSnackbar.make(
            activity.findViewById(R.id.content),
            ssb, TSnackbar.LENGTH_INDEFINITE
        )
        val view = snackBar.view
        // Horizontal centering is applied only when the snackbar's layout params are FrameLayout
        // params; otherwise they are left untouched.
        if (view.layoutParams is FrameLayout.LayoutParams) {
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            view.layoutParams = params
        }
        view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
        view.setBackgroundColor(Color.parseColor("#ffffffff"))
        // The text view is looked up by the library's own id so the text can be black on the white
        // background set above and wrap up to 10 lines.
        val textView = view.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 10
        snackBar.setMaxWidth(-1)
        snackBar.show()
        return snackBar
    }

    /**
     * Same layout as the public overload, but the title and body come from getPermissionTip and
     * getPermissionContent. For a permission with no content entry, the 15dp span covers zero
     * characters.
     */
    private fun showTopSnackTips(
        activity: Activity,
        permission: String
    ): TSnackbar {
        val title = getPermissionTip(permission) + "权限申请说明"
        val content = getPermissionContent(permission)
        val ssb = SpannableStringBuilder()
        val text = "$title\n"
        ssb.append(text)
        ssb.setSpan(AbsoluteSizeSpan(18, true), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append("\n ")
        ssb.setSpan(
            AbsoluteSizeSpan(7, true),
            text.length,
            text.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(content)
        ssb.setSpan(
            AbsoluteSizeSpan(15, true),
            text.length + 2,
            text.length + 2 + content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val snackBar = TSnackbar.make(
            activity.findViewById(R.id.content),
            ssb, TSnackbar.LENGTH_INDEFINITE
        )
        val view = snackBar.view
        if (view.layoutParams is FrameLayout.LayoutParams) {
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            view.layoutParams = params
        }
        view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
        view.setBackgroundColor(Color.parseColor("#ffffffff"))
        val textView = view.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 10
        snackBar.setMaxWidth(-1)
        snackBar.show()
        return snackBar
    }

    /**
     * Concatenates one title, spacer and content block for each entry. contentList must have at
     * least as many entries as titleList, because it is read by the same index. Titles after the
     * first get a leading newline that separates them from the previous content.
     */
    fun showTopSnackTips(
        activity: Activity,
        titleList: List<String>, contentList: List<String>
    ): TSnackbar {
        val ssb = SpannableStringBuilder()
        var textLenth = 0
        for ((index, s) in titleList.withIndex()) {
            val text =
                if (index == 0) "${s}权限申请说明\n" else "\n${s}权限申请说明\n"
            ssb.append(text)
            ssb.setSpan(
                AbsoluteSizeSpan(18, true),
                textLenth,
                textLenth + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                textLenth,
                textLenth + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append("\n ")
            ssb.setSpan(
                AbsoluteSizeSpan(7, true),
                textLenth + text.length,
                textLenth + text.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(contentList[index])
            ssb.setSpan(
                AbsoluteSizeSpan(15, true),
                textLenth + text.length + 2,
                textLenth + text.length + 2 + contentList[index].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Re-based to the builder's total length, so the next block's spans start where this
            // one ended. Example: with titles "相机" and "录音/麦克风" and a first content of 20
            // characters, the first block ends at 9 + 2 + 20 = 31, and the second header, 14
            // characters with its leading newline, spans 31 to 45.
            textLenth = ssb.length
        }
        val snackBar = TSnackbar.make(
            activity.findViewById(R.id.content),
            ssb, TSnackbar.LENGTH_INDEFINITE
        )
        val view = snackBar.view
        if (view.layoutParams is FrameLayout.LayoutParams) {
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            view.layoutParams = params
        }
        view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
        view.setBackgroundColor(Color.parseColor("#ffffffff"))
        val textView = view.findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
        textView.setTextColor(Color.BLACK)
        textView.maxLines = 10
        snackBar.setMaxWidth(-1)
        snackBar.show()
        return snackBar
    }

    /**
     * Builds and shows a non-cancelable dialog that explains why the permission is needed and
     * offers a button to the system app details screen. The dialog is already showing when
     * returned, so callers can only react to its later dismissal.
     */
    fun showPermissionView(activity: Activity, permission: String): AlertDialog {
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.permission_layout, null)
        val dialog = AlertDialog.Builder(activity, R.style.permission_dialog)
            .setView(layoutView)
            .setCancelable(false)
            .create()
        val permissionList = layoutView.findViewById<LinearLayout>(R.id.permissionItemList)
        permissionList.setBackgroundResource(R.drawable.permission_base_bg)
        val window = dialog.window
        // An empty BitmapDrawable replaces the window's default background, leaving the layout's
        // permission_base_bg as the visible frame.
        window?.setBackgroundDrawable(BitmapDrawable())
        dialog.show()
        //设置宽度
        if (window != null) {
            // Window attributes are changed after show(). Width is the dialog_width integer
            // resource taken as dp and converted to pixels, height wraps the content, and a
            // dimAmount of 0 leaves the activity behind undimmed.
            val params = window.attributes
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = dpToPx(
                activity,
                activity.resources.getInteger(R.integer.dialog_width).toFloat()
            ).toInt()
            params.dimAmount = 0f //设置背景透明度
            window.attributes = params
        }
        val openSetting = layoutView.findViewById<TextView>(R.id.openSetting)

        //横屏
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the settings button gets 10dp top and bottom margins and the item list
            // loses its top margin.
            val openSettingLayoutParams =
                openSetting.layoutParams as MarginLayoutParams
            openSettingLayoutParams.topMargin = dpToPx(activity, 10f).toInt()
            openSettingLayoutParams.bottomMargin = dpToPx(activity, 10f).toInt()
            openSetting.layoutParams = openSettingLayoutParams
            val permissionListParams =
                permissionList.layoutParams as MarginLayoutParams
            permissionListParams.topMargin = 0
            permissionList.layoutParams = permissionListParams
        }
        // The dialog is dismissed before settings is started, which fires any dismiss listener set
        // by the caller. An exception from startActivity, such as no activity handling the intent,
        // is only printed.
        openSetting.setOnClickListener {
            dialog.dismiss()
            try {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        val close = layoutView.findViewById<View>(R.id.close)
        close.visibility = View.VISIBLE
        close.setOnClickListener { dialog.dismiss() }
        permissionList.addView(
            PermissionItemView(activity, permission)
        )
        // The tip view shows the rationale from rationalTip, while the item view added above
        // stands for the permission itself.
        val appName = Utils.getAppName(AppUtil.app)
        val content = rationalTip(permission, appName)
        val contentText = layoutView.findViewById<TextView>(R.id.tip)
        contentText.text = """$content"""
        return dialog
    }

    //设置跳转
    private fun openPermissionSetting(activity: Activity) {
        // Chooses a settings screen by the channel name from ChannelUtil. The four listed names
        // route to device-specific helpers, and any other value opens the generic app details
        // screen.
        when (ChannelUtil.getChannel()) {
            "Huawei" -> {
                settingHUAWEI(activity)
            }
            "XiaoMi" -> {
                settingXiaomi(activity)
            }
            "Oppo" -> {
                settingOPPO(activity)
            }
            "Vivo" -> {
                settingvivo(activity)
            }
            else -> settingCommon(activity)
        }
    }

    // 通用
    private fun settingCommon(activity: Activity) {
        // Generic fallback used by every device-specific helper. It targets the system app details
        // screen for this package; a failure to start it is only printed, and no further fallback
        // exists.
        val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        localIntent.data = Uri.fromParts("package", activity.packageName, null)
        try {
            activity.startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 小米权限设置
    private fun settingXiaomi(activity: Activity) {
        try {
            // Launches an explicit component with a custom action and the package name as an
            // extra. If the component is missing or the launch fails, the exception sends control
            // to settingCommon.
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra(
                "extra_pkgname", activity.packageName
            )
            intent.setComponent(
                ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            settingCommon(activity)
        }
    }

    // OPPO权限设置
    private fun settingOPPO(activity: Activity) {
        try {
            // Explicit component with FLAG_ACTIVITY_NEW_TASK; the package name travels under the
            // "packageName" extra key, and any exception falls back to settingCommon.
            val localIntent = Intent()
            localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            localIntent.putExtra("packageName", activity.packageName)
            val comp = ComponentName(
                "com.coloros.securitypermission",
                "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"
            )
            localIntent.component = comp
            activity.startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            settingCommon(activity)
        }

    }

    // 华为权限设置
    private fun settingHUAWEI(activity: Activity) {
        try {
            // Follows the same explicit-component pattern as settingOPPO, falling back to
            // settingCommon on any exception.
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("packageName", activity.packageName)
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent.component = comp
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            settingCommon(activity)
        }
    }

    private fun settingMeizu(activity: Activity) {
        try {
            // Uses an implicit action with the default category instead of an explicit component,
            // so the target depends on which installed activity declares that action; any failure
            // falls back to settingCommon.
            val settingIntent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            settingIntent.addCategory(Intent.CATEGORY_DEFAULT)
            settingIntent.putExtra("packageName", activity.packageName)
            activity.startActivity(settingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            settingCommon(activity)
        }

    }

    private fun settingvivo(activity: Activity) {
        var intent: Intent? = null
        try {
            intent = Intent()
            // The target is picked by matching substrings of Build.MODEL. Models matching either
            // of the first two checks get the same tab screen with identical extras, and the first
            // check excludes models that also contain the longer string. All other models get the
            // detail screen plus its custom action.
            val myModel = Build.MODEL
            if (myModel.contains("Y85") && !myModel.contains("Y85A")) {
                intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.PurviewTabActivity"
                )
                intent.putExtra("tabId", "1")
                // The extra key here is lowercase "packagename", unlike the "packageName" key used
                // by the other helpers.
                intent.putExtra("packagename", activity.packageName)
            } else if (myModel.contains("vivo Y53L")) {
                intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.PurviewTabActivity"
                )
                intent.putExtra("tabId", "1")
                intent.putExtra("packagename", activity.packageName)
            } else {
                intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                )
                intent.action = "secure.intent.action.softPermissionDetail"
                intent.putExtra("packagename", activity.packageName)
            }
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Any exception, including a missing target class, routes to settingCommon.
            settingCommon(activity)
        }
    }
}
