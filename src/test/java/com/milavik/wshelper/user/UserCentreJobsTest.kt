/*
 * Drives the user centre's screens, view models and API clients under Robolectric against
 * BackendServer, a local HTTP back end whose store the tests also read and change directly. The
 * App class points the app's network configuration at BackendServer and adds the companion
 * object's token to every request, so login or signIn is what lets later calls act as that user.
 * Each test gets a started server from setUp, opens pages through the router with openByRoute and
 * next, acts on them with touch, shown and texts, and polls with settle until asynchronous results
 * arrive. A few tests change device-wide state such as UserPrefs or the chat client's sign-in, and
 * some of them reset it before they end.
 */
package com.milavik.wshelper.user

import com.eduapp.backend.BackendServer
import com.eduapp.backend.OrderRoutes
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.hyphenate.chat.ChatClient
import com.milavik.wshelper.kefu.serviceimpl.KefuServiceImpl
import com.milavik.wshelper.user.address.GetAddressAreaReq
import com.milavik.wshelper.user.address.UpdateAddressReq
import com.milavik.wshelper.user.address.addressApi
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginManager
import com.milavik.wshelper.user.login.LoginModel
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
import com.milavik.wshelper.user.mine.learnbeans.LearnBeansVm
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
import com.syvora.online53.AppHost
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
        /**
         * Sets up the libraries the screens call into before the two start-up tasks run.
         * super.onCreate comes first, then logging, toasts, the utility library, the preference
         * helper and LitePal, and last the download and refresh-layout tasks, so pages with
         * downloads or pull-to-refresh find them ready when a test opens them.
         */
        override fun onCreate() {
            super.onCreate()
            com.elvishew.xlog.XLog.init()
            com.hjq.toast.ToastUtils.init(this)
            // As WsApplication and its start-up tasks: the activity stack, the downloader, the
            // refresh layouts' header and footer.
            com.blankj.utilcode.util.Utils.init(this)
            com.evvitec.foundation.util.AppSPUtil.init()
            org.litepal.LitePal.initialize(this)
            com.syvora.online53.start.startup.DownloadStartup().create(this)
            com.syvora.online53.start.startup.RefreshLayoutStartup().create(this)
        }

        /**
         * Builds the GlobalConfig the foundation library reads. The net policy names
         * BackendServer's root both as the API base and as the web host, so API calls and web
         * links built from this policy go to the local server.
         */
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    // Custom getters run on every read, so each read calls rootUrl() again rather
                    // than keeping a value fixed when the configuration was built.
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            // The header interceptor reads the companion's token at request time, not when the
            // client is built, so a token set after start-up still reaches the next request. It is
            // added ahead of TokenInterceptor, so that interceptor sees requests that already
            // carry the AUTH-TOKEN header.
            okHttpConfigCallback = { builder ->
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("AUTH-TOKEN", "Bearer $token").build())
                }
                builder.addInterceptor(com.syvora.online53.base.network.TokenInterceptor())
            }
            // Gson turns the JSON bodies into the entity classes; the RxJava2 adapter is what lets
            // payApi.queryPayStatus return an observable, read later with blockingFirst.
            retrofitConfigCallback = {
                it.addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
        }
    }

    /**
     * Each test starts with a running BackendServer and a blank token, so requests made before
     * signing in go out without a signed-in user's token. The one helper that stops the server
     * starts it again in a finally block.
     */
    @Before
    fun setUp() {
        BackendServer.start(0)
        token = ""
    }

    /**
     * Returns only the session token string. login has already stored it in token; the tests that
     * assign the result again leave the value unchanged.
     */
    private fun signIn(phone: String): String = login(phone).token!!.token

    /** Signs in by SMS code through the app's login model; the next calls carry its token. */
    private fun login(phone: String) = runBlocking {
        // sendCode has to run first: pendingCode reads the code BackendServer's store holds for
        // the phone once it has been sent. The code then goes into loginByPhone as a typed code
        // would, so the model's ordinary sign-in path runs.
        LoginModel().run { sendCode(phone, null); loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)) }
    }.data!!.also { token = it.token!!.token }

    /**
     * Polls done until it returns true or 10 seconds pass. Between tries it idles the main looper
     * and sleeps 5 ms so network threads can post their results. It never fails on its own: on
     * timeout it simply returns and the following assertion reports the failure. done is checked
     * before any idling, so a condition that already holds costs nothing, while one that never
     * holds costs the full 10 s.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    /**
     * A guarded route: needLogin=1 makes a guest pass through the phone and code pages first, and
     * the page behind the gate opens only once the right code signs in.
     */
    @Test
    fun pageBehindTheLoginGateOpensOnceTheSmsCodeSignsIn() {
        // A plain activity is built and resumed first, so one is already running when the guarded
        // route is opened.
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        openByRoute<android.app.Activity>("wszs://page/service_center?needLogin=1")
        val phone = next<android.app.Activity>()
        phone.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.acet_phone_input).setText("13800000001")
        phone.findViewById<android.widget.CheckBox>(com.milavik.wshelper.user.R.id.checkbox).isChecked = true
        phone.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.actv_obtain_btn).performClick()
        val input = next<android.app.Activity>().findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.checkCodeView)
        val code = BackendServer.store().pendingCode("13800000001")
        // Types a code sure to differ from the real one: if the pending code is "0000" it types
        // "1111", otherwise "0000". No button is pressed; the code page acts on the typed text
        // alone.
        input.setText(if (code == "0000") "1111" else "0000")
        // The rejection shows as a toast. Waiting for any toast and then finding no saved user id
        // shows the wrong code signed nobody in.
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertFalse(UserPrefs.getUserInstance().hasUserId())
        // The right code, typed the same way, signs in; the app then starts the gated page, which
        // next picks up and which must be the service centre.
        input.setText(code)
        val page = next<android.app.Activity>()
        assertEquals(com.milavik.wshelper.user.mine.servicecenter.MineServiceCenterActivity::class.java, page.javaClass)
        assertTrue(UserPrefs.getUserInstance().hasUserId())
    }

    /**
     * The QQ icon works only once the agreement is ticked; with no QQ app on the device its page
     * toasts and finishes while the phone page stays, and SMS sign-in on that same page still
     * works afterwards.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun qqSignInWithoutQqClosesTheQqPageAndTheSmsCodeStillSignsIn() {
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        openByRoute<android.app.Activity>("wszs://page/login") // no one-key sign-in here: it opens the phone page
        val phone = next<com.milavik.wshelper.user.login.LoginByPhoneActivity>()
        val qq = phone.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.qqIV)
        // Before the agreement box is ticked, a tap on the QQ icon only raises the toast asking
        // the user to agree first.
        touch(qq)
        assertEquals("请先同意用户协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        touch(phone.findViewById(com.milavik.wshelper.user.R.id.checkbox))
        touch(qq)
        // the QQ page asks QQ, which this phone lacks, says so and closes
        val page = next<com.milavik.wshelper.user.login.QQLoginActivity>()
        assertEquals("您未安装QQ，请安装QQ后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        assertFalse(phone.isFinishing)
        // Saves a render of the phone page under target/start; the test's screen qualifiers and
        // native graphics mode make it a real 360dp by 640dp xhdpi image.
        AppHost().on(phone).screenshot(java.io.File("target/start/qq.png"))
        phone.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.acet_phone_input).setText("13800000047")
        touch(phone.findViewById(com.milavik.wshelper.user.R.id.actv_obtain_btn))
        next<android.app.Activity>().findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.checkCodeView)
            .setText(BackendServer.store().pendingCode("13800000047"))
        // The user id appears only after the sign-in response is handled, so the wait is on it
        // before the stored phone is read back.
        settle { UserPrefs.getUserInstance().hasUserId() }
        assertEquals("13800000047", UserPrefs.getUserInstance().phoneDecrypted)
    }

    /**
     * The new-address form refuses to save without a region and rejects a ten-digit phone, then
     * saves a valid address, which the server lists afterwards.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNGs
    fun addressFormChecksThePhoneAndTheAreaThenSavesTheAddress() {
        token = signIn("13800000002")
        // The manager page's add button opens the form, which next builds.
        val manager = openByRoute<android.app.Activity>("wszs://page/address_manager")
        touch(manager.findViewById(com.milavik.wshelper.user.R.id.addBtn))
        val form = next<androidx.appcompat.app.AppCompatActivity>()
        // each field found by the words it shows, what it takes
        val field = { hint: String -> hinted(form.window.decorView, hint) ?: error("no field says $hint") }
        field("请填写收货人姓名").text = "张三"
        field("请填写收货人手机号码").text = "13800000002"
        field("请输入详细地址").text = "1号"
        val save = form.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.addBtn)
        // without a region the save button takes no tap
        touch(save)
        assertFalse(save.isEnabled)
        // No toast either: the disabled button itself refuses the tap, before any check on the
        // fields runs.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        AppHost().on(form).screenshot(java.io.File("target/start/address-form.png"))

        touch(field("请选择所在地区"))
        // The region picker is a dialog fragment inside the form's own fragment manager; its list
        // shows one level at a time, replaced after each pick.
        val rows = form.supportFragmentManager.fragments.first { it is com.milavik.wshelper.user.ui.addresscreator.dialog.AddressPrefixSelectDialog }
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.addressRv)
        // province, city, district: the first of each level, once its level's list has come (北京市's cities begin with 北京市 too: their count tells them apart)
        var last: Pair<String, Int>? = null
        repeat(3) {
            // level() pairs the first row's text with the adapter's item count, or gives null
            // while no first row is bound.
            fun level() = (rows.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text?.toString()?.to(rows.adapter!!.itemCount)
            // Waits until the level differs from last. last starts null, so the first round only
            // needs the province list to appear; later rounds need the list to have changed since
            // the previous pick. idleFor(20) moves the clock on each poll so delayed updates get
            // to run.
            settle { AppHost.idleFor(20); level().let { it != null && it != last } }
            last = level()!!
            // Picking the first row of a level loads the next level into the same list.
            touch(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        }
        // After the third pick the region field holds the chosen areas, and the save button
        // becomes usable.
        assertTrue(field("请选择所在地区").text.isNotEmpty())
        AppHost().on(form).screenshot(java.io.File("target/start/address-area.png"))
        // Ten digits: the button now takes the tap and answers with the phone-length toast instead
        // of saving.
        field("请填写收货人手机号码").text = "1380000000"
        touch(save)
        assertEquals("手机号为11位", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        field("请填写收货人手机号码").text = "13800000002"
        touch(save)
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "创建地址成功!" }
        // A fresh AddressVm reads the list back from the server, so the assertion checks what was
        // stored rather than the form's own state.
        val vm = AddressVm("")
        vm.fetchAddressList()
        settle { vm.addressList.value != null }
        assertEquals(listOf("张三"), vm.addressList.value!!.shippingAddressVoList.map { it.name })
    }

    /** The shown text view in v whose hint is hint. */
    private fun hinted(v: android.view.View, hint: String): TextView? = if (!v.isShown) null
        else if (v is TextView && v.hint?.toString() == hint) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hinted(g.getChildAt(it), hint) } }

    /**
     * A new order is listed among the unpaid ones, then cancelled through the detail view model
     * with the first reason the server offers, after which the cancelled list shows it.
     */
    @Test
    fun orderIsListedUnpaidAndCancelledFromItsDetail() {
        token = signIn("13800000003")
        // createOrder answers with a router URI; its orderNo query parameter is the order's
        // number.
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        val list = OrderListVm()
        // Page 1 of the unpaid orders; the only order this user has should be the one just made.
        list.getOrderListByStatus(OrderStatus.WAIT_PAY.code, 1)
        settle { list.orderListResp.value != null }
        assertEquals(listOf(orderNo), list.orderListResp.value!!.records.map { it.orderNo })

        val detail = OrderDetailVm()
        // Cancelling needs a reason id, so the server's reasons are fetched first and the first
        // one used.
        detail.getOrderCancelReason()
        settle { detail.orderCancelResult.value != null }
        detail.cancelOrder(orderNo, detail.orderCancelResult.value!!.reasonList.first().id)
        settle { detail.cancelOrderResult.value != null }
        // The same list view model is reused, so orderListResp already holds the unpaid page; a
        // wait on non-null would return at once. The wait below is on the first record's status
        // instead.
        list.getOrderListByStatus(OrderStatus.CANCELED.code, 1)
        settle { list.orderListResp.value!!.records.firstOrNull()?.orderStatus == OrderStatus.CANCELED.code }
        assertEquals(OrderStatus.CANCELED.code, list.orderListResp.value!!.records.first().orderStatus)
    }

    /**
     * The service centre needs no sign-in. Its hotline row asks for confirmation, and only the
     * confirm button starts a dial intent with the hotline number.
     */
    @Test
    fun serviceCentreDialsItsHotlineOnceTheCallIsConfirmed() {
        val centre = openByRoute<android.app.Activity>("wszs://page/service_center")
        // The hotline name is filled once the centre's data has arrived; the row is tapped only
        // after that.
        settle { centre.findViewById<TextView>(com.milavik.wshelper.user.R.id.tell_line_name_tv).text.isNotEmpty() }
        centre.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.tell_line_layout).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        // ACTION_DIAL opens the dialler with the number filled in; it places no call, and the test
        // checks both the action and the tel: data.
        val dial = shadowOf(centre).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL to "tel:4000000053", dial.action to dial.dataString)
    }

    /**
     * A help article opened from another article's related list is the one that takes the vote, as
     * the server's vote list records.
     */
    @Test
    fun helpArticleOpenedFromTheRelatedListTakesTheVote() {
        // login's response carries the user's uuid, which picks the user's record in
        // BackendServer's store; the test reads its votes from there later.
        val user = BackendServer.store().user(login("13900000238").bsInfo!!.uuid)
        val page = openByRoute<android.app.Activity>("wszs://page/service_helper_detail?helperId=h3")
        val title = page.findViewById<TextView>(com.milavik.wshelper.user.R.id.helper_title_txt)
        settle { AppHost.find(page.window.decorView, "多久能收到货？") != null }
        // The related article is tapped once it shows; the page then shows that article in place
        // of the one the route opened.
        touch(AppHost.find(page.window.decorView, "多久能收到货？")!!)
        settle { title.text.toString() == "多久能收到货？" }
        touch(page.findViewById(com.milavik.wshelper.user.R.id.zan))
        // Waits for both the stored vote and the selected vote button, so neither assertion below
        // races the request.
        settle { user.list("helpVotes").isNotEmpty() && page.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.zan).isSelected }
        // The vote is recorded for h4, the article shown after the tap, not for h3, the one the
        // route opened.
        assertEquals(listOf("h4"), user.list("helpVotes").map { it.get("id").asString })
        assertEquals("多久能收到货？", title.text.toString())
    }

    /**
     * The chat page signs in to the IM client on the way in, sends a typed message into its list,
     * and the service's logout ends that sign-in again.
     */
    @Test
    fun customerServiceChatOpensOnceItsImSignInIsMadeAndShowsASentMessage() {
        token = signIn("13800000004")
        // The chat client is initialised before the route opens, since the chat page and
        // KefuServiceImpl both use ChatClient's shared instance.
        ChatClient.getInstance().init(RuntimeEnvironment.getApplication(), ChatClient.Options())
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // The router is set up with the host activity, so the chat page is started from that
        // activity; next still finds it among the app's started activities.
        ServiceRouter.init(WsRouterConfig(host, "wszs", "page"))
        AppRouter.open(host, "wszs://page/cs_service")
        val chat = next<android.app.Activity>()
        assertTrue(ChatClient.getInstance().isLoggedInBefore)
        chat.findViewById<android.widget.EditText>(com.milavik.wshelper.kefu.R.id.sendMsgTxt).setText("你好")
        touch(chat.findViewById(com.milavik.wshelper.kefu.R.id.sendMsgBtn))
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.kefu.R.id.recyclerView)
        // idleFor(20) moves the clock on each poll until the sent message has a row in the list.
        settle { AppHost.idleFor(20); list.childCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue("你好" in texts(list.getChildAt(0)) && list.getChildAt(0).isShown)
        val service = KefuServiceImpl()
        // A message sent by the user leaves no unread messages for the service to count.
        assertEquals(0, service.getUnreadMessageCount())
        // Logging out here leaves ChatClient signed out for the tests that run later in this
        // sandbox.
        service.logout()
        assertFalse(ChatClient.getInstance().isLoggedInBefore)
    }

    /**
     * A study-bean recharge order stays unpaid through the pay centre's steps until
     * BackendServer's store marks it paid; only then does the pay status turn to success and the
     * bean records list the recharge.
     */
    @Test
    fun studyBeansOrderWaitsUnpaidInThePayCentreUntilTheServerMarksItPaid() {
        token = signIn("13800000005")
        val beans = LearnBeansVm()
        beans.getRecharge()
        settle { beans.studyRechargeRespVO.value != null }
        // Orders the first recharge pack the server lists; the response's orderNo is what the pay
        // centre works on.
        beans.createOrder(beans.studyRechargeRespVO.value!!.studyBeanVoList!!.first())
        settle { beans.createOrderResponse.value != null }
        val orderNo = beans.createOrderResponse.value!!.orderNo!!

        val pay = PayViewModel()
        // enterPayCenter loads the order; a positive remaining time shows it is still open for
        // payment.
        pay.enterPayCenter(orderNo)
        settle { pay.order.value != null }
        assertTrue(pay.order.value!!.waitingPayRemainTimeSecond > 0)
        // Asks for the pay parameters of channel 1; the answer names the same channel.
        pay.getPayInfo(orderNo, 1, null)
        settle { pay.payInfo.value != null }
        assertEquals(1, pay.payInfo.value!!.payChannel)
        // Handing the pay parameters to the pay SDK marks nothing paid: only the server does.
        assertEquals(PayStatus.WAIT_PAY.code, payApi.queryPayStatus(PayStatusReq(orderNo)).blockingFirst().data!!.status)

        // Only this store call marks the order paid; nothing in the app's own steps above does.
        BackendServer.store().markOrderPaid(orderNo)
        pay.queryPayStatus(orderNo, true)
        settle { pay.payStatus.value != null }
        assertEquals(PayStatus.BUSINESS_SUC.code, pay.payStatus.value!!.status)
        // The bean records page then lists exactly the one paid recharge.
        val records = openByRoute<android.app.Activity>("wszs://page/pay_records_beans")
            .findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.recordsRv)
        settle { (records.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, records.adapter!!.itemCount)
    }

    /**
     * The renew page refuses to order until its agreement box is ticked; with it ticked and the
     * second plan chosen, buying opens the pay centre and leaves one unpaid order for that plan.
     */
    @Test
    fun membershipIsOrderedFromTheRenewPageOnceTheAgreementIsTicked() {
        token = signIn("13800000006")
        val renew = openByRoute<android.app.Activity>("wszs://page/buy_member")
        val buy = renew.findViewById<TextView>(com.milavik.wshelper.user.R.id.buyMember)
        // The buy button shows this text once the plans have loaded; the first tap is made only
        // after that.
        settle { buy.text.toString() == "立即开通" }
        buy.performClick()
        assertEquals("请先同意会员协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the plans side by side; the second (the year card) touched
        val plans = renew.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.goodsRv)
        // Waits until the second plan's row is bound before touching it.
        settle { plans.findViewHolderForAdapterPosition(1) != null }
        touch(plans.findViewHolderForAdapterPosition(1)!!.itemView)
        renew.findViewById<android.widget.CompoundButton>(com.milavik.wshelper.user.R.id.checkbox).isChecked = true
        // Lets the tap throttle window pass since the earlier tap, so the second tap on the buy
        // button counts.
        AppHost.idleFor(1000)
        buy.performClick()
        assertEquals(PayCenterActivity::class.java, next<android.app.Activity>().javaClass)
        // The user's only unpaid order must be for the year card, the plan touched above.
        val order = runBlocking { orderApi.getOrderList(com.milavik.wshelper.user.order.entity.OrderListRequest(OrderStatus.WAIT_PAY.code, 1)) }.data!!.records.single()
        assertEquals("视频会员年卡", order.commodityRespVO.name)
    }

    /**
     * Showing a second plan's rights on the benefits view replaces the first plan's pages rather
     * than adding to them.
     */
    @Test
    fun memberBenefitsShownAgainForAnotherPlanShowOnlyItsOwnPages() {
        token = signIn("13800000016")
        val renew = openByRoute<androidx.fragment.app.FragmentActivity>("wszs://page/buy_member")
        settle { renew.findViewById<TextView>(com.milavik.wshelper.user.R.id.buyMember).text.toString() == "立即开通" }
        // a plan's rights, as the plan picked hands them to the view (the stand-in's plans carry none): two pages of four
        val view = renew.findViewById<com.milavik.wshelper.user.view.MemberBenefitsView>(com.milavik.wshelper.user.R.id.memberBenefitsView)
        // show hands five rights named after the plan, numbered 1 to 5, to the view, then idles so
        // its fragment transactions commit.
        fun show(plan: String) { view.refresh(renew.supportFragmentManager, (1..5).map { com.milavik.wshelper.user.entity.MemberBenefitsRespVO("$plan$it", "") }.toMutableList()); AppHost.idle() }
        // pages lists each added, attached fragment whose view sits in the hierarchy, reading back
        // the list it was given under "showData" and joining the names with ", ". Fragments
        // removed or detached drop out of the result.
        fun pages() = renew.supportFragmentManager.fragments.filter { it.isAdded && !it.isDetached && it.view?.parent != null }
            .map { (it.requireArguments().getSerializable("showData") as List<*>).joinToString { r -> (r as com.milavik.wshelper.user.entity.MemberBenefitsRespVO).name } }
        show("月卡")
        // Five rights fill pages of four: the first page holds 1 to 4 and the second holds 5
        // alone.
        assertEquals(listOf("月卡1, 月卡2, 月卡3, 月卡4", "月卡5"), pages())
        show("年卡")
        assertEquals(listOf("年卡1, 年卡2, 年卡3, 年卡4", "年卡5"), pages())
        // Exactly two benefit fragments in all shows the first plan's pages were removed, not kept
        // beneath the new ones.
        assertEquals(2, renew.supportFragmentManager.fragments.count { it is com.milavik.wshelper.user.view.MemberBenefitsFragment })
    }

    /**
     * The settings page hides its upgrade mark when no newer version exists, answers the version
     * row with a toast, and lists the server's three agreements.
     */
    @Test
    fun settingsSayTheAppIsUpToDateAndListTheServiceAgreements() {
        val settings = openByRoute<android.app.Activity>("wszs://page/setting")
        // the settings have arrived once the upgrade mark is hidden (this version is the newest)
        settle { settings.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.updateVersionAward).visibility == android.view.View.GONE }
        // The version row is tapped only after the page has its data, so the toast reflects the
        // server's answer.
        settings.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.version_layout).performClick()
        assertEquals("当前已是最新版", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // spLy opens the agreements list; the server has three entries.
        settings.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.spLy).performClick()
        val list = next<android.app.Activity>().findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.recyclerView)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter!!.itemCount)
    }

    /**
     * A grade picked in the grade dialog is saved on the device and on the server.
     */
    @Test
    fun gradePickedInTheGradeDialogIsSavedForTheSignedInUser() {
        val resp = login("13800000025")
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // handleLoginResp stores the signed-in user on the device; "1" is passed as the app's own
        // callers pass it.
        LoginManager.handleLoginResp(host, resp, "1")
        // The grade service, found by its route path, opens the dialog in the host activity's
        // fragment manager.
        AppRouter.getService(com.evvitec.wshelper.router.service.SelectGradeService::class.java, "/changeGrade").changeGrade()
        AppHost.idle()
        val dialog = host.supportFragmentManager.fragments.single { it is androidx.fragment.app.DialogFragment }
        val periods = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.gradeRv)
        // Waits for the three school periods before reaching into them.
        settle { (periods.adapter?.itemCount ?: 0) == 3 }
        // 小学, 初中, 高中; 初中's second grade is 八年级 (28)
        val grades = periods.laidOut().findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.childRv).laidOut()
        // The second grade of the second period is clicked; the comment above names it and its id,
        // 28.
        grades.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.nameTV).performClick()
        // Saved locally first, then checked in BackendServer's store for the same user.
        settle { UserPrefs.getUserInstance().gradeId == "28" }
        assertEquals("28", BackendServer.store().user(resp.bsInfo!!.uuid).grade)
    }

    /**
     * Measures and lays the view out at an exact 720 by 1280 px and returns it, so a RecyclerView
     * binds its rows and findViewHolderForAdapterPosition finds them even when Robolectric has not
     * laid out the list. The size is fixed, not the screen's.
     */
    private fun <V : android.view.View> V.laidOut(): V {
        val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        measure(spec(720), spec(1280))
        layout(0, 0, 720, 1280)
        return this
    }

    /**
     * A book's resource package goes out by e-mail from the book page's download popup, and the
     * server's outbox holds the message.
     */
    @Test
    fun booksResourcePackageIsMailedFromTheBookPage() {
        val user = BackendServer.store().user(login("13800000026").bsInfo!!.uuid)
        val intro = openByRoute<androidx.appcompat.app.AppCompatActivity>("wszs://page/book53_book_introduction?bookId=b101")
        // The download button opens the DownloadPopupWindow fragment; its e-mail row then opens
        // the address dialog.
        intro.findViewById<android.view.View>(com.evvitec.resource.R.id.downloadBtn).performClick()
        settle { intro.supportFragmentManager.fragments.any { it is com.evvitec.wshelper.router.share.DownloadPopupWindow } }
        intro.supportFragmentManager.fragments.first { it is com.evvitec.wshelper.router.share.DownloadPopupWindow }.requireView()
            .findViewById<android.view.View>(com.evvitec.wshelper.router.R.id.emailContainer).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(com.milavik.helper53.common.R.id.emailEt).setText("pupil@example.org")
        // Lets the tap throttle window pass after typing, so the confirm tap is not swallowed.
        AppHost.idleFor(1000)
        dialog.findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "发送邮件成功" }
        // Exactly one outbox message, whose content begins with the book's title.
        assertTrue(user.list("outbox").single().get("content").asString.startsWith("《53天天练 七年级数学上册 人教版》资源下载"))
    }

    /**
     * Once the server expires the session token, the next request signs the user out on the device
     * and the login page opens.
     */
    @Test
    fun expiredTokenSignsTheUserOutAndOpensTheLogin() {
        val resp = login("13800000027")
        LoginManager.handleLoginResp(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get(), resp, "1")
        // The store expires the token the device still holds; nothing changes on the device at
        // this point.
        BackendServer.store().expireToken(token)
        // The message centre's request meets the expired token; the test expects LoginActivity
        // next and no saved user id.
        openByRoute<android.app.Activity>("wszs://page/messageCenter")
        assertEquals(com.milavik.wshelper.user.login.LoginActivity::class.java, next<android.app.Activity>().javaClass)
        assertFalse(UserPrefs.getUserInstance().hasUserId())
    }

    /**
     * A failed load-more on the message centre returns its footer to the idle state.
     */
    @Test
    fun messagesLoadMoreOffTheNetworkEndsItsSpinner() {
        token = signIn("13800000971")
        val page = openByRoute<android.app.Activity>("wszs://page/messageCenter")
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.messageRecyclerView)
        // Waits until the first message shows, so the list has its first page before the next page
        // is asked for.
        settle { "欢迎使用" in texts(list) }
        val more = page.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(com.milavik.wshelper.user.R.id.smartRefreshLayout)
        loadMoreOffTheNetworkEnds(more)
    }

    /**
     * The same failed load-more check for the bean records page, which needs a second page to ask
     * for.
     */
    @Test
    fun beanRecordsLoadMoreOffTheNetworkEndsItsSpinner() {
        val user = BackendServer.store().user(login("13800000972").bsInfo!!.uuid)
        // more trades than the first page's 20
        repeat(21) {
            // Adds trades straight into the user's list in BackendServer's store; the page reads
            // them from there.
            user.list("beanTrades").add(com.google.gson.JsonObject().apply {
                addProperty("amount", 100); addProperty("desc", "兑换码兑换"); addProperty("at", System.currentTimeMillis())
            })
        }
        val page = openByRoute<android.app.Activity>("wszs://page/pay_records_beans")
        val records = page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.recordsRv)
        // The first page shows 20 of the 21 trades, so one more page exists for the load-more to
        // fetch.
        settle { records.adapter?.itemCount == 20 }
        val more = page.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(com.milavik.wshelper.user.R.id.refreshContainer)
        loadMoreOffTheNetworkEnds(more)
    }

    /** The next page asked for with the stand-in down (the request fails): the footer goes back, so the list takes a pull again. */
    private fun loadMoreOffTheNetworkEnds(more: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        // With the server stopped, the next-page request cannot reach it.
        BackendServer.stop()
        try {
            // autoLoadMore returning true means the layout started a load.
            assertTrue(more.autoLoadMore())
            AppHost.idleFor(1000)
            // Waits until the failed request takes the layout out of its loading state.
            settle { more.state != com.scwang.smart.refresh.layout.constant.RefreshState.Loading }
        } finally {
            // The server is started again even if an assertion above fails, so the check below and
            // later tests have it.
            BackendServer.start(0)
        }
        AppHost.idleFor(1000)
        // The footer is back to None, so the list can be pulled again.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, more.state)
    }

    /**
     * A folder named in the collection page's name dialog is added to the page's folder list.
     */
    @Test
    fun favouriteFolderMadeOnTheCollectionPageIsListedThere() {
        token = signIn("13800000007")
        val page = openByRoute<androidx.appcompat.app.AppCompatActivity>("wszs://page/book53_my_collection")
        val folders = page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.fileRv)
        settle { "默认收藏夹" in texts(folders) }
        // rightOne opens the name dialog, which is found by its fragment tag.
        page.findViewById<android.view.View>(com.milavik.helper53.common.R.id.rightOne).performClick()
        AppHost.idle()
        val input = page.supportFragmentManager.findFragmentByTag("FileNameInputDialog")!!.requireView()
        input.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.nameEt).setText("错题")
        // Lets the tap throttle window pass after typing, so the finish tap counts.
        AppHost.idleFor(1000)
        input.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.finishTv).performClick()
        settle { "错题" in texts(folders) }
        assertTrue("错题" in texts(folders))
    }

    /**
     * The collection page and its open name dialog survive a configuration change, and the
     * restored dialog still adds the folder.
     */
    @Test
    fun aFolderNamedAfterThePhoneIsTurnedIsListed() {
        token = signIn("13900000235")
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, "wszs://page/book53_my_collection")
        // Builds the page through a controller kept in screen, so it can be recreated later; the
        // intent is the one the router recorded on the application.
        val screen = Robolectric.buildActivity(com.milavik.wshelper.user.favorite.FavoriteActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Looks the list up again on each call, since recreate replaces the activity and its whole
        // view tree.
        fun folders() = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.fileRv)
        settle { "默认收藏夹" in texts(folders()) }
        touch(screen.get().findViewById(com.milavik.helper53.common.R.id.rightOne))
        AppHost.idle()
        // the phone turned: the page and its name dialog are built again
        screen.recreate()
        settle { "默认收藏夹" in texts(folders()) }
        // The restored dialog is found by tag in the new activity's fragment manager.
        val input = screen.get().supportFragmentManager.findFragmentByTag("FileNameInputDialog")!!.requireView()
        input.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.nameEt).setText("错题")
        AppHost.idleFor(1000)
        touch(input.findViewById(com.milavik.wshelper.user.R.id.finishTv))
        settle { "错题" in texts(folders()) }
        assertTrue("错题" in texts(folders()))
    }

    /**
     * Changing the bound phone: the server refuses a new phone before the old one is verified, a
     * wrong code on the old phone is rejected, and the right codes for old and new then move the
     * account to the new number.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNGs
    fun boundPhoneChangesOnlyAfterTheOldNumberIsVerified() {
        val (old, new) = "13900000105" to "13900000106"
        // Signs in with the old phone and stores that user on the device before any step.
        val resp = login(old)
        LoginManager.handleLoginResp(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get(), resp, "1")
        // the stand-in binds no new phone before the old one is verified
        runBlocking { LoginModel().sendCode(new, null) }
        // runCatching catches a thrown failure so the assertion can accept either outcome.
        val early = runCatching { runBlocking { LoginModel().bindNewPhone(BackendServer.store().pendingCode(new), new) } }
        // The early attempt counts as refused whether it threw or returned an unsuccessful
        // response.
        assertTrue(early.exceptionOrNull() != null || early.getOrNull()?.isSuccessful() == false)

        val page = openByRoute<android.app.Activity>("wszs://page/account_write_code")
        val host = AppHost().on(page)
        // a finger on the words shown, once they show; typing into a field shown
        fun tap(text: String) { settle { AppHost.find(page.window.decorView, text) != null }; touch(AppHost.find(page.window.decorView, text) ?: error("nothing shows $text")) }
        val codeEt = page.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.codeEt)
        // type asserts the field is shown before typing, then idles so text listeners run.
        fun type(text: String?, field: android.widget.EditText = codeEt) { assertTrue(field.isShown); field.setText(text); AppHost.idle() }
        host.screenshot(java.io.File("target/start/phone-old.png"))
        tap("获取验证码")
        settle { codeEt.isEnabled } // the code sent
        val code = BackendServer.store().pendingCode(old)
        // A code sure to differ from the real one: "1111" when the real code is "0000", otherwise
        // "0000".
        type(if (code == "0000") "1111" else "0000")
        touch(page.findViewById(com.milavik.wshelper.user.R.id.nextBtn))
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误或已过期", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The right code, then the next button, moves the page to the new-phone step.
        type(code)
        touch(page.findViewById(com.milavik.wshelper.user.R.id.nextBtn))

        // The new-phone field showing marks the second step.
        settle { page.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.newPhoneEt).isShown }
        type(new, page.findViewById(com.milavik.wshelper.user.R.id.newPhoneEt))
        host.screenshot(java.io.File("target/start/phone-new.png"))
        tap("获取验证码")
        // The code field is enabled again once the code for the new phone has been sent.
        settle { codeEt.isEnabled }
        type(BackendServer.store().pendingCode(new))
        tap("确定")
        // The success dialog, which host.dialog() finds, must show both the success text and the
        // confirm button.
        settle { host.dialog() != null }
        assertTrue(host.dialog()!!.window!!.decorView.let { AppHost.find(it, "更改手机号成功") != null && AppHost.find(it, "确认") != null })
        host.screenshot(java.io.File("target/start/phone-done.png"))
        // BackendServer's store now holds the new phone for the same user.
        assertEquals(new, BackendServer.store().user(resp.bsInfo!!.uuid).phone)
    }

    @Test
    fun codeNotSentToTheNewPhoneGivesItsButtonBack() {
        val old = "13900000108"
        // Signs in with the old phone and stores that user on the device.
        LoginManager.handleLoginResp(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get(), login(old), "1")
        val page = openByRoute<android.app.Activity>("wszs://page/account_write_code")
        val button = page.findViewById<TextView>(com.milavik.wshelper.user.R.id.getCodeBtn)
        val codeEt = page.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.codeEt)
        touch(button)
        settle { codeEt.isEnabled }
        codeEt.setText(BackendServer.store().pendingCode(old))
        touch(page.findViewById(com.milavik.wshelper.user.R.id.nextBtn))
        val newPhoneEt = page.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.newPhoneEt)
        settle { newPhoneEt.isShown }
        // a number the server refuses: the send fails, no countdown, no code to type, the button takes a tap again
        newPhoneEt.setText("23900000108")
        touch(button)
        // Waits for either outcome, so a send that wrongly succeeds fails at the asserts below
        // instead of timing out.
        settle { button.isEnabled || codeEt.isEnabled }
        assertTrue(button.isEnabled)
        assertFalse(codeEt.isEnabled)
        assertEquals("获取验证码", button.text.toString())
        UserPrefs.getUserInstance().clearUserInfo() // a guest again for the tests after
    }

    @Test
    fun orderRouteOpensThePayCentreWhichShowsTheAmountToPay() {
        token = signIn("13800000010")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        // Opens the URI createOrder returned, unchanged, through the router.
        AppRouter.open(app, router)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PayCenterActivity::class.java.name, intent.component!!.className)

        // Built with the router's own intent, so the pay centre gets the order number the URI
        // carried.
        val screen = Robolectric.buildActivity(PayCenterActivity::class.java, intent).setup().get()
        val amount = screen.findViewById<TextView>(com.milavik.wshelper.pay.R.id.actv_amount)
        settle { amount.text.startsWith("¥") }
        // More than the currency sign alone: an amount follows it.
        assertTrue(amount.text.length > 1)
    }

    @Test
    fun payCentreTicksOnlyTheChannelChosen() {
        token = signIn("13800000740")
        val screen = openByRoute<android.app.Activity>(runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router)
        val rows = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.pay.R.id.rv_pay_channel)
        // Three channels are shown for this order.
        settle { rows.adapter?.itemCount == 3 }
        // ticked lays the list out, then returns the positions of the rows whose box is checked.
        fun ticked() = rows.laidOut().let { (0 until 3).filter { i -> rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.widget.CompoundButton>(com.milavik.wshelper.pay.R.id.cb).isChecked } }
        // 学豆支付, 微信支付, 支付宝: the first comes ticked, then 支付宝 is chosen by a finger on its box
        assertEquals(listOf(0), ticked())
        // Lets the tap throttle window pass before the touch on the third box.
        AppHost.idleFor(1000)
        AppHost.touch(rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(com.milavik.wshelper.pay.R.id.cb))
        AppHost.idle()
        assertEquals(listOf(2), ticked())
    }

    @Test
    fun clockInRecordPageShowsTheStreakRewardsNotYetReached() {
        token = signIn("13800000011")
        val page = openByRoute<androidx.appcompat.app.AppCompatActivity>("wszs://page/mine_clock_in_record")
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.rv_content)
        // the header, then the three streak rewards
        settle { (list.adapter?.itemCount ?: 0) == 4 }
        // A provider for the page returns the page's own view model, since a ViewModelProvider on
        // the same owner and class gives back the existing instance.
        val vm = androidx.lifecycle.ViewModelProvider(page)[CheckRecordVM::class.java]
        assertTrue(vm.checkRewardListLiveData.value!!.none { it.isOK() })
        assertEquals(0, vm.checkRecordLiveData.value!!.usedTimes)
    }

    @Test
    fun clockInRecordPagesProtectCardOpensItsExchangeDialogByATouchOnItsCount() {
        token = signIn("13800000522")
        val page = openByRoute<androidx.appcompat.app.AppCompatActivity>("wszs://page/mine_clock_in_record")
        val count = page.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_protect_count)
        // The count reads "0/3" once the record has loaded; the touch comes after that.
        settle { count?.text?.toString() == "0/3" }
        touch(count)
        settle { page.supportFragmentManager.findFragmentByTag("ExchangeCardDialog") != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("ExchangeCardDialog")!!.requireView()
        // The dialog shows the card's price in points.
        assertEquals("50 积分", dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_score_value).text.toString())
        // 兑换 takes 50 of the 100 points: the stand-in redeems the card with points alone
        touch(dialog.findViewById(com.milavik.wshelper.user.R.id.actv_exchange_btn))
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "兑换成功" }
        assertEquals("兑换成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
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
        // Opened from an activity, so the intent is read from that activity's shadow.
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
        // The component's class is loaded by name and built with the router's own intent.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        val tabs = screen.findViewById<android.view.ViewGroup>(com.milavik.wshelper.user.R.id.tabLayout)
        assertEquals(listOf("全部", "待支付", "待发货", "待收货", "已完成", "售后"), texts(tabs))
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.ordersRv)
        settle { (list?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // a cash order's amount in yuan
        assertTrue("实付款 ¥15.00" in texts(list.laidOut()))
    }

    /**
     * Collects the text of every TextView in the tree, depth first, in child order; EditText and
     * Button count as TextView. Other views give nothing. Unlike shown and hinted, it does not
     * skip views that are hidden.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap: a touch (down, then up) at the view's centre, dispatched through its window. */
    private fun touch(v: android.view.View) {
        // Waits out the tap throttle window first, so the tap is not swallowed, then idles
        // afterwards so click handlers and the work they post run before the caller goes on.
        AppHost.idleFor(1000)
        com.syvora.online53.AppHost.touch(v)
        AppHost.idle()
    }

    /** The shown view in v that shows text. */
    private fun shown(v: android.view.View, text: String): android.view.View? = if (!v.isShown) null
        else if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    /**
     * Sets up the router with the application as its context before each open, so the started
     * activity is recorded on the application's shadow, where next looks for it.
     */
    private fun <T : android.app.Activity> openByRoute(uri: String): T {
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, uri)
        return next()
    }

    /** The next activity the app starts, created and shown. */
    private fun <T : android.app.Activity> next(): T {
        // Polls the application's next started activity, which takes each intent off the list as
        // it reads it. If none arrives within 10 s, intent stays null and the !! fails the test.
        // setup runs the activity through create, start, resume and visible.
        var intent: android.content.Intent? = null
        settle { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()
        // Past the taps' throttle window, so the first tap counts.
        AppHost.idleFor(1000)
        return screen
    }

    /**
     * Makes an order for one unit of sku and returns the orderNo from the router URI the server
     * answers with.
     */
    private fun newOrder(sku: String): String = android.net.Uri.parse(
        runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity(sku, 1)))) }.data!!.router
    ).getQueryParameter("orderNo")!!

    /**
     * Saves an address through the API with no page involved. areas(id) fetches the children of id
     * and takes the first; "" asks for the top level. The first province, its first city and that
     * city's first district then go into the request in its constructor's order.
     */
    private fun addAddress(name: String, phone: String) {
        fun areas(id: String) = runBlocking { addressApi.getAddressArea(GetAddressAreaReq(id)) }.data!!.result.first().id
        val province = areas("")
        val city = areas(province)
        runBlocking { addressApi.updateAddressInfo(UpdateAddressReq("1号", areas(city), city, true, null, name, phone, province)) }
    }

    /**
     * The goods order page shows the amount and draws the chosen pay method's box filled. It
     * refuses to confirm without an address, takes one picked from the address list, and leaves
     * one unpaid order when the pay app is absent.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the boxes drawn, its PNGs
    fun goodsOrderIsConfirmedWithAnAddressPickedFromTheListAndWaitsUnpaid() {
        token = signIn("13800000021")
        // The goods, as the JSON list the route's items parameter takes, URI-encoded.
        val items = android.net.Uri.encode("[{\"skuId\":\"50001\",\"purchaseQuantity\":1}]")
        val confirm = openByRoute<android.app.Activity>("wszs://page/goods_order_confirm?items=$items")
        val amount = confirm.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_amount)
        // The amount contains "29.80" once the order preview has loaded.
        settle { amount.text.contains("29.80") }
        // the freight and the remark have their titles
        for (title in intArrayOf(com.milavik.wshelper.user.R.id.actv_freight_title, com.milavik.wshelper.user.R.id.actv_remark_title))
            assertTrue(confirm.findViewById<TextView>(title).text.isNotEmpty())
        // the chosen pay method's box is drawn filled (the first, 微信支付); a finger on the other's box chooses it
        val methods = confirm.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.rv_pay_method)
        // Waits until both pay-method rows are attached before drawing them.
        settle { methods.childCount == 2 }
        // box(i) reads the i-th attached row's check box.
        fun box(i: Int) = methods.getChildAt(i).findViewById<android.widget.CheckBox>(com.milavik.wshelper.user.R.id.cb_select)
        // the box as drawn: its centre filled (not white) for the chosen one
        fun filled(i: Int) = android.graphics.Bitmap.createBitmap(box(i).width, box(i).height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { box(i).draw(android.graphics.Canvas(it)) }.getPixel(box(i).width / 2, box(i).height / 2) != android.graphics.Color.WHITE
        AppHost().on(confirm).screenshot(java.io.File("target/start/pay-method-wechat.png"))
        // each box stands beside its own name, on its row
        val name = methods.getChildAt(0).findViewById<android.view.View>(com.milavik.wshelper.user.R.id.wstv_method_name)
        // The first box and its name overlap vertically, so they stand on the same row.
        assertTrue(box(0).top < name.bottom && name.top < box(0).bottom)
        assertTrue(filled(0) && !filled(1))
        AppHost.touch(box(1))
        // After the touch, only the second box is drawn filled.
        settle { filled(1) && !filled(0) }
        assertTrue("支付宝 is drawn chosen", filled(1) && !filled(0))
        AppHost().on(confirm).screenshot(java.io.File("target/start/pay-method-alipay.png"))
        // Lets the tap throttle window pass before touching the first box again.
        AppHost.idleFor(1000)
        AppHost.touch(box(0))
        settle { filled(0) && !filled(1) }
        val sure = confirm.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.sureOrderBtn)
        touch(sure)
        // Without an address, the confirm button answers with a toast and starts nothing.
        assertEquals("请添加收货地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        addAddress("王五", "13800000021")
        // The address row asks the address manager for a result.
        touch(confirm.findViewById(com.milavik.wshelper.user.R.id.wsll_address))
        val asked = shadowOf(confirm).nextStartedActivityForResult
        val manager = Robolectric.buildActivity(com.milavik.wshelper.user.ui.addressmanager.AddressManagerActivity::class.java, asked.intent).setup().get()
        val rows = manager.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.addressRv)
        settle { rows.childCount > 0 }
        // Touching a row's user info picks that address and sets the manager's result.
        touch(rows.getChildAt(0).findViewById(com.milavik.wshelper.user.R.id.actv_user_info))
        AppHost.idleFor(1000)
        // Hands the manager's result back to the order page as the system would.
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)
        val shown = confirm.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_name_phone)
        assertTrue(shown.text.startsWith("王五"))
        AppHost().on(confirm).screenshot(java.io.File("target/start/goods-address.png"))
        touch(sure)
        // With an address, the confirm creates the order and then, with no pay app on the device,
        // shows the missing-app toast.
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "未安装微信，请安装后再试" }
        assertEquals("未安装微信，请安装后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The server holds one unpaid order for this user.
        val orders = runBlocking { orderApi.getOrderList(com.milavik.wshelper.user.order.entity.OrderListRequest(OrderStatus.WAIT_PAY.code, 1)) }
        assertEquals(1, orders.data!!.records.size)
    }

    @Test
    fun webPagePaysByAlipayThroughTheNativeBridgeAndOpensTheOrderOncePaid() {
        token = signIn("13800000022")
        val orderNo = newOrder("50003")
        val page = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ServiceRouter.init(WsRouterConfig(page, "wszs", "page"))
        // payChannel=0 with no parameters gives the parameter error toast.
        AppRouter.open(page, "wszs://page/web_call_native_pay?orderId=$orderNo&payChannel=0")
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付宝支付参数错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // The pay app's answer is the test's own call; the order is paid only on the server.
        com.alipay.sdk.app.PayTask.setNextResultStatus("9000")
        // The order is paid on the server before the app asks about it.
        BackendServer.store().markOrderPaid(orderNo)
        AppRouter.open(page, "wszs://page/web_call_native_pay?orderId=$orderNo&payChannel=0&aliPayParams=" + android.net.Uri.encode("out_trade_no=$orderNo"))
        val detail = next<android.app.Activity>()
        assertEquals(com.milavik.wshelper.user.ui.orderdetail.OrderDetailActivity::class.java, detail.javaClass)
        // The detail page opens for the same order number.
        assertEquals(orderNo, detail.intent.getStringExtra("orderId"))
    }

    @Test
    fun webPagePayingTwoOrdersInTurnOpensEachPaidOrderOnce() {
        token = signIn("13900000229")
        val page = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ServiceRouter.init(WsRouterConfig(page, "wszs", "page"))
        repeat(2) {
            val orderNo = newOrder("50003")
            com.alipay.sdk.app.PayTask.setNextResultStatus("9000")
            BackendServer.store().markOrderPaid(orderNo)
            AppRouter.open(page, "wszs://page/web_call_native_pay?orderId=$orderNo&payChannel=0&aliPayParams=" + android.net.Uri.encode("out_trade_no=$orderNo"))
            assertEquals(orderNo, next<android.app.Activity>().intent.getStringExtra("orderId"))
        }
        // No further activity was started, so neither payment opened a detail twice.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun weChatIsUnboundFromTheProfileAndBindingQqNeedsTheQqApp() {
        val user = BackendServer.store().user(login("13800000024").bsInfo!!.uuid)
        // The first login makes the user's record; the flag is set on it there, and the second
        // login returns it in the response.
        user.bindWeChat = true
        val resp = login("13800000024")
        LoginManager.handleLoginResp(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get(), resp, "1")
        val profile = openByRoute<android.app.Activity>("wszs://page/personal_center")
        val wx = profile.findViewById<TextView>(com.milavik.wshelper.user.R.id.wxTv)
        assertEquals("已绑定", wx.text.toString())
        wx.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        settle { wx.text.toString() == "未绑定" }
        // The server's record is unbound as well as the text on the page.
        assertFalse(user.bindWeChat)
        val qq = profile.findViewById<TextView>(com.milavik.wshelper.user.R.id.qqTv)
        qq.performClick()
        assertEquals("您未安装QQ，请安装QQ后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("未绑定", qq.text.toString())
    }

    @Test
    fun closingTheAccountOpensTheServersPageFromAccountSafety() {
        token = signIn("13800000023")
        val url = BackendServer.rootUrl() + "content/agreements/close_account.html"
        val profile = openByRoute<android.app.Activity>("wszs://page/personal_center?logoutUrl=$url")
        profile.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.accountSafeTv).performClick()
        // The account safety page opens next; its unregister row starts the web page.
        next<android.app.Activity>().findViewById<android.view.View>(com.milavik.wshelper.user.R.id.unRegisterTv).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.syvora.online53.ability.scanweb.WebViewActivity", web.component!!.className)
        // The web page gets the same URL the route carried.
        assertEquals(url, web.getStringExtra("url"))
    }

    @Test
    fun messageCentreListsTheMessagesAndMarksThemAllRead() {
        token = signIn("13800000013")
        val screen = openByRoute<android.app.Activity>("wszs://page/messageCenter")
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.messageRecyclerView)
        settle { (list.adapter?.itemCount ?: 0) >= 3 }
        // Unread messages exist before the toolbar button is pressed.
        assertTrue(runBlocking { messageApi.homeMsgState(HomeMsgStateReqVO()) }.data!!.hasUnReadMsg)
        screen.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(com.milavik.wshelper.user.R.id.toolbar).toolbarRightBtn.performClick()
        // Asks the server again on each poll, since nothing on the device changes the answer.
        settle { !runBlocking { messageApi.homeMsgState(HomeMsgStateReqVO()) }.data!!.hasUnReadMsg }
        assertFalse(runBlocking { messageApi.homeMsgState(HomeMsgStateReqVO()) }.data!!.hasUnReadMsg)
    }

    @Test
    fun profileNicknameFromTheNicknamePageIsSavedAndShown() {
        token = signIn("13800000014")
        val screen = openByRoute<android.app.Activity>("wszs://page/personal_center")
        screen.findViewById<TextView>(com.milavik.wshelper.user.R.id.nickName).performClick()
        // The nickname row asks for a result; the fill page is built from that request's intent.
        val asked = shadowOf(screen).nextStartedActivityForResult
        val fill = Robolectric.buildActivity(FillNicknameActivity::class.java, asked.intent).setup().get()
        fill.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.inputEt).setText("小明同学")
        fill.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(com.milavik.wshelper.user.R.id.toolbar).toolbarRightBtn.performClick()
        // The fill page's result is handed back to the profile as the system would.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(fill).resultCode, shadowOf(fill).resultIntent)
        val shown = screen.findViewById<TextView>(com.milavik.wshelper.user.R.id.nickName)
        settle { shown.text.toString() == "小明同学" }
        assertEquals("小明同学", shown.text.toString())
    }

    @Test
    fun parentCertificationAndTheSwitchBackToStudentChangeTheIdentity() {
        token = signIn("13800000015")
        val screen = openByRoute<android.app.Activity>("wszs://page/personal_center_identity_authentication")
        screen.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.name).setText("李华")
        screen.findViewById<android.widget.EditText>(com.milavik.wshelper.user.R.id.idcard).setText("110105199001011232")
        screen.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.submit).performClick()
        // The page finishes itself once the server accepts the certification.
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(1, UserPrefs.getUserInstance().getUserIdentity())
        // back to student: asked first, then kept by the server and on the device
        val switch = openByRoute<android.app.Activity>("wszs://page/personal_center_identity_switch")
        switch.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.layout_student).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        settle { UserPrefs.getUserInstance().getUserIdentity() == 0 }
        assertEquals(0, UserPrefs.getUserInstance().getUserIdentity())
    }

    @Test
    fun downloadedResourceIsFetchedAndListedInMyDownloads() {
        val screen = openByRoute<android.app.Activity>("wszs://page/book53_my_download")
        val url = BackendServer.rootUrl() + "content/agreements/about.html"
        // The host's network reaches the internet (the download checks it first).
        val cm = screen.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capability is set on the active network, the one the download's check reads.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Starts the download of a page from the local server, given as a document, under the
        // resource name the list shows.
        AppRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService").startDownLoad(
            screen, "", "关于我们", "res-1", WsDownloadFileType.Document(), "g1", "", "", url
        )
        // Peeks without taking the intent, so the next line can take it to build the service.
        settle { shadowOf(screen.application).peekNextStartedService() != null }
        // Robolectric does not run started services itself; the service is created and handed its
        // start command by hand.
        Robolectric.buildService(NewDownloadService::class.java, shadowOf(screen.application).nextStartedService).create().startCommand(0, 1)
        val vm = DbResourceInfoVm()
        // getDownLoadDbs runs again on each poll, since each call refreshes findAllResult once.
        settle {
            vm.getDownLoadDbs()
            vm.findAllResult.value?.firstOrNull()?.resTransformDownloadState is WsDownloadState.Complete
        }
        val row = vm.findAllResult.value!!.single()
        assertEquals("关于我们", row.resName)
        // The file named in the row exists with content.
        assertTrue(java.io.File(row.downloadFilePath).length() > 0)
    }

    @Test
    fun downloadLookupsByFileIdEachAnswerTheirOwnFile() {
        openByRoute<android.app.Activity>("wszs://page/book53_my_download")
        val vm = DbResourceInfoVm()
        // Two download rows are saved straight into the database, marked with state 4.
        for (id in listOf("res-a", "res-b")) vm.saveDbInfo("", id, id, "doc", "", "g-$id", "", "", "https://example.org/$id", 4, null, null, null, null)
        // Re-reads the database on each poll until both rows are there.
        settle { vm.getDownLoadDbs(); vm.findAllResult.value.orEmpty().count { it.resId.startsWith("res-") } == 2 }
        val service = AppRouter.getService(DownloadGlobalService::class.java, "/wsDownloadService")
        val answers = mutableListOf<Pair<String, String?>>()
        // a page looks up one downloaded file, then another, as the resource pages do on the same screen
        service.findDownloadCompletedInfoByFileId("res-a") { answers += "res-a" to it?.resId }
        // The second lookup starts only after the first has answered.
        settle { answers.isNotEmpty() }
        service.findDownloadCompletedInfoByFileId("res-b") { answers += "res-b" to it?.resId }
        settle { "res-b" to "res-b" in answers }
        AppHost.idleFor(1000)
        // After a further second of idling, the exact list: a repeated or crossed answer would
        // show as an extra or wrong pair.
        assertEquals(listOf("res-a" to "res-a", "res-b" to "res-b"), answers)
    }

    @Test
    fun conversionCodeIsRedeemedOnceFromTheWebPageAction() {
        token = signIn("13800000016")
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ServiceRouter.init(WsRouterConfig(screen, "wszs", "page"))
        AppHost.idleFor(1000)
        // redeem opens the code dialog through the action route, types the code and confirms, then
        // waits until the dialog closes or shows a hint, returning the hint text view.
        fun redeem(code: String): TextView {
            AppRouter.open(screen, "wszs://action/pop_input_conversion_code")
            AppHost.idle()
            val dialog = screen.supportFragmentManager.findFragmentByTag("InputConversionCodeDialog") as InputConversionCodeDialog
            val view = dialog.requireView()
            view.findViewById<android.widget.EditText>(com.evvitec.wshelper.router.R.id.emailEt).setText(code)
            view.findViewById<android.view.View>(com.evvitec.wshelper.router.R.id.btn_positive).performClick()
            val hint = view.findViewById<TextView>(com.evvitec.wshelper.router.R.id.hintTv)
            settle { !dialog.isAdded || hint.text.isNotEmpty() }
            return hint
        }
        // the stand-in ships no code: a typed one is unknown until the test adds it
        val refused = redeem("BEAN100")
        assertEquals("兑换码不存在", refused.text.toString())
        // The cancel button closes the refused dialog, so the next redeem opens a fresh one.
        refused.rootView.findViewById<android.view.View>(com.evvitec.wshelper.router.R.id.btn_negative).performClick()
        AppHost.idle()
        // The code is added to BackendServer's store, worth 100 study beans.
        BackendServer.store().addExchangeCode("BEAN100", "studyBean", 100)
        redeem("BEAN100")
        // A redeemed code closes the dialog, so no fragment with its tag remains.
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("InputConversionCodeDialog"))
        assertEquals("兑换码已被使用", redeem("BEAN100").text.toString())
    }

    @Test
    fun paidOrderCancelledBeforeShippingShowsItsRefundProgress() {
        token = signIn("13800000017")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        // The order is paid on the server, so cancelling turns into a refund.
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
        // The progress page is built from the intent the detail page started.
        val progress = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        val steps = progress.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.refundProgressStateRv)
        settle { (steps.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, steps.adapter!!.itemCount)
        assertEquals(1, progress.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.refundProgressDetailRv).adapter!!.itemCount)
    }

    @Test
    fun paidOrderIsRemindedThenShippedAndItsReceiptConfirmed() {
        token = signIn("13800000028")
        addAddress("赵六", "13800000028")
        val orderNo = runBlocking {
            // The order carries the user's only address, the one just added.
            val address = addressApi.getAddressList().data!!.shippingAddressVoList.single().id
            android.net.Uri.parse(orderApi.createOrder(CreateOrderReq(null, address, "", listOf(SkuEntity("50001", 1)))).data!!.router)
        }.getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        // open() reopens the detail page and waits until it shows the order's number.
        fun open() = openByRoute<android.app.Activity>("wszs://page/goods_order_detail?orderId=$orderNo").also { page ->
            settle { page.findViewById<TextView>(com.milavik.wshelper.user.R.id.orderNumTv).text.toString() == orderNo }
        }
        open().findViewById<android.view.View>(com.milavik.wshelper.user.R.id.remindSendBtn).performClick()
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "提醒发货成功!" }
        assertEquals("提醒发货成功!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // OrderRoutes ships the order on the server side and returns true when it does.
        assertTrue(OrderRoutes.shipOrder(orderNo, "顺丰", "SF456"))
        // The page is opened again so it loads the shipped order.
        val shipped = open()
        assertEquals("SF456", shipped.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressNoTv).text.toString())
        shipped.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.operateBtn).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        // the page reloads the order once the receipt is confirmed: completed, nothing left to confirm
        val confirm = shipped.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.operateBtn)
        // The confirm button goes away once the page reloads the completed order.
        settle { confirm.visibility == android.view.View.GONE }
        assertEquals(OrderStatus.COMPLETED.code, runBlocking { orderApi.getOrderDetail(OrderDetailReq(orderNo)) }.data!!.orderStatus)
    }

    @Test
    fun approvedRefundSendsItsReturnParcelFromTheRefundDetail() {
        token = signIn("13800000031")
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        val refundId = runBlocking {
            // The server's first refund reason is used; the refund's id comes from the first
            // record on the refund page.
            val reason = orderApi.getRefundApplyInfo(OrderDetailReq(orderNo)).data!!.reasonList.first()
            orderApi.applyRefund(ApplyRefundReqVO(emptyList(), orderNo, reason.id, "", emptyList()))
            orderApi.refundPage(RefundPageReqVO(1, 10, "")).data!!.records.first().refundId
        }
        // Approves the refund on the server side for this user, with the return address and phone;
        // returns true when it does.
        assertTrue(OrderRoutes.approveRefund("13800000031", refundId.toString(), "退货仓", "13900000000"))

        val detail = openByRoute<android.app.Activity>("wszs://page/goods_refund_detail?refundId=$refundId")
        val address = detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.refundAddressTv)
        // The page shows the return address once it has loaded.
        settle { address.text.toString() == "退货仓" }
        detail.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.submitExpressBtn).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressNumEt).text = "SF123"
        dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.expressCompanyEt).text = "顺丰"
        // Confirming the dialog sends the tracking number and company.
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
        // Exactly one colour span, red.
        assertEquals(android.graphics.Color.RED, text.getSpans(0, text.length, android.text.style.ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun signingOutFromTheProfileForgetsTheUserAndReturnsHome() {
        token = signIn("13800000018")
        // A user id and token are stored on the device, so the profile starts from a signed-in
        // session.
        UserPrefs.getUserInstance().setUserId("u-signed-in")
        com.evvitec.wshelper.router.SessionPrefs.getSharedInstance().setToken(token)
        val screen = openByRoute<android.app.Activity>("wszs://page/personal_center")
        screen.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.logoutBtn).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive).performClick()
        assertFalse(UserPrefs.getUserInstance().hasUserId())
        assertEquals("", com.evvitec.wshelper.router.SessionPrefs.getSharedInstance().getToken())
        // The started intent's router extra has the path /home.
        assertEquals("/home", android.net.Uri.parse(shadowOf(screen).nextStartedActivity.getStringExtra(AppRouter.ROUTER_KEY)).path)
    }

    @Test
    fun bookFavouritedThroughTheFavouriteServiceStandsOnTheBookshelf() {
        token = signIn("13800000019")
        // A plain activity is built first, so one is running when the service is called.
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        var added: Pair<Boolean, Boolean>? = null
        AppRouter.getService(com.evvitec.wshelper.router.service.FavoriteService::class.java, "/wsFavoriteService")
            .addOrCancelFavoriteData(true, 0, "b101") { added = it }
        // Waits for the service's callback before opening the shelf.
        settle { added != null }
        val shelf = openByRoute<android.app.Activity>("wszs://page/book53_my_bookrack")
        AppHost.idle()
        val books = shelf.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.favoriteBooksRv)
        settle { (books.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, books.adapter!!.itemCount)
    }

    @Test
    fun mineTabShowsTheStudyBeansAConversionCodeCredited() {
        token = signIn("13800000020")
        BackendServer.store().addExchangeCode("BEAN300", "studyBean", 300)
        val code = com.evvitec.wshelper.router.compact.CheckConversionCodeVM()
        code.checkConversionCode("BEAN300")
        settle { code.checkConversionResult.value != null }
        // The check of a known code both succeeds and credits the beans.
        assertTrue(code.checkConversionResult.value!!.result)
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist for the lookup below.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.milavik.wshelper.user.mine.MineV2Fragment.newInstance()).commitNow()
        val beans = host.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_beans_title)
        settle { beans.text.endsWith("300") }
        // The full title text, not only its end, must match.
        assertEquals("学豆 300", beans.text.toString())
    }

    @Test
    fun mineTabOpensTheFavouritesTheBookshelfAndMyDownloads() {
        // The signed-in user's uuid becomes the device's user id; login has already set the token.
        com.evvitec.wshelper.router.UserPrefs.getUserInstance().setUserId(login("13800000046").bsInfo!!.uuid)
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.milavik.wshelper.user.mine.MineV2Fragment.newInstance()).commitNow()
        val root = host.window.decorView
        settle { "我的下载" in texts(root) }
        val pages = mapOf("收藏" to "favorite.FavoriteActivity", "书架" to "favorite.BookShelfActivity", "我的下载" to "download.arch.MDownLoadActivity")
        for ((menu, page) in pages) {
            // find searches the tree for the TextView with the menu's text, without checking that
            // it is shown.
            fun find(v: android.view.View): android.view.View? = if (v is TextView && v.text.toString() == menu) v
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val row = find(root)!!
            // Scrolls the row into view, as a finger would before touching it.
            row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
            AppHost.idleFor(1000)
            // Touched straight through AppHost after the throttle wait above.
            com.syvora.online53.AppHost.touch(row)
            assertEquals("com.milavik.wshelper.user.$page", next<android.app.Activity>().javaClass.name)
        }
    }

    @Test
    fun mineTabsNameAndReportCardsOpenThePersonalCentreTheStudyReportAndTheClockInRecord() {
        com.evvitec.wshelper.router.UserPrefs.getUserInstance().setUserId(login("13800000521").bsInfo!!.uuid)
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.milavik.wshelper.user.mine.MineV2Fragment.newInstance()).commitNow()
        val root = host.window.decorView
        // Waits until the clock-in card's title shows, so the cards exist before they are looked
        // up.
        settle { shown(root, "打卡记录") != null }
        // a touch on the name, then on each card's title
        val name = host.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.actv_user_name)
        val pages = listOf(name to "com.milavik.wshelper.user.userinfo.EditUserInfoActivity",
            shown(root, "学习报告")!! to "com.syvora.online53.ability.scanweb.WebViewActivity",
            shown(root, "打卡记录")!! to "com.milavik.wshelper.user.ui.checkrecord.CheckRecordActivity")
        for ((view, page) in pages) {
            touch(view)
            // Read from the application's started intents; null if nothing was started.
            assertEquals(page, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        }
    }

    /**
     * The token the App's interceptor puts in every request's AUTH-TOKEN header.
     */
    companion object {
        @Volatile
        var token: String = ""
    }

    @Test
    fun couponsPageOpensByItsRouteAndSaysThereAreNone() {
        // the page has no list of its own to load: it shows its empty state
        val screen = openByRoute<android.app.Activity>("wszs://page/my_coupons")
        // The list is laid out so its empty-state row is bound before its texts are read.
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.pay.R.id.rvCoupons).laidOut()
        assertTrue("暂无优惠券" in texts(list))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, the sheet 76% of it
    fun shippedOrdersReturnIsAskedForFromItsDetailWithItsGoodsAndTheReasons() {
        val user = login("13800000032").bsInfo!!.uuid
        addAddress("孙七", "13800000032")
        val orderNo = runBlocking {
            val address = addressApi.getAddressList().data!!.shippingAddressVoList.single().id
            android.net.Uri.parse(orderApi.createOrder(CreateOrderReq(null, address, "", listOf(SkuEntity("50001", 1)))).data!!.router)
        }.getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        // Ships the paid order on the server, so the detail page offers a return.
        assertTrue(OrderRoutes.shipOrder(orderNo, "顺丰", "SF789"))
        val detail = openByRoute<androidx.fragment.app.FragmentActivity>("wszs://page/goods_order_detail?orderId=$orderNo")
        settle { detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.orderNumTv).text.toString() == orderNo }
        detail.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.refundButton).performClick()
        AppHost.idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("RefundOrderDialog")!!.requireView()
        val goods = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.goodsRV)
        settle { (goods.adapter?.itemCount ?: 0) > 0 }
        assertTrue("七年级数学同步练习册" in texts(goods.laidOut()))
        // the server's three return reasons
        assertEquals(3, dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.reasonRV).adapter!!.itemCount)
        // nothing chosen yet, then goods, a reason and a description but no proof picture: the return can't be sent
        val submit = dialog.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.submitBtn)
        // Not clickable before anything is chosen.
        assertFalse(submit.isClickable)
        dialog.findViewById<android.widget.CompoundButton>(com.milavik.wshelper.user.R.id.checkbox).isChecked = true
        dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.reasonRV).laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the picked reason stays readable, in its selected colour
        val reason = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.reasonRV).laidOut()
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.milavik.helper53.common.R.id.typeNameTv)
        // The picked reason's text turns the selected colour, an opaque colour, so it stays
        // readable.
        assertEquals(0xFFFF6839.toInt(), reason.currentTextColor)
        dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.refundReasonText).text = "尺寸不对"
        // Still not clickable with no proof picture.
        assertFalse(submit.isClickable)
        // the add tile touched, a photo picked from the album: it shows beside the add tile, and the return can be sent
        val app = RuntimeEnvironment.getApplication()
        // Writes an 8 by 8 PNG into the cache directory to pick as the proof photo.
        val photo = java.io.File(app.cacheDir, "proof.png").apply { outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        // Grants the media permission, so the add tile opens the picker instead of asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val pics = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.picRV)
        settle { pics.findViewHolderForAdapterPosition(0) != null }
        val add = pics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.picImg)
        add.requestRectangleOnScreen(android.graphics.Rect(0, 0, add.width, add.height), true) // the sheet scrolled to it, as a finger does
        touch(add)
        // The picker's result is handed straight to its listener, as if the photo had been chosen
        // in the album.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = photo.path }))
        settle { pics.findViewHolderForAdapterPosition(1) != null }
        val tile = pics.findViewHolderForAdapterPosition(1)!!.itemView
        // The new tile is shown and ends inside the window's width, beside the add tile.
        assertTrue(tile.isShown && IntArray(2).also { tile.getLocationInWindow(it) }[0] + tile.width <= tile.rootView.width)
        assertTrue(submit.isClickable)
        // 提交 touched: the stand-in keeps the return with its reason, description and photo
        touch(submit)
        settle { BackendServer.store().user(user).list("refunds").isNotEmpty() }
        val refund = BackendServer.store().user(user).list("refunds").single()
        // The server stores the first reason, the typed description and one uploaded .png.
        assertEquals("商品有质量问题", refund["reason"].asString)
        assertEquals("尺寸不对", refund["remark"].asString)
        assertTrue(refund.getAsJsonArray("imgList").single().asString.endsWith(".png"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun returnOfAllGoodsAsksOnlyForTheGoodsThatCanBeReturned() {
        val user = login("13900000245").bsInfo!!.uuid
        addAddress("周八", "13900000245")
        val orderNo = runBlocking {
            val address = addressApi.getAddressList().data!!.shippingAddressVoList.single().id
            // One workbook and one video card in the same order.
            android.net.Uri.parse(orderApi.createOrder(CreateOrderReq(null, address, "", listOf(SkuEntity("50001", 1), SkuEntity("50003", 1)))).data!!.router)
        }.getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        assertTrue(OrderRoutes.shipOrder(orderNo, "顺丰", "SF790"))
        val detail = openByRoute<androidx.fragment.app.FragmentActivity>("wszs://page/goods_order_detail?orderId=$orderNo")
        settle { detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.orderNumTv).text.toString() == orderNo }
        touch(detail.findViewById(com.milavik.wshelper.user.R.id.refundButton))
        val dialog = detail.supportFragmentManager.findFragmentByTag("RefundOrderDialog")!!.requireView()
        val goods = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.goodsRV)
        // Waits until both goods are listed before selecting all.
        settle { (goods.adapter?.itemCount ?: 0) == 2 }
        // the sheet scrolled to each view a finger touches
        fun tap(v: android.view.View) = touch(v.apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) })
        // 全选 touched: the workbook is picked, the video card (not returnable) is not
        tap(dialog.findViewById(com.milavik.wshelper.user.R.id.checkbox))
        tap(dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.reasonRV).laidOut().findViewHolderForAdapterPosition(0)!!.itemView)
        dialog.findViewById<TextView>(com.milavik.wshelper.user.R.id.refundReasonText).text = "不想要了"
        val app = RuntimeEnvironment.getApplication()
        val photo = java.io.File(app.cacheDir, "proof2.png").apply { outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val pics = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.picRV)
        settle { pics.findViewHolderForAdapterPosition(0) != null }
        val add = pics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.picImg)
        // the picker's double-tap guard keeps its time from test to test, while each test's clock starts again
        fun clearPickerGuard() = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Cleared before the add tile and again after the picker's result, so neither tap is taken
        // for a double tap.
        clearPickerGuard()
        tap(add)
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = photo.path }))
        clearPickerGuard()
        val submit = dialog.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.submitBtn)
        // Waits until the dialog accepts the submit.
        settle { submit.isClickable }
        tap(submit)
        settle { BackendServer.store().user(user).list("refunds").isNotEmpty() }
        val asked = BackendServer.store().user(user).list("refunds").single().getAsJsonArray("skuInfoList")
        // Only the workbook's sku was sent.
        assertEquals(listOf("50001"), asked.map { it.asJsonObject.get("skuId").asString })
    }

    // The study beans, the recharge's pay centre, an order's detail and a virtual good, as their screens read the server.

    @Test
    fun studyBeansPageShowsTheBalanceAndOpensItsRulesAndTheConversionCode() {
        token = signIn("13800000041")
        // A paid order of sku 60001 credits the balance the page shows, 60.
        BackendServer.store().markOrderPaid(newOrder("60001"))
        val page = openByRoute<androidx.appcompat.app.AppCompatActivity>("wszs://page/learn_beans")
        val total = page.findViewById<TextView>(com.milavik.wshelper.user.R.id.totalBeanTv)
        settle { total.text.isNotEmpty() }
        assertEquals("60", total.text.toString())
        page.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.toUserBtn).performClick()
        AppHost.idle()
        // The dialog is added under its tag in the page's fragment manager.
        assertTrue(page.supportFragmentManager.findFragmentByTag("InputConversionCodeDialog") is InputConversionCodeDialog)
        page.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.ruleTv).performClick()
        // The rules page's route contains beans.html.
        assertTrue(next<android.app.Activity>().intent.getStringExtra(AppRouter.ROUTER_KEY)!!.contains("beans.html"))
    }

    @Test
    fun studyBeanRechargeIsPaidByWeChatOrAlipayNotByBeans() {
        token = signIn("13800000042")
        val page = openByRoute<android.app.Activity>("wszs://page/learn_beans")
        val packs = page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.user.R.id.beansRv)
        settle { (packs.adapter?.itemCount ?: 0) > 0 }
        // Picks the second pack before the pay button.
        packs.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.payBtn).performClick()
        val pay = next<android.app.Activity>()
        val rows = pay.findViewById<androidx.recyclerview.widget.RecyclerView>(com.milavik.wshelper.pay.R.id.rv_pay_channel)
        settle { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, rows.adapter!!.itemCount)
        assertFalse("学豆支付" in texts(rows.laidOut()))
    }

    @Test
    fun rechargeOrdersDetailShowsItsAccountAndItsOnlineServiceOpensTheChat() {
        token = signIn("13800000043")
        val orderNo = android.net.Uri.parse(runBlocking {
            // The order is made with a recharge account, which the detail shows back.
            orderApi.createOrder(CreateOrderReq(accountRecharge = "13800000043", productReqVoList = listOf(SkuEntity("50003", 1))))
        }.data!!.router).getQueryParameter("orderNo")!!
        ChatClient.getInstance().init(RuntimeEnvironment.getApplication(), ChatClient.Options())
        val detail = openByRoute<android.app.Activity>("wszs://page/goods_order_detail?orderId=$orderNo")
        settle { detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.orderNumTv).text.toString() == orderNo }
        assertEquals("充值账号:  13800000043", detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.rechargeAccountTv).text.toString())
        assertEquals("充值金额:  ¥15.00", detail.findViewById<TextView>(com.milavik.wshelper.user.R.id.rechargeAmountTv).text.toString())
        detail.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.onlineServerTv).performClick()
        assertEquals(com.milavik.wshelper.kefu.chat.KefuActivity::class.java, next<android.app.Activity>().javaClass)
        // Logs the chat out so later tests start signed out.
        KefuServiceImpl().logout()
    }

    @Test
    fun virtualGoodIsOrderedForTheAccountTypedOnItsPageWithNoAddress() {
        token = signIn("13800000044")
        val goods = openByRoute<android.app.Activity>("wszs://page/goodsDetail?id=5003")
        val recharge = goods.findViewById<android.view.View>(com.syvora.online53.R.id.rechargeLy)
        // The recharge row shows once the good has loaded.
        settle { recharge.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, goods.findViewById<android.view.View>(com.syvora.online53.R.id.wstv_goods_num).visibility)
        // ¥15.00 with no struck-through original price
        assertEquals(android.view.View.GONE, goods.findViewById<android.view.View>(com.syvora.online53.R.id.actv_original_price).visibility)
        assertEquals("", goods.findViewById<TextView>(com.syvora.online53.R.id.accountTv).text.toString())
        recharge.performClick()
        // The recharge row asks for a result; next builds the account page the same tap started.
        val asked = shadowOf(goods).nextStartedActivityForResult
        val account = next<android.app.Activity>()
        account.findViewById<android.widget.EditText>(com.syvora.online53.R.id.accountEt).setText("13800000044")
        account.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(com.syvora.online53.R.id.toolbar).getToolbarRightBtn().performClick()
        // Hands the account page's result back to the goods page.
        shadowOf(goods).receiveResult(asked.intent, shadowOf(account).resultCode, shadowOf(account).resultIntent)
        AppHost.idleFor(1000)
        goods.findViewById<android.view.View>(com.syvora.online53.R.id.payBtn).performClick()
        // The agreement dialog's agree button lets the order go through.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.syvora.online53.R.id.agreeBtn).performClick()
        assertEquals(PayCenterActivity::class.java, next<android.app.Activity>().javaClass)
        val order = runBlocking { orderApi.getOrderList(com.milavik.wshelper.user.order.entity.OrderListRequest(OrderStatus.WAIT_PAY.code, 1)) }.data!!.records.single()
        // The server's order detail holds the typed account.
        assertEquals("13800000044", runBlocking { orderApi.getOrderDetail(OrderDetailReq(order.orderNo)) }.data!!.virtualOrderDetailsRespVO!!.rechargeAccount)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone's screen, where the sheet holds the four provinces
    fun addressPickersPickedProvinceTabShowsItsNameAndTakesATapToBeRepicked() {
        token = signIn("13800000246")
        val create = openByRoute<androidx.fragment.app.FragmentActivity>("wszs://page/address_create")
        touch(create.findViewById(com.milavik.wshelper.user.R.id.addressPrefixTv))
        // sheet reads the decor view of the single dialog fragment's window each time it is
        // called.
        val sheet = { create.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!.window!!.decorView }
        // tap waits until the text shows in the sheet, then touches it, failing with all the
        // sheet's texts when it never shows.
        val tap = { text: String ->
            settle { AppHost.idleFor(20); shown(sheet(), text) != null }
            touch(shown(sheet(), text) ?: error("no $text among ${texts(sheet())}"))
        }
        tap("江苏省")
        tap("南京市")
        // 南京市's districts show, as a user sees them before touching a tab (a later answer would replace the tab's list)
        settle { AppHost.idleFor(20); shown(sheet(), "玄武区") != null }
        // the picked province's tab shows its name, readable, beside the city's
        val tab = shown(sheet(), "江苏省") as TextView
        // The tab has a width and a non-transparent text colour, so it can be read.
        assertTrue(tab.width > 0 && android.graphics.Color.alpha(tab.currentTextColor) > 0)
        assertTrue(shown(sheet(), "南京市")!!.width > 0)
        // Touching the province tab shows the provinces again for a new pick.
        tap("江苏省")
        tap("广东省")
        tap("深圳市")
        tap("南山区")
        // The form's region field shows the three names joined.
        assertEquals("广东省深圳市南山区", create.findViewById<TextView>(com.milavik.wshelper.user.R.id.addressPrefixTv).text.toString())
    }

    @Test
    fun payRecordsOpenedFromTheBeansPageSayThereAreNone() {
        token = signIn("13800000247")
        val beans = openByRoute<android.app.Activity>("wszs://page/learn_beans")
        touch(beans.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(com.milavik.wshelper.user.R.id.toolbar).getToolbarRightBtn())
        val records = next<android.app.Activity>()
        val empty = records.findViewById<android.view.View>(com.milavik.wshelper.user.R.id.empty_view)
        // Waits until the empty view is shown, after the records have loaded.
        settle { empty.isShown }
        assertTrue(shown(empty, "暂无记录") != null)
        assertTrue(shown(records.window.decorView, "学豆明细") != null)
    }

    @Test
    fun booksResourcePackageIsMailedToAnAddressWithALongTopLevelDomain() {
        val user = BackendServer.store().user(login("13800000348").bsInfo!!.uuid)
        val intro = openByRoute<androidx.appcompat.app.AppCompatActivity>("wszs://page/book53_book_introduction?bookId=b101")
        touch(intro.findViewById<android.view.View>(com.evvitec.resource.R.id.downloadBtn))
        settle { intro.supportFragmentManager.fragments.any { it is com.evvitec.wshelper.router.share.DownloadPopupWindow } }
        touch(intro.supportFragmentManager.fragments.first { it is com.evvitec.wshelper.router.share.DownloadPopupWindow }.requireView()
            .findViewById<android.view.View>(com.evvitec.wshelper.router.R.id.emailContainer))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // a valid address whose top-level domain has more than four letters
        dialog.findViewById<android.widget.EditText>(com.milavik.helper53.common.R.id.emailEt).setText("pupil@example.school")
        touch(dialog.findViewById<android.view.View>(com.milavik.helper53.common.R.id.btnPositive))
        settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "发送邮件成功" }
        assertEquals("发送邮件成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Exactly one message in the server's outbox.
        assertEquals(1, user.list("outbox").size)
    }
}
