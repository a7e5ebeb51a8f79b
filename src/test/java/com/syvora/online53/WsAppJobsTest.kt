package com.syvora.online53

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.helper53.widget.dialog.IconDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.SessionPrefs
import com.evvitec.wshelper.router.UserPrefs
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.syvora.online53.ability.achieverule.ProtocolUpgradeDialog
import com.syvora.online53.ability.uploadlog.UserLogModel
import com.syvora.online53.ability.uploadlog.WsLogUtil
import com.syvora.online53.base.AppVersionBean
import com.syvora.online53.ui.paperpreview.PaperPreviewActivity
import com.syvora.online53.overall.dialog.OverallDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The main app's jobs that hang on its own Application (the route table with its action links,
 * the page pop-ups registered on every activity, the token check on every call), run from the start.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages sets it apart): the API objects made here point at this class's back end.
@Config(application = WsApplication::class, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.syvora.online53.overall"])
class WsAppJobsTest {

    private fun home(): AppHost {
        val host = AppHost()
        AppSPUtil.remove("guide_real_question_key") // a first visit: the store outlives a test
        host.launch()
        host.acceptAgreement()
        host.leaveGuide()
        return host
    }

    /** The home entry's dialogs past the real-exam tab's first-visit guide, a pupil whose grade and city are chosen. */
    private fun passGuide(host: AppHost) {
        UserPrefs.getUserInstance().saveGrade("七年级", true)
        UserPrefs.getUserInstance().setCityName("北京市")
        host.current().onWindowFocusChanged(true) // as the device's window manager does
        host.current().findViewById<View>(R.id.wstv_try_btn).performClick()
        // the chain asks the back end for changed agreements before its dialogs
        val end = System.currentTimeMillis() + 10000
        while (host.dialog() == null && System.currentTimeMillis() < end) host.settle(100)
    }

    private fun signIn(phone: String) = runBlocking {
        val model = LoginModel()
        model.sendCode(phone, null)
        model.loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)).data!!
    }

    /** Keeps a sign-in as the login page does. */
    private fun keep(login: com.milavik.wshelper.user.entity.LoginResp) {
        UserPrefs.getUserInstance().setUserId(login.bsInfo!!.uuid)
        UserPrefs.getUserInstance().setPhoneDecrypted(login.bsInfo!!.phoneDecrypted)
        UserPrefs.getUserInstance().setToken(login.token!!.token)
        SessionPrefs.getSharedInstance().setToken(login.token!!.token)
    }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(null) // as StartTest: WsApplication's CrashHandler
    }

    companion object {
        // One back end for the class: the app's API objects keep the root they were made with.
        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()
    }

    @Test
    fun upgradeLinkOffersOnlyANewerVersion() {
        val host = home()
        val link = "wszs://action/upgrade?upgradeText=修复已知问题&downloadUrl=content/app.apk&upgradeType=0&upgradeVersion="
        // the installed version (1) is not offered again
        AppRouter.open(host.current(), link + "1")
        host.settle(500)
        assertTrue("修复已知问题" !in host.texts())
        AppRouter.open(host.current(), link + "2.0.0")
        host.settle(500)
        assertTrue("修复已知问题" in host.texts())
    }

    @Test
    fun pagePopupShowsOnceADayAndClosesByItsButton() {
        val host = home()
        fun popups() = ShadowDialog.getShownDialogs().count { it is OverallDialog }
        host.open("/physical_mall")
        val end = System.currentTimeMillis() + 5000
        while (popups() == 0 && System.currentTimeMillis() < end) host.settle(100)
        assertEquals(1, popups())
        // its close button, by touch, closes it; the mall's goods then take taps
        host.tap("closeIV")
        assertEquals(null, host.dialog())
        host.until { "七年级数学同步练习册" in host.texts() }
        host.tap("七年级数学同步练习册")
        assertEquals(com.syvora.online53.home.ui.goods.GoodsDetailActivity::class.java, host.current().javaClass)
        host.open("/physical_mall")
        host.settle(1000)
        assertEquals(1, popups())
    }

    @Test
    fun physicalMallRefreshOffTheNetworkEnds() {
        val host = home()
        val mall = host.open("/physical_mall")
        host.until { mall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.pointsStoreRv).adapter?.itemCount == 3 }
        val refresh = mall.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLy)
        // the goods asked for again with the stand-in down: the request fails
        BackendServer.stop()
        try {
            assertTrue(refresh.autoRefresh())
            AppHost.idleFor(1000)
            host.until { refresh.state != com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing }
        } finally {
            BackendServer.start(0)
        }
        AppHost.idleFor(1000)
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
    }

    @Test
    fun signingInElsewhereEndsThisSession() {
        val host = home()
        val phone = "13800005555"
        // signed in here (as the login page keeps it), then on another device
        keep(signIn(phone))
        signIn(phone)
        // the next call with this device's token is refused: the user is signed out here
        host.open("/interation_score_list")
        val end = System.currentTimeMillis() + 10000
        while (!UserPrefs.getUserInstance().userId.isNullOrEmpty() && System.currentTimeMillis() < end) host.settle(100)
        assertEquals("", UserPrefs.getUserInstance().userId ?: "")
    }

    @Test
    fun changedAgreementIsAskedOnTheHomeEntry() {
        val host = home()
        // agreed on the first install, before the user agreement changed
        AppSPUtil.put("agree_Rule_Key", """[{"id":"RECORD_AGREE_FIRST_LAUNCH_ID","router":"","updateTime":1,"isAgree":true}]""")
        passGuide(host)
        val dialog = host.dialog() as ProtocolUpgradeDialog
        assertTrue("用户协议" in host.texts())
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        host.settle(500)
        assertTrue(AppSPUtil.getString("agree_Rule_Key").contains("\"a1\""))
        // agreed, push registers (the registration id MobPush gives after the policy grant)
        val end = System.currentTimeMillis() + 5000
        while (UserPrefs.getUserInstance().mobId.isEmpty() && System.currentTimeMillis() < end) host.settle(100)
        assertTrue(UserPrefs.getUserInstance().mobId.isNotEmpty())
    }

    @Test
    fun pastedShareOpensItsPage() {
        val host = home()
        val clipboard = host.app().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", """{"type":"paper","id":"7001"}"""))
        passGuide(host)
        val dialog = host.dialog() as IconDialog
        assertTrue("打开分享的试卷" in host.texts())
        dialog.findViewById<View>(com.milavik.helper53.common.R.id.confirmBtn).performClick()
        host.settle(2000)
        assertEquals(PaperPreviewActivity::class.java, host.current().javaClass)
    }

    @Test
    fun pastedShareOpensItsPageWithNoVersionInfoKept() {
        val host = home()
        // the start kept no version information (its settings were not answered)
        AppSPUtil.remove(AppVersionBean.KEY_REMOTE_VERSION)
        val clipboard = host.app().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", """{"type":"paper","id":"7001"}"""))
        passGuide(host)
        assertTrue(host.dialog() is IconDialog)
        assertTrue("打开分享的试卷" in host.texts())
    }

    @Test
    fun logAskedForBySupportIsSent() {
        // the back end's support desk asks for this pupil's log of today
        val host = AppHost()
        keep(signIn("13700000044"))
        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(android.Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
        host.launch()
        host.acceptAgreement()
        host.leaveGuide()
        // today's log, zipped, reaches the bucket the gateway's upload credential names, and the day is marked sent
        val day = java.time.LocalDate.now().toString()
        val zip = java.io.File(WsLogUtil.getLogFilesDir(host.app()), day + "." + android.os.Build.MODEL + ".zip")
        val url = java.net.URL(BackendServer.rootUrl() + "eduapp-oss/" + zip.path.trimStart('/'))
        fun stored() = (url.openConnection() as java.net.HttpURLConnection).responseCode == 200
        val end = System.currentTimeMillis() + 10000
        while (!(stored() && UserLogModel.isUploadLogByDateStr(day)) && System.currentTimeMillis() < end) host.settle(200)
        assertTrue(stored())
        assertTrue(UserLogModel.isUploadLogByDateStr(day))
    }

    @Test
    fun aPaidCampsTaskListOpensBeforeAnyBook() {
        val host = home()
        keep(signIn("13800000910"))
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50004", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        // no book open: the listen service waits until the app binds it, and the camp's tasks show
        host.open("/study_camp_task_list?orderNo=$orderNo")
        host.until { host.current().findViewById<androidx.recyclerview.widget.RecyclerView>(com.evvitec.hustudy.R.id.rv_list)?.childCount ?: 0 > 0 }
    }

    @Test
    fun signingInWithWeChatBindsAPhone() {
        val host = home()
        // WeChat is on the device, signed as the open SDK checks
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        org.robolectric.Shadows.shadowOf(host.app().packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(android.content.pm.Signature(signature))
        })
        // one-key sign-in is unavailable, so the sign-in screen asks for a phone, with WeChat beside it
        host.open("/login")
        host.current().findViewById<android.widget.CheckBox>(com.milavik.wshelper.user.R.id.checkbox).isChecked = true
        host.current().findViewById<View>(com.milavik.wshelper.user.R.id.wxIV).performClick()
        assertEquals("com.tencent.mm", org.robolectric.Shadows.shadowOf(host.app()).nextStartedActivity.component!!.packageName)
        // WeChat answers with the code of the user's consent, marked as its own messages are
        val reply = com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = host.app().packageName
            targetClassName = com.syvora.online53.wxapi.WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER"
            bundle = android.os.Bundle().also { com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply { code = "wx45" }.toBundle(it) }
        }
        com.tencent.mm.opensdk.channel.MMessageActV2.send(host.app(), reply)
        val answer = org.robolectric.Shadows.shadowOf(host.app()).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        org.robolectric.Robolectric.buildActivity(com.syvora.online53.wxapi.WXEntryActivity::class.java, answer).setup()
        // this WeChat account is bound to no one yet: a phone is asked for, then its SMS code
        val end = System.currentTimeMillis() + 10000
        while (host.current().intent.getStringExtra("loginType") != "5" && System.currentTimeMillis() < end) host.settle(100)
        host.current().findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.acet_phone_input).setText("13700000045")
        host.current().findViewById<android.widget.CheckBox>(com.milavik.wshelper.user.R.id.checkbox).isChecked = true
        host.current().findViewById<View>(com.milavik.wshelper.user.R.id.actv_obtain_btn).performClick()
        // the code page opens once the back end has sent the SMS code
        while (host.current().findViewById<View>(com.milavik.wshelper.user.R.id.checkCodeView) == null && System.currentTimeMillis() < end + 10000) host.settle(100)
        host.current().findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.checkCodeView)
            .setText(BackendServer.store().pendingCode("13700000045"))
        // signed in as the phone's user, WeChat bound
        while (UserPrefs.getUserInstance().phoneDecrypted != "13700000045" && System.currentTimeMillis() < end + 10000) host.settle(100)
        assertEquals("13700000045", UserPrefs.getUserInstance().phoneDecrypted)
        assertTrue(UserPrefs.getUserInstance().isBindVx)
        // the home page the sign-in opens settles here, its calls answered within this test
        host.settle(2000)
    }

    @Test
    fun recommendedUpdateIsOfferedOnceOnTheHomeEntry() {
        val host = home()
        // the server recommends version 2 (this is 1), kept as the start keeps it
        AppSPUtil.put(AppVersionBean.KEY_REMOTE_VERSION, AppVersionBean("2", "2", false, "修复已知问题", "content/app.apk"))
        passGuide(host)
        assertTrue(host.dialog() is com.evvitec.helper53.widget.dialog.VersionDialog)
        assertTrue("修复已知问题" in host.texts())
        assertTrue(AppSPUtil.getBoolean(AppVersionBean.KEY_IS_SHOW_UPGRADE_DIALOG))
    }
}
