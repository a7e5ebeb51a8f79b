/*
 * Runs the profile editing screen: it shows the signed-in user's nickname, avatar, phone, school,
 * grade, identity mode and WeChat and QQ binding state, and sends each change to
 * EditUserInfoViewModel. Data comes in through subscribeLiveData, where each userInfo emission
 * repaints the rows and then asks the view model for reward settings, whose reply decides which
 * reward tips stay visible. Edits go out by separate paths: nickname and school return through
 * onActivityResult by request code, and the avatar goes gallery, crop, OSS upload, then
 * updateUser. Account binding goes through QqManager or WXManager callbacks into bindQQ or
 * bindWechat. QqManager.callback is shared state that is set before each QQ login and cleared in
 * onDestroy.
 */
package com.milavik.wshelper.user.userinfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.manager.WXManager
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.GlideEngine
import com.evvitec.foundation.util.UCropImageEngine
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssReqServerType
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.KefuService
import com.evvitec.wshelper.router.service.OssUploadService
import com.evvitec.wshelper.router.service.SelectGradeService
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.ActivityEditUserInfoBinding
import com.milavik.wshelper.user.entity.UserInfoRequest
import com.milavik.wshelper.user.helper.QQLoginError
import com.milavik.wshelper.user.helper.QqManager
import com.milavik.wshelper.user.setting.BindQQReq
import router.Route
import org.json.JSONObject
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.UUID

@SuppressLint("UseCompatLoadingForColorStateLists", "SetTextI18n")
@Route(path = "/personal_center")
class EditUserInfoActivity : BaseAppActivity<EditUserInfoViewModel, ActivityEditUserInfoBinding>(
    ActivityEditUserInfoBinding::inflate
) {
    override val mViewModel: EditUserInfoViewModel by viewModels()


    /**
     * Request codes that onActivityResult uses to tell a nickname result from a school result;
     * they must stay distinct from each other.
     */
    private val reqNickNameCode = 101
    private val reqSchoolNameCode = 102


    /**
     * Holds nickName.toString() from the latest userInfo emission, so a null nickname is stored as
     * the text "null" rather than as an empty string.
     */
    private var currentNickName = ""
    /**
     * Builds the upload key from the text after the last dot, for example "/dcim/a.jpg" gives
     * "jpg/<random uuid>.jpg". With no dot, lastIndexOf returns -1, so the whole path becomes the
     * type. The random UUID keeps repeated uploads from sharing a key.
     */
    private fun getOSSObjectKey(filePath: String): String {
        val fileType = filePath.substring(filePath.lastIndexOf(".") + 1)
        return "$fileType/${UUID.randomUUID()}.$fileType"
    }

    /**
     * Read once from the launching intent and empty when the extra is absent. It is passed on
     * URI-encoded to the account security page.
     */
    private val logoutUrl: String by lazy {
        intent.getStringExtra("logoutUrl").orEmpty()
    }

    private val selectGradeService: SelectGradeService by lazy {
        AppRouter.getService(SelectGradeService::class.java, "/changeGrade")
    }

    /**
     * Resolved when the activity is constructed, unlike the lazily resolved services; refreshGrade
     * reads the logged-in user's grade from it.
     */
    private var userService: UserService = AppRouter.getService(UserService::class.java,
        "/wsUserService"
    )

    private val ossUploadService: OssUploadService by lazy {
        AppRouter.getService(
            OssUploadService::class.java,
            "/wsOssUploadService"
        )
    }

    /**
     * The window background is cleared and the status bar made transparent before super runs, so
     * the header image can draw under the status bar.
     */
    override fun beforeSetContent(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        StatusBarUtil.transparentStatusBar(this)
        super.beforeSetContent(savedInstanceState)
    }

    @SuppressLint("ResourceType")
    override fun initPage() {
        // Sets up bus handling for this activity; refreshGrade carries the action_refresh_grade
        // bus tag.
        BusAutoRegister.initWith(this)


        StatusBarUtil.setStatusBarLightMode(this, true)


        // Pushes the toolbar down by the status bar height, because the status bar is transparent
        // and the content starts at the top of the screen.
        binding.toolbar2.layoutParams =
            (binding.toolbar2.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = StatusBarUtil.getStatusBarHeight()
            }


        binding.nickName.throttleClick {
            nickNameSetClicked()
        }


        binding.nickNameImageView.throttleClick {
            nickNameSetClicked()
        }


        binding.headerImage.throttleClick {
            headerSetClicked()
        }


        // The identity row and its divider are shown only when the stored user is allowed to
        // switch identity.
        binding.layoutIdentity.setVisible(UserPrefs.getUserInstance().isSwitchUserIdentity())
        binding.splitIdentity.setVisible(UserPrefs.getUserInstance().isSwitchUserIdentity())
        binding.layoutIdentity.throttleClick {
            AppRouter.openPath(
                this,
                "/personal_center_identity_switch"
            )
        }


        // If QQ is already bound, a confirmation dialog asks before calling unbound; otherwise the
        // QQ login flow starts. The trace is sent at click time, before the user answers the
        // dialog, with bindingType true when the account is not yet bound.
        binding.qqTv.throttleClick {
            if (UserPrefs.getUserInstance().isBindQq()) {
                DialogHelper.showCommonDialog(
                    this@EditUserInfoActivity,
                    "解绑后，将无法使用QQ登录，示例应用，确认解绑吗？",
                    "解绑",
                    "取消",
                    object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            mViewModel.unbound("7")
                        }

                        override fun onCancelClicked() {
                        }
                    })
            } else {
                requestBindQQ()
            }
            traceBindThirdAccount("QQ", !UserPrefs.getUserInstance().isBindQq())
        }


        // Same flow as the QQ row, but for WeChat: unbind after confirmation when bound, otherwise
        // request WeChat authorization.
        binding.wxTv.throttleClick {
            if (UserPrefs.getUserInstance().isBindVx()) {
                DialogHelper.showCommonDialog(
                    this@EditUserInfoActivity,
                    "解绑后，将无法使用微信登录，示例应用，确认解绑吗？",
                    "解绑",
                    "取消",
                    object : WsDialogInterface {
                        override fun onConfirmClicked() {
                            mViewModel.unbound("5")
                        }

                        override fun onCancelClicked() {
                        }
                    })
            } else {
                requestBindWx()
            }
            traceBindThirdAccount("微信", !UserPrefs.getUserInstance().isBindVx())
        }

        binding.schoolTv.throttleClick {
            // Opened for its result: the router starts pages without a request code.
            startActivityForResult(Intent(this@EditUserInfoActivity, SetSchoolActivity::class.java), reqSchoolNameCode)
        }


        binding.gradeTv.throttleClick {
            selectGradeService.changeGrade(
                "0",
                "1", "0", "firstFragment"
            )

        }

        binding.addressMananger.throttleClick {
            AppRouter.openPath(
                this,
                "/address_manager?source=个人中心"
            )
        }


        // Reward tips start hidden; the userInfo and rewardSettingResp observers decide later
        // which ones appear.
        binding.schoolSetAward.gone()
        binding.wxSetAward.gone()
        binding.qqSetAward.gone()


        // Only logs scroll positions; the toolbar styling is driven by the app bar offset listener
        // below.
        binding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            XLog.e("scrollY:$scrollY")
            XLog.e("toolbar2.bottom:" + binding.toolbar2.bottom)
        }

        // Once the app bar has collapsed by more than 20 px, for example an offset of -30, the
        // toolbar and status bar turn white with a dark back icon and black title. At offsets from
        // 0 down to -20 they stay transparent with the default back icon and white title.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val appBarYP = appBarLayout?.height!!
            val hearYP = binding.headerImage.height
            val toolbarYP = binding.toolbar2.y
            val toolbar2Height = binding.toolbar2.height


            if (verticalOffset < -20) {
                StatusBarUtil.setStatusBarColor(this, Color.WHITE)
                binding.toolbar2.setBackgroundColor(Color.WHITE)
                binding.toolbar2.setNavigationIcon(R.mipmap.black_back_icon)
                binding.toolbar2.titleTmpTextView.setTextColor(Color.BLACK)
            } else {
                StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
                binding.toolbar2.setBackgroundColor(Color.TRANSPARENT)
                binding.toolbar2.setNavigationIcon(R.mipmap.edit_user_info_def_back_icon)
                binding.toolbar2.titleTmpTextView.setTextColor(Color.WHITE)
            }
        }

        binding.accountSafeTv.onClick {

            AppRouter.openPath(this, "/account_security?logoutUrl=${Uri.encode(logoutUrl)}")

        }

        binding.logoutBtn.throttleClick {
            logout()
        }
    }

    /**
     * On confirm, the steps run in order: clear the stored user info, log out the kefu service,
     * post action_login_state_change on the bus, then open home with NEW_TASK and CLEAR_TOP so the
     * screens above it are dropped. Cancelling does nothing.
     */
    private fun logout() {
        CommonDialog(this).setMessage("确认退出当前账户?").setNegativeButton("取消")
            .setPositiveButton("确定") {
                UserPrefs.getUserInstance().clearUserInfo()
                AppRouter.getService(
                    KefuService::class.java,
                    "/wsKefuService"
                ).logout()
                BusUtils.post("action_login_state_change")
                AppRouter.openPath(
                    this,
                    "/home",
                    flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )

            }.show()
    }

    /**
     * 设置头像点击
     */
    private fun headerSetClicked() {
        // Android 13 and later ask for READ_MEDIA_IMAGES and older versions ask for
        // READ_EXTERNAL_STORAGE. Either way, an explanation dialog comes first, and the gallery
        // opens only after the permission is granted; a denial does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //android13适配
            val permission = Manifest.permission.READ_MEDIA_IMAGES
            val trace = "示例应用请求相册权限，以便于您从相册中选择图片设置头像"
            DialogHelper.showPermissionDialog(this, permission, trace, "确定", "取消") {
                PermissionManager.with(this).permissions(permission).onGranted {
                    obtainImageForAlbum()
                }.start()
            }
        } else {
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            val trace = "示例应用请求相册权限，以便于您从相册中选择图片设置头像"
            DialogHelper.showPermissionDialog(this, permission, trace, "确定", "取消") {
                PermissionManager.with(this).permissions(permission).onGranted {
                    obtainImageForAlbum()
                }.start()
            }
        }
    }


    /**
     * 昵称设置点击
     */
    private fun nickNameSetClicked() {
        // The new nickname is returned in the result intent and handled in onActivityResult under
        // reqNickNameCode.
        startActivityForResult(Intent(this, FillNicknameActivity::class.java), reqNickNameCode)
    }


    /**
     * 从相册获取图片
     */
    private fun obtainImageForAlbum() {
        // Opens a single-image gallery with cropping. Its camera permission requests are routed
        // through the listener below instead of the library's own prompt.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(UCropImageEngine())
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                private fun checkSelfPermission(permission: String): Boolean {
                    return ContextCompat.checkSelfPermission(
                        this@EditUserInfoActivity,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                }

                // Reports true for a null array, and false as soon as any listed permission is not
                // granted.
                override fun hasPermissions(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?
                ): Boolean {
                    if (permissionArray == null) {
                        return true
                    }

                    permissionArray.forEach {
                        if (!checkSelfPermission(it)) {
                            return false
                        }
                    }

                    return true
                }

                // Handles only requests that include CAMERA and come with a fragment. Otherwise it
                // returns without calling the listener. For a camera request, the explanation
                // dialog is shown first, and the listener then gets the outcome of the runtime
                // request.
                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?,
                    listener: OnRequestPermissionListener?
                ) {
                    if (fragment == null) {
                        return
                    }

                    if (permissionArray == null) {
                        return
                    }

                    if (!permissionArray.contains(Manifest.permission.CAMERA)) {
                        return
                    }

                    val context = fragment.requireContext()

                    DialogHelper.showPermissionDialog(
                        context,
                        permission = Manifest.permission.CAMERA,
                        message = "示例应用请求使用相机权限，以便于您通过拍照获取图片设置头像",
                        "确定",
                        "取消"
                    ) {
                        PermissionManager.with(fragment).permissions(Manifest.permission.CAMERA)
                            .onGranted { listener?.onCall(permissionArray, true) }
                            .onDenied { listener?.onCall(permissionArray, false) }
                            .start()

                    }
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first selected item is used; an empty result returns before uploading
                // or tracing.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val item = result.getOrNull(0) ?: return
                    uploadImage(item)
                    RealTraceService.traceEvent(
                        TraceKey.USER_INFO_CHANGE_AVATAR, mapOf(
                            "photoUpload" to "相册"
                        )
                    )
                }

                override fun onCancel() {

                }
            })
    }

    // 刷新当前模式：学生模式/家长模式
    private fun refreshIdentity() {
        // An identity of 0 selects the first label and any other value selects the second.
        binding.textIdentity.text = if (
            UserPrefs.getUserInstance().getUserIdentity() == 0
        )
            "当前为学生模式"
        else
            "当前为家长模式"
    }


    @SuppressLint("CheckResult")
    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // Each emission repaints every row and then calls rewardSetting. The WeChat and QQ tip
        // visibility set here is replaced when rewardSettingResp arrives.
        observe(mViewModel.userInfo) {
            if (it.nickName.isNullOrEmpty()) {
                binding.nickName.text = "未设置昵称"
            } else {
                binding.nickName.text = it.nickName.toString()
            }
            currentNickName = it.nickName.toString()
            var option = RequestOptions.circleCropTransform()

            // Both images load from the same avatar URL: the avatar is cropped to a circle, and
            // the header background is blurred with radius 20. A null URL is loaded as an empty
            // string.
            binding.headerImage.load(it.avatarUrl ?: "", option)
            binding.headerBgImg.load(
                it.avatarUrl ?: "",
                RequestOptions.bitmapTransform(BlurTransformation(20))
            )

            binding.userPhoneTv.text = it.phone
            // An empty school name shows a grey placeholder; a set name is shown in dark text.
            if (it.schoolName.isEmpty()) {
                binding.schoolTv.text = "未设置"
                binding.schoolTv.setTextColor(Color.parseColor("#999999"))
            } else {
                binding.schoolTv.text = it.schoolName
                binding.schoolTv.setTextColor(Color.parseColor("#333333"))
            }

            binding.gradeTv.text = it.grade ?: ""
            binding.gradeTv.setTextColor(Color.parseColor("#333333"))

            if (it.bindVX) {
                binding.wxTv.text = "已绑定"
                binding.wxTv.setTextColor(Color.parseColor("#333333"))
                binding.wxSetAward.gone()
            } else {
                binding.wxTv.text = "未绑定"
                binding.wxTv.setTextColor(Color.parseColor("#999999"))
                binding.wxSetAward.visible()
            }

            if (it.bindQQ) {
                binding.qqTv.text = "已绑定"
                binding.qqTv.setTextColor(Color.parseColor("#333333"))
                binding.qqSetAward.gone()
            } else {
                binding.qqTv.text = "未绑定"
                binding.qqTv.setTextColor(Color.parseColor("#999999"))
                binding.qqSetAward.visible()
            }
            this.mViewModel.rewardSetting()
        }
        // All three tips are hidden first so that tips from an earlier reply do not linger; then
        // each listed id turns one on with its text. Id 7 shows the school tip, 8 the WeChat tip
        // and 9 the QQ tip, while 6 and unknown ids change nothing. The list is expected to be
        // non-null.
        observe(mViewModel.rewardSettingResp) { list ->

            binding.schoolSetAward.gone()
            binding.wxSetAward.gone()
            binding.qqSetAward.gone()
            list!!.forEach { response ->
                when (response.id) {
                    6 -> {

                    }
                    7 -> {
                        binding.schoolSetAward.visible()
                        binding.schoolSetAward.text = response.rewardTipsTxt

                    }

                    8 -> {
                        binding.wxSetAward.visible()
                        binding.wxSetAward.text = response.rewardTipsTxt

                    }

                    9 -> {
                        binding.qqSetAward.visible()
                        binding.qqSetAward.text = response.rewardTipsTxt

                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, and QqManager sees each of them before the request code
     * is checked. A missing extra becomes an empty string, and the update is still sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            QqManager.handActivityResult(requestCode, resultCode, data)
            if (requestCode == reqNickNameCode) {
                val updateRequest = UserInfoRequest()
                updateRequest.nickname = data?.getStringExtra("nickName") ?: ""
                mViewModel.updateUser(updateRequest, 17)
            } else if (requestCode == reqSchoolNameCode) {
                val updateRequest = UserInfoRequest()
                updateRequest.schoolName = data?.getStringExtra("schoolName") ?: ""
                mViewModel.updateUser(updateRequest, 19)
            }
        }
    }

    /**
     * Clears the shared QQ callback so a late login result cannot reach this destroyed activity,
     * then deletes the picture selector's cache files.
     */
    override fun onDestroy() {
        super.onDestroy()
        QqManager.callback = (null)
        PictureCacheManager.deleteAllCacheDirFile(this);
    }

    /**
     * Runs on every resume, so an identity changed on the identity switch page shows once the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()

        refreshIdentity()
    }

    /**
     * The callback must be set before QqManager.login, because the login result is delivered
     * through it. Only QQLoginError messages are toasted; other errors and cancellation are
     * ignored.
     */
    private fun requestBindQQ() {
        QqManager.callback = (object : QqManager.QQLoginCallback {
            override fun onCancel() {
            }

            override fun onError(e: Exception) {
                if (e is QQLoginError) {
                    showToast(e.message)
                }
            }

            override fun onSuccess(openId: String, userInfo: JSONObject) {
                val qqLoginReq = BindQQReq().also {
                    it.openId = openId
                    it.avatarUrl = userInfo.optString("figureurl_qq")
                    it.nickName = userInfo.optString("nickname")
                    // A gender value equal to the literal maps to "1"; anything else, including a
                    // missing field, maps to "2".
                    it.gender = if ("男" == userInfo.optString("gender")) "1" else "2"
                    it.province = userInfo.optString("province")
                    it.city = userInfo.optString("city")
                }
                mViewModel.bindQQ(qqLoginReq)
            }

        })
        QqManager.login(this)
    }

    /**
     * Every field is read with getString, which throws on a missing key. Any parse failure becomes
     * null, and then no bind request is sent. The WeChat result reuses BindQQReq and also fills in
     * unionId.
     */
    private fun requestBindWx() {
        WXManager.init()
        WXManager.sendAuthReq { json ->
            val wxLoginReq = try {
                var userInfo = JSONObject(json)
                BindQQReq().also {
                    it.openId = userInfo.getString("openid")
                    it.avatarUrl = userInfo.getString("headimgurl")
                    it.nickName = userInfo.getString("nickname")
                    it.gender = userInfo.getString("sex")
                    it.province = userInfo.getString("province")
                    it.city = userInfo.getString("city")
                    it.unionId = userInfo.getString("unionid")
                }
            } catch (e: Exception) {
                null
            }
            if (wxLoginReq != null) {
                mViewModel.bindWechat(wxLoginReq)
            }
        }
    }

    /**
     * Sends 1 when the click is a bind attempt (the account is not bound yet) and 0 when it is an
     * unbind.
     */
    private fun traceBindThirdAccount(platform: String, bindingType: Boolean) {
        RealTraceService.traceEvent(
            TraceKey.USER_INFO_BIND_THIRD_ACCOUNT, mapOf(
                "thirdPartyPlatform" to platform,
                "bindingType" to if (bindingType) {
                    1
                } else {
                    0
                }
            )
        )
    }

    /**
     * Uses the cropped file when the selector produced one, otherwise the original path. On
     * success, the server's callbackUrl becomes the new avatar, or an empty string if none came
     * back. A failure only shows a network toast.
     */
    private fun uploadImage(media: LocalMedia) {
        val task = FileTask()
        val imagePath = if (media.isCut) media.cutPath else media.path
        task.ossPath = getOSSObjectKey(imagePath)
        task.localPath = imagePath
        task.server = OssReqServerType.APP_HEADER.server
        task.serverBiz = OssReqServerType.APP_HEADER.serverBiz
        ossUploadService.upData(
            this, task,
            object : OssUploadCallback {
                override fun onFailure(fileTask: FileTask) {
                    showToast(getString(R.string.network_unable))
                }

                override fun onSuccess(fileTask: FileTask) {
                    val updateRequest = UserInfoRequest()
                    updateRequest.avatarImg = fileTask.callbackUrl.orEmpty()
                    mViewModel.updateUser(updateRequest, 16)
                }

                override fun onProgress(currentSize: Long, totalSize: Long) {
                }
            }, true
        )
    }

    /**
     * Refreshes only the grade text, from userService's logged-in user rather than from the view
     * model; a null grade shows as empty.
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun refreshGrade() {
        binding.gradeTv.text = userService.loginUser.grade ?: ""
    }
}
