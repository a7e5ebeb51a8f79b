package com.milavik.wshelper.user

import android.os.Looper
import com.eduapp.backend.BackendServer
import com.eduapp.backend.OrderRoutes
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.foundation.exception.ApiException
import com.hyphenate.chat.ChatClient
import com.milavik.wshelper.kefu.index.KefuRepository
import com.milavik.wshelper.kefu.serviceimpl.KefuServiceImpl
import com.milavik.wshelper.user.address.GetAddressAreaReq
import com.milavik.wshelper.user.address.UpdateAddressReq
import com.milavik.wshelper.user.address.addressApi
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.login.LoginViewModel
import com.milavik.wshelper.user.mine.MineViewModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.ApplyRefundReqVO
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.OrderDetailReq
import com.milavik.wshelper.user.order.entity.RefundPageReqVO
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.milavik.wshelper.user.ui.addressmanager.AddressVm
import com.milavik.wshelper.user.ui.ordercenter.fragment.OrderListVm
import com.milavik.wshelper.user.ui.orderdetail.OrderDetailVm
import com.milavik.wshelper.pay.api.payApi
import com.milavik.wshelper.pay.entity.PayStatusReq
import com.milavik.wshelper.pay.vm.PayViewModel
import com.milavik.wshelper.user.entity.response.PayStatus
import com.milavik.wshelper.user.favorite.CreateFavoriteDirReq
import com.milavik.wshelper.user.favorite.FavoriteVm
import com.milavik.wshelper.user.favorite.GetMyFavoriteReq
import com.milavik.wshelper.user.grade.GradeVm
import com.milavik.wshelper.user.mine.learnbeans.LearnBeansVm
import com.milavik.wshelper.user.setting.SettingVm
import com.milavik.wshelper.user.ui.member.RenewViewModel
import com.milavik.wshelper.user.ui.checkrecord.CheckRecordVM
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.milavik.wshelper.pay.ui.PayCenterActivity
import android.widget.TextView
import com.milavik.wshelper.user.mine.message.messageApi
import com.milavik.wshelper.user.entity.HomeMsgStateReqVO
import com.milavik.wshelper.user.userinfo.FillNicknameActivity
import com.milavik.wshelper.user.download.arch.DbResourceInfoVm
import com.milavik.wshelper.user.download.service.NewDownloadService
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.compact.InputConversionCodeDialog
import com.evvitec.wshelper.router.service.DownloadGlobalService
import com.evvitec.wshelper.router.service.WsDownloadFileType
import com.evvitec.wshelper.router.service.WsDownloadState
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import router.ServiceRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The user centre's jobs against the back-end stand-in: SMS-code sign-in, addresses, orders,
 * the service centre and the customer-service chat, through the part's own models and view models.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages sets it apart), so the network singletons configured here stay here.
@Config(application = UserCentreJobsTest.App::class, instrumentedPackages = ["com.milavik.wshelper.user", "com.tencent.mmkv"])
class UserCentreJobsTest {

    /** The network set-up the app's configuration gives: the gateway root and the AUTH-TOKEN header. */
    class App : BaseApplication() {
        override fun onCreate() {
            super.onCreate()
            com.elvishew.xlog.XLog.init()
            com.hjq.toast.ToastUtils.init(this)
            // As WsApplication and its start-up tasks: the activity stack, the downloader.
            com.blankj.utilcode.util.Utils.init(this)
            com.evvitec.foundation.util.AppSPUtil.init()
            org.litepal.LitePal.initialize(this)
            com.syvora.online53.start.startup.DownloadStartup().create(this)
        }

        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            okHttpConfigCallback = { builder ->
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("AUTH-TOKEN", "Bearer $token").build())
                }
            }
            retrofitConfigCallback = {
                it.addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
        }
    }

    @Before
    fun setUp() {
        BackendServer.start(0)
        token = ""
    }

    private fun signIn(phone: String): String = runBlocking {
        val model = LoginModel()
        model.sendCode(phone, null)
        val code = BackendServer.store().pendingCode(phone)
        model.loginByPhone(PhoneData(code, phone)).data!!.token!!.token
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun smsCodeSignInGivesATokenAndAWrongCodeIsRefused() = runBlocking {
        val model = LoginModel()
        model.sendCode("13800000001", null)
        val wrong = runCatching { model.loginByPhone(PhoneData("000000", "13800000001")) }
        assertTrue(wrong.exceptionOrNull() is ApiException || wrong.getOrNull()?.isSuccessful() == false)
        val resp = model.loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000001"), "13800000001"))
        assertTrue(resp.data!!.token!!.token.isNotEmpty())
        assertEquals("13800000001", resp.data!!.bsInfo!!.phoneDecrypted)
    }

    @Test
    fun addressIsAddedListedAndValidated() {
        token = signIn("13800000002")
        val bad = runCatching {
            runBlocking { addressApi.updateAddressInfo(UpdateAddressReq("1号", "", "", true, null, "张三", "123", "")) }
        }
        assertTrue(bad.exceptionOrNull() != null || bad.getOrNull()?.isSuccessful() == false)
        fun areas(id: String) = runBlocking { addressApi.getAddressArea(GetAddressAreaReq(id)) }.data!!.result.first().id
        val province = areas("")
        val city = areas(province)
        runBlocking { addressApi.updateAddressInfo(UpdateAddressReq("1号", areas(city), city, true, null, "张三", "13800000002", province)) }
        val vm = AddressVm("")
        vm.fetchAddressList()
        settle { vm.addressList.value != null }
        assertEquals(listOf("张三"), vm.addressList.value!!.shippingAddressVoList.map { it.name })
    }

    @Test
    fun orderIsListedUnpaidAndCancelledFromItsDetail() {
        token = signIn("13800000003")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        val list = OrderListVm()
        list.getOrderListByStatus(OrderStatus.WAIT_PAY.code, 1)
        settle { list.orderListResp.value != null }
        assertEquals(listOf(orderNo), list.orderListResp.value!!.records.map { it.orderNo })

        val detail = OrderDetailVm()
        detail.getOrderCancelReason()
        settle { detail.orderCancelResult.value != null }
        detail.cancelOrder(orderNo, detail.orderCancelResult.value!!.reasonList.first().id)
        settle { detail.cancelOrderResult.value != null }
        list.getOrderListByStatus(OrderStatus.CANCELED.code, 1)
        settle { list.orderListResp.value!!.records.firstOrNull()?.orderStatus == OrderStatus.CANCELED.code }
        assertEquals(OrderStatus.CANCELED.code, list.orderListResp.value!!.records.first().orderStatus)
    }

    @Test
    fun serviceCentreShowsItsSectionsAndHotline() {
        val vm = MineViewModel()
        vm.checkServiceCenter()
        settle { vm.mineServiceCenterResponse.value != null }
        val centre = vm.mineServiceCenterResponse.value!!
        assertTrue(centre.help!!.helpTypes!!.isNotEmpty())
        assertEquals("4000000053", centre.hotline!!.phone)
    }

    @Test
    fun customerServiceAccountSignsInToTheChatAndSignsOut() {
        token = signIn("13800000004")
        ChatClient.getInstance().init(RuntimeEnvironment.getApplication(), ChatClient.Options())
        val account = runBlocking { KefuRepository().getKefuUserInfo() }.data!!
        var signedIn = false
        ChatClient.getInstance().loginWithToken(account.username, account.token, object : com.hyphenate.helpdesk.callback.Callback {
            override fun onSuccess() { signedIn = true }
            override fun onError(code: Int, error: String?) {}
            override fun onProgress(progress: Int, status: String?) {}
        })
        assertTrue(signedIn)
        val service = KefuServiceImpl()
        assertEquals(0, service.getUnreadMessageCount())
        service.logout()
        assertFalse(ChatClient.getInstance().isLoggedInBefore)
    }

    @Test
    fun studyBeansOrderWaitsUnpaidInThePayCentreUntilTheServerMarksItPaid() {
        token = signIn("13800000005")
        val beans = LearnBeansVm()
        beans.getRecharge()
        settle { beans.studyRechargeRespVO.value != null }
        beans.createOrder(beans.studyRechargeRespVO.value!!.studyBeanVoList!!.first())
        settle { beans.createOrderResponse.value != null }
        val orderNo = beans.createOrderResponse.value!!.orderNo!!

        val pay = PayViewModel()
        pay.enterPayCenter(orderNo)
        settle { pay.order.value != null }
        assertTrue(pay.order.value!!.waitingPayRemainTimeSecond > 0)
        pay.getPayInfo(orderNo, 1, null)
        settle { pay.payInfo.value != null }
        assertEquals(1, pay.payInfo.value!!.payChannel)
        // Handing the pay parameters to the pay SDK marks nothing paid: only the server does.
        assertEquals(PayStatus.WAIT_PAY.code, payApi.queryPayStatus(PayStatusReq(orderNo)).blockingFirst().data!!.status)

        BackendServer.store().markOrderPaid(orderNo)
        pay.queryPayStatus(orderNo, true)
        settle { pay.payStatus.value != null }
        assertEquals(PayStatus.BUSINESS_SUC.code, pay.payStatus.value!!.status)
    }

    @Test
    fun membershipGoodsAreOfferedAndOneIsOrderedForThePayCentre() {
        token = signIn("13800000006")
        val renew = RenewViewModel()
        renew.getBuyInfo()
        settle { renew.buyInfo.value != null }
        renew.createOrder(renew.buyInfo.value!!.memberGoods.first().skuId)
        settle { renew.createRet.value != null }
        assertTrue(android.net.Uri.parse(renew.createRet.value!!.router).getQueryParameter("orderNo")!!.isNotEmpty())
    }

    @Test
    fun settingsListTheServiceAgreements() {
        val vm = SettingVm()
        vm.queryServiceAgreement()
        settle { vm.serviceAgreementListResponse.value != null }
        assertTrue(vm.serviceAgreementListResponse.value!!.serviceAgreements!!.isNotEmpty())
    }

    @Test
    fun gradePickerListsTheGradesByPeriod() {
        val vm = GradeVm()
        vm.findGrades()
        settle { vm.gradesResult.value != null }
        assertTrue(vm.gradesResult.value!!.learningPeriods.isNotEmpty())
    }

    @Test
    fun favouriteFolderIsCreatedAndListed() {
        token = signIn("13800000007")
        val vm = FavoriteVm()
        vm.createFavoriteDir(CreateFavoriteDirReq("错题"))
        settle { vm.createFavoriteDirResult.value != null }
        vm.getMyFavoriteRes(GetMyFavoriteReq(1, 0, null, null))
        settle { vm.myFavoriteResResp.value != null }
        assertTrue(vm.myFavoriteResResp.value!!.myFavoritesResGroupRespVoList.any { it.favoritesName == "错题" })
    }

    @Test
    fun boundPhoneChangesOnlyAfterTheOldNumberIsVerified() {
        token = signIn("13800000008")
        runBlocking { LoginModel().sendCode("13800000009", null) }
        val early = runCatching { runBlocking { LoginModel().bindNewPhone(BackendServer.store().pendingCode("13800000009"), "13800000009") } }
        assertTrue(early.exceptionOrNull() != null || early.getOrNull()?.isSuccessful() == false)

        val vm = LoginViewModel()
        var verified = false
        vm.checkUserPhoneWhitCode.observeForever { verified = true }
        vm.getCode("13800000008")
        settle { BackendServer.store().pendingCode("13800000008") != null }
        vm.checkUserPhoneWhitCode(BackendServer.store().pendingCode("13800000008"))
        settle { verified }
        vm.bindNewPhone(BackendServer.store().pendingCode("13800000009"), "13800000009")
        settle { vm.bindNewPhone.value != null }
        assertEquals("13800000009", vm.bindNewPhone.value)
    }

    @Test
    fun orderRouteOpensThePayCentreWhichShowsTheAmountToPay() {
        token = signIn("13800000010")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, router)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PayCenterActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(PayCenterActivity::class.java, intent).setup().get()
        val amount = screen.findViewById<TextView>(com.milavik.wshelper.pay.R.id.actv_amount)
        settle { amount.text.startsWith("¥") }
        assertTrue(amount.text.length > 1)
    }

    @Test
    fun clockInRecordListsTheStreakRewardsNotYetReached() {
        token = signIn("13800000011")
        val vm = CheckRecordVM()
        settle { vm.checkRewardListLiveData.value != null }
        val rewards = vm.checkRewardListLiveData.value!!
        assertEquals(3, rewards.size)
        assertTrue(rewards.none { it.isOK() })
        assertEquals(0, vm.checkRecordLiveData.value!!.usedTimes)
    }

    @Test
    fun webPageActionShowsItsToastThroughTheRouter() {
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, "wszs://action/toast?message=已复制")
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已复制", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webLinkOpensInTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppRouter.open(screen, "https://www.example.org/help")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.example.org/help", intent.dataString)
    }

    @Test
    fun orderCentreOpensByItsRouteWithItsTabsAndListsTheOrders() {
        token = signIn("13800000012")
        runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, "wszs://page/live_order_list")
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        val tabs = screen.findViewById<android.view.ViewGroup>(com.milavik.wshelper.user.R.id.tabLayout)
        fun texts(v: android.view.View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf("全部", "待支付", "待发货", "待收货", "已完成", "售后"), texts(tabs))
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.ordersRv)
        settle { (list?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
    }

    private fun <T : android.app.Activity> openByRoute(uri: String): T {
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, uri)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        // Past the taps' throttle window, so the first tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return screen
    }

    @Test
    fun messageCentreListsTheMessagesAndMarksThemAllRead() {
        token = signIn("13800000013")
        val screen = openByRoute<android.app.Activity>("wszs://page/messageCenter")
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.messageRecyclerView)
        settle { (list.adapter?.itemCount ?: 0) >= 3 }
        assertTrue(runBlocking { messageApi.homeMsgState(HomeMsgStateReqVO()) }.data!!.hasUnReadMsg)
        screen.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(com.milavik.wshelper.user.R.id.toolbar).toolbarRightBtn.performClick()
        settle { !runBlocking { messageApi.homeMsgState(HomeMsgStateReqVO()) }.data!!.hasUnReadMsg }
        assertFalse(runBlocking { messageApi.homeMsgState(HomeMsgStateReqVO()) }.data!!.hasUnReadMsg)
    }

    @Test
    fun profileNicknameFromTheNicknamePageIsSavedAndShown() {
        token = signIn("13800000014")
        val screen = openByRoute<android.app.Activity>("wszs://page/personal_center")
        screen.findViewById<TextView>(com.milavik.wshelper.user.R.id.nickName).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        val fill = Robolectric.buildActivity(FillNicknameActivity::class.java, asked.intent).setup().get()
        fill.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.inputEt).setText("小明同学")
        fill.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(com.milavik.wshelper.user.R.id.toolbar).toolbarRightBtn.performClick()
        shadowOf(screen).receiveResult(asked.intent, shadowOf(fill).resultCode, shadowOf(fill).resultIntent)
        val shown = screen.findViewById<TextView>(com.milavik.wshelper.user.R.id.nickName)
        settle { shown.text.toString() == "小明同学" }
        assertEquals("小明同学", shown.text.toString())
    }

    @Test
    fun parentCertificationMakesTheUserAParent() {
        token = signIn("13800000015")
        val screen = openByRoute<android.app.Activity>("wszs://page/personal_center_identity_authentication")
        screen.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.name).setText("李华")
        screen.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.idcard).setText("110105199001011232")
        screen.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.submit).performClick()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(1, UserPrefs.getUserInstance().getUserIdentity())
    }

    @Test
    fun downloadedResourceIsFetchedAndListedInMyDownloads() {
        val screen = openByRoute<android.app.Activity>("wszs://page/book53_my_download")
        val url = BackendServer.rootUrl() + "content/agreements/about.html"
        // The host's network reaches the internet (the download checks it first).
        val cm = screen.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AppRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService").startDownLoad(
            screen, "", "关于我们", "res-1", WsDownloadFileType.Document(), "g1", "", "", url
        )
        settle { shadowOf(screen.application).peekNextStartedService() != null }
        Robolectric.buildService(NewDownloadService::class.java, shadowOf(screen.application).nextStartedService).create().startCommand(0, 1)
        val vm = DbResourceInfoVm()
        settle {
            vm.getDownLoadDbs()
            vm.findAllResult.value?.firstOrNull()?.resTransformDownloadState is WsDownloadState.Complete
        }
        val row = vm.findAllResult.value!!.single()
        assertEquals("关于我们", row.resName)
        assertTrue(java.io.File(row.downloadFilePath).length() > 0)
    }

    @Test
    fun conversionCodeIsRedeemedOnceFromTheWebPageAction() {
        token = signIn("13800000016")
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ServiceRouter.init(WsRouterConfig(screen, "wszs", "page"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        fun redeem(code: String): TextView {
            AppRouter.open(screen, "wszs://action/pop_input_conversion_code")
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = screen.supportFragmentManager.findFragmentByTag("InputConversionCodeDialog") as InputConversionCodeDialog
            val view = dialog.requireView()
            view.findViewById<android.widget.EditText>(com.evvitec.wshelper.router.R.id.emailEt).setText(code)
            view.findViewById<android.view.View>(com.evvitec.wshelper.router.R.id.btn_positive).performClick()
            val hint = view.findViewById<TextView>(com.evvitec.wshelper.router.R.id.hintTv)
            settle { !dialog.isAdded || hint.text.isNotEmpty() }
            return hint
        }
        redeem("BEAN100")
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("InputConversionCodeDialog"))
        assertEquals("兑换码已被使用", redeem("BEAN100").text.toString())
    }

    @Test
    fun paidOrderCancelledBeforeShippingShowsItsRefundProgress() {
        token = signIn("13800000017")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        val vm = OrderDetailVm()
        vm.getOrderCancelReason()
        settle { vm.orderCancelResult.value != null }
        vm.cancelOrder(orderNo, vm.orderCancelResult.value!!.reasonList.first().id)
        settle { vm.cancelOrderResult.value != null }

        val detail = openByRoute<android.app.Activity>("wszs://page/goods_order_detail?orderId=$orderNo")
        val shownNo = detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.orderNumTv)
        settle { shownNo.text.toString() == orderNo }
        assertEquals(android.view.View.VISIBLE, detail.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.refundProgressContainer).visibility)
        detail.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.refundProgressTv).performClick()
        val next = shadowOf(detail).nextStartedActivity
        val progress = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        val steps = progress.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.refundProgressStateRv)
        settle { (steps.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, steps.adapter!!.itemCount)
        assertEquals(1, progress.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.refundProgressDetailRv).adapter!!.itemCount)
    }

    @Test
    fun approvedRefundSendsItsReturnParcelFromTheRefundDetail() {
        token = signIn("13800000031")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        val refundId = runBlocking {
            val reason = orderApi.getRefundApplyInfo(OrderDetailReq(orderNo)).data!!.reasonList.first()
            orderApi.applyRefund(ApplyRefundReqVO(emptyList(), orderNo, reason.id, "", emptyList()))
            orderApi.refundPage(RefundPageReqVO(1, 10, "")).data!!.records.first().refundId
        }
        assertTrue(OrderRoutes.approveRefund("13800000031", refundId.toString(), "退货仓", "13900000000"))

        val detail = openByRoute<android.app.Activity>("wszs://page/goods_refund_detail?refundId=$refundId")
        val address = detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.refundAddressTv)
        settle { address.text.toString() == "退货仓" }
        detail.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.submitExpressBtn).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressNumEt).text = "SF123"
        dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressCompanyEt).text = "顺丰"
        dialog.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.btn_positive).performClick()
        val trackingNumber = detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressNumTv)
        settle { trackingNumber.text.toString() == "SF123" }
        assertEquals("SF123", trackingNumber.text.toString())
        assertEquals("顺丰", detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressCompanyNameTv).text.toString())
    }

    @Test
    fun developerDrawableScreenOpensByItsRouteAndColoursItsCustomTag() {
        val screen = openByRoute<android.app.Activity>("wszs://page/testDrawable")
        val text = screen.findViewById<TextView>(com.milavik.wshelper.pay.R.id.htmlTv).text as android.text.Spanned
        assertEquals("要显示的数据", text.toString())
        assertEquals(android.graphics.Color.RED, text.getSpans(0, text.length, android.text.style.ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun signingOutFromTheProfileForgetsTheUserAndReturnsHome() {
        token = signIn("13800000018")
        UserPrefs.getUserInstance().setUserId("u-signed-in")
        com.evvitec.wshelper.router.SessionPrefs.getSharedInstance().setToken(token)
        val screen = openByRoute<android.app.Activity>("wszs://page/personal_center")
        screen.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.logoutBtn).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        assertFalse(UserPrefs.getUserInstance().hasUserId())
        assertEquals("", com.evvitec.wshelper.router.SessionPrefs.getSharedInstance().getToken())
        assertEquals("/home", android.net.Uri.parse(shadowOf(screen).nextStartedActivity.getStringExtra(AppRouter.ROUTER_KEY)).path)
    }

    @Test
    fun bookFavouritedThroughTheFavouriteServiceStandsOnTheBookshelf() {
        token = signIn("13800000019")
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        var added: Pair<Boolean, Boolean>? = null
        AppRouter.getService(com.evvitec.wshelper.router.service.FavoriteService::class.java, "/wsFavoriteService")
            .addOrCancelFavoriteData(true, 0, "b101") { added = it }
        settle { added != null }
        val shelf = openByRoute<android.app.Activity>("wszs://page/book53_my_bookrack")
        shadowOf(Looper.getMainLooper()).idle()
        val books = shelf.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.favoriteBooksRv)
        settle { (books.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, books.adapter!!.itemCount)
    }

    @Test
    fun mineTabShowsTheStudyBeansAConversionCodeCredited() {
        token = signIn("13800000020")
        val code = com.evvitec.wshelper.router.compact.CheckConversionCodeVM()
        code.checkConversionCode("BEAN300")
        settle { code.checkConversionResult.value != null }
        assertTrue(code.checkConversionResult.value!!.result)
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.milavik.wshelper.user.mine.MineV2Fragment.newInstance()).commitNow()
        val beans = host.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_beans_title)
        settle { beans.text.endsWith("300") }
        assertEquals("学豆 300", beans.text.toString())
    }

    companion object {
        @Volatile
        var token: String = ""
    }
}
