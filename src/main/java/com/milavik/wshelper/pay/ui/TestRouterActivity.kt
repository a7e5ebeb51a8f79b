/*
 * A hand-test screen that shows one button per hard-coded router call, so each route can be fired
 * on demand. The data list pairs a label with a click lambda, and initPage binds that list into a
 * RecyclerView that wraps the buttons in rows. Tapping a button runs its lambda, which passes a
 * fixed path or URI to one of AppRouter's entry points: openPath, openAction, open or openWeb. One
 * entry instead changes the status bar and flips the light field, which is the only state the
 * lambdas share.
 */
package com.milavik.wshelper.pay.ui

import com.syvora.liteadapter.ext.buildAdapter
import com.blankj.utilcode.util.ColorUtils
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.base.BaseSimpleActivity
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.insertFlutterPrefix
import com.evvitec.wshelper.router.insertPagePrefix
import com.milavik.wshelper.pay.R
import com.milavik.wshelper.pay.databinding.ATestRouterBinding
import router.Route
import java.net.URLEncoder

/**
 * The annotation attaches this activity to the router path /testRouter.
 */
@Route(path = "/testRouter")
class TestRouterActivity : BaseSimpleActivity<ATestRouterBinding>(ATestRouterBinding::inflate) {

    /**
     * The path and its query are sent as written, so the non-ASCII title value is not URL-encoded
     * here.
     */
    private val BJY_PLAYBACK =
        "/bjy_video_playback?title=测试课程&token=YOUR_BJY_TOKEN&bjyRoomId=20093048202143&timeLimit=0"

    /**
     * Each TestItem pairs a button label with a lambda. The lambdas are created with the activity
     * and run only when tapped. Which AppRouter method an entry calls decides how its string is
     * handled: a bare path to openPath or openAction, a full URI or prefixed path to open, or a
     * title plus URL to openWeb.
     */
    private val data = listOf(
        TestItem("领取免费公开课action") {
            AppRouter.openAction(this@TestRouterActivity, "/apply_free_course?skuId=100&purchaseSource=xxx&purchaseSourceEnum=xxx")
        },
        TestItem("百家云回放") {
            AppRouter.openPath(this@TestRouterActivity, BJY_PLAYBACK)
        },
        TestItem("保利威回放") {
            AppRouter.openPath(this@TestRouterActivity, "/video_playback?title=测试视频&type=0&url=https://v-cdn.zjol.com.cn/276982.mp4")
        },
        TestItem("H5购买vip") {
            AppRouter.openWeb(this@TestRouterActivity, "vip会员卡", "https://m-test.learnhub.example/member")
        },
        TestItem("测试动作路由") {
            AppRouter.openAction(this@TestRouterActivity, "/confirm_dialog?message=打开干货集中营&action=http://gank.io")
        },
        TestItem("跳转系统浏览器") {
            AppRouter.open(this@TestRouterActivity, "http://www.baidu.com/")
        },
        TestItem("打开微信") {
            AppRouter.openAction(this@TestRouterActivity, "/open_wx_app")
        },
        TestItem("保存图片并打开微信") {
            // The string already carries its own scheme and host, so it goes to open rather than
            // openPath.
            AppRouter.open(this@TestRouterActivity, "wszs://page/webview?url=https://m.learnhub.example/order/result/1328501491816464386")
        },
        TestItem("保存图片到相册") {
            AppRouter.openAction(this@TestRouterActivity, "/save_bitmap?url=https://ae01.alicdn.com/kf/U8353ae5c8aaf48c8b810fdac9c6d2e6dp.jpg")
        },
        TestItem("任务课程表") {
            AppRouter.openPath(this@TestRouterActivity, "/learn_task?date=2020-11-29&sourceId=1279348369741774850")
        },
        TestItem("资料收集历史记录") {
            AppRouter.openPath(this@TestRouterActivity, "/diagnosis_history")
        },
        TestItem("寒假班") {
            AppRouter.openPath(this@TestRouterActivity, "/holiday_class?gradeId=x&courseId=q&title=嘤嘤怪")
        },
        TestItem("评价课程") {
            AppRouter.openPath(this@TestRouterActivity, "/to_comment_course?roomId=1343741768856760321")
        },
        TestItem("课程评价") {
            AppRouter.openPath(this@TestRouterActivity, "/my_course_comments?roomId=1343741768856760321&commentId=1343749170361856001")
        },
        TestItem("调起微信授权") {
            AppRouter.openAction(this@TestRouterActivity, "/withdraw_to_wx?successUrl=http://www.baidu.com/")
        },
        TestItem("打开本地h5测试页面") {
            AppRouter.openPath(this@TestRouterActivity, "/webview?url=" + "https://juejin.cn/post/6844903766622208007")
        },
        TestItem("POP到主页") {
            AppRouter.openPath(this@TestRouterActivity, "/home?tabIndex=0")
        },
        TestItem("升级弹窗action") {
            // The text is placed in the query as written. The forced-update entry below differs
            // only in its upgradeType, version and encoded text.
            AppRouter.openAction(this@TestRouterActivity, "/upgrade?upgradeVersion=1.03.11&downloadUrl=xxx&upgradeType=1&upgradeText=完了完了太牛逼了")
        },
        TestItem("强更弹窗action") {
            // URLEncoder.encode escapes the newline as %0A and percent-encodes the UTF-8 bytes of
            // the text, so the line break stays inside a single query value.
            AppRouter.openAction(this@TestRouterActivity, "/upgrade?upgradeVersion=2.00.01&downloadUrl=xxx&upgradeType=0&upgradeText=${URLEncoder.encode("完了完了\n太牛逼了", "utf-8")}")
        },
        TestItem("关闭当前页面") {
            AppRouter.openAction(this@TestRouterActivity, "/popSelf")
        },
        TestItem("随机改变通知栏颜色") {
            // Each tap sets a random status bar colour.
            StatusBarUtil.setStatusBarColor(this, ColorUtils.getRandomColor())
            // The current value of light is applied before it is inverted. The first tap uses
            // true, the second false, and so on. The read works even though light is declared
            // after data, because the lambda runs only on a click, after construction has
            // finished.
            StatusBarUtil.setLightMode(this, light)
            light = !light
        },
        TestItem("演示drawableCreateHelper使用") {
            AppRouter.openPath(this@TestRouterActivity, "/testDrawable")
        },
        TestItem("商品详情页面") {
            AppRouter.openPath(this@TestRouterActivity, "/goodsDetail")
        },
        TestItem("学豆购买页面") {
            AppRouter.openPath(this@TestRouterActivity, "/learn_beans")
        },
        TestItem("地址管理") {
            AppRouter.openPath(this@TestRouterActivity, "/address_manager")
        },
        TestItem("图片资源详情页") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_image_resource")
        },
        TestItem("PDF资源详情页") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_PDF_resource")
        },
        TestItem("视频资源详情页") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_video_resource")
        },
        TestItem("音频资源详情页") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_audio_resource")
        },
        TestItem("压缩包资源详情页") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_archive_resource")
        },
        TestItem("地址管理") {
            AppRouter.openPath(this@TestRouterActivity, "/address_manager")
        },
        TestItem("图书简介") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_book_introduction")
        },
        TestItem("查找图书") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_search")
        },
        TestItem("图书目录") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_catalogue")
        },
        TestItem("图书文件列表") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_catalogue_list")
        },
        TestItem("我的收藏") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_my_collection")
        },
        TestItem("我的下载(新)") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_my_download")
        },
        TestItem("账号注销") {
            AppRouter.openPath(this@TestRouterActivity, "/close_account")
        },
        TestItem("服务中心") {
            AppRouter.openPath(this@TestRouterActivity, "/service_center")
        },
        TestItem("服务中心帮助列表页") {
            AppRouter.openPath(this@TestRouterActivity, "/service_helper")
        },
        TestItem("意见反馈") {
            AppRouter.openPath(this@TestRouterActivity, "/service_feedback")
        },
        TestItem("帮助详情") {
            AppRouter.openPath(this@TestRouterActivity, "/service_helper_detail?id=1")
        },
        TestItem("新订单中心") {
            AppRouter.openPath(this@TestRouterActivity, "/live_order_list")
        },
        TestItem("消息中心") {
            // The target is built by insertPagePrefix from a bare path, and the result goes to
            // open rather than openPath.
            AppRouter.open(this@TestRouterActivity, insertPagePrefix("/messageCenter"))
        },
        TestItem("测试打印机") {
            AppRouter.open(this@TestRouterActivity, insertPagePrefix("/printFile"))
        },
        TestItem("打开flutter路由打开资源展示页") {
            // The route comes from insertFlutterPrefix, and the query is appended after it. Both
            // values are encoded with UTF-8, so the Chinese grade name becomes percent-escaped
            // bytes.
            AppRouter.open(this@TestRouterActivity, insertFlutterPrefix("/topic_list") + "?gradeId=${URLEncoder.encode("ccc9d2a6-c231-4220-b2ce-1c0735513b89", "UTF-8")}&grade=${URLEncoder.encode("一年级", "UTF-8")}")
            // The log line is written after open returns, so it shows that the call was made, not
            // that the page opened.
            XLog.e("start topic_list router")
        },
        TestItem("打开flutter路由打开资源详情页") {
            AppRouter.open(this@TestRouterActivity, insertFlutterPrefix("/topic_details") + "?id=${URLEncoder.encode("1534801615940579329", "UTF-8")}")
            XLog.e("start topic_details router")
        },
        TestItem("小专题搜索页") {
            // This entry reaches topic_list through openPath with a literal /flutter/ path,
            // instead of the prefix helper used above.
            AppRouter.openPath(this@TestRouterActivity, "/flutter/topic_list")
        },
        TestItem("我的书架") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_my_bookrack")
        },
        TestItem("小专题详情") {
            AppRouter.openPath(this@TestRouterActivity, "/flutter/topic_details?id=1547044630457950210")
        },
        TestItem("资源报错") {
            AppRouter.openPath(this@TestRouterActivity, "/book53_reportError_resource?id=1547044630457950210")
        },
        TestItem("资源报错进度") {
            AppRouter.openPath(this@TestRouterActivity, "/my_res_feedback?id=1547044630457950210")
        },

        TestItem("输入兑换码") {
            AppRouter.openAction(this@TestRouterActivity, "/pop_input_conversion_code")
        },

        TestItem("实物商城"){
            AppRouter.openPath(this@TestRouterActivity, "/physical_mall")
        }
    )

    /**
     * This flag is toggled only by the status-bar entry, and it persists across taps for the life
     * of the activity.
     */
    private var light = true

    /**
     * The status bar is made transparent first. The list is then padded down by the status bar
     * height, so the first row of buttons is not drawn underneath it.
     */
    override fun initPage() {
        StatusBarUtil.transparentStatusBar(this)
        binding.rv.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
        val adapter = buildAdapter {
            // Each TestItem is bound to the item_test_router layout, and its text is set on the
            // btn view.
            register(R.layout.item_test_router) { holder, item: TestItem, _ ->
                holder.setText(R.id.btn, item.text)
            }

            // A tap on a row passes that row's TestItem here, and the item's stored lambda runs.
            itemClickListener { _, item: TestItem ->
                item.click()
            }
        }

        // FlexboxLayoutManager places the buttons side by side and moves to a new line when a row
        // fills.
        binding.rv.layoutManager = FlexboxLayoutManager(this@TestRouterActivity)
        binding.rv.adapter = adapter

        // The fixed list is supplied once, after the adapter is attached. Nothing calls updateData
        // again, so the buttons never change while the screen is open.
        adapter.updateData(data)
    }
}
