/*
 * Builds the rows and dividers of the "mine" page menu and supplies the hard-coded menu data it
 * starts from, plus filler member-benefit items for testing. The two view builders are
 * independent: each inflates or creates a fresh view from the given Context and hands it back to
 * the caller to add to a container. The data functions build new mutable lists on every call, so
 * callers can change them without affecting later calls. Most entries get their router by passing
 * a path through insertPagePrefix, and some then append a needLogin query.
 */
package com.milavik.wshelper.user.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.evvitec.foundation.ext.load
import com.evvitec.helper53.widget.member.data.MemberEquitiesItemData
import com.evvitec.wshelper.router.insertPagePrefix
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.entity.MenuItemData

internal object MineMenuHelper {

    fun buildItemMenu(content: Context, text: String, imageUrl: String, iconResId: Int): View {
        // The null parent means the row is built without a container, so the layout_* attributes
        // on the XML root are dropped until the caller adds the view somewhere.
        val itemView = LayoutInflater.from(content).inflate(R.layout.item_menu_item, null)
        itemView.findViewById<TextView>(R.id.title).text = text
        val icon = itemView.findViewById<ImageView>(R.id.leftImage)
        // Both the remote URL and the local resource id are handed to the load extension, and this
        // method does not check or change either one.
        icon.load(imageUrl, iconResId)
        return itemView
    }

    fun buildDividerView(content: Context): View {
        val dividerView = View(content)
        // The divider is full width and 1 pixel tall, with no dp conversion. It uses LinearLayout
        // params, which suits adding it to a LinearLayout.
        dividerView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1)
        // Passing a null theme resolves the color without any theme attributes.
        val color = ResourcesCompat.getColor(content.resources, R.color.cor_ebebeb, null)
        dividerView.setBackgroundColor(color)
        return dividerView
    }

    //默认的菜单数据
    fun defaultMineMenu(): MutableList<MutableList<MenuItemData>> {
        // The result holds three groups in display order: five study entries, then two purchase
        // entries, then feedback and settings. Every router here carries needLogin=1.
        val result = mutableListOf<MutableList<MenuItemData>>()
        val menus = mutableListOf<MenuItemData>()
        // run only scopes the block. Each apply configures a new item, adds it to the list as a
        // side effect, and its return value is discarded.
        run {
            MenuItemData().apply {
                name = "我的课程"
                router = "/my_class_course_list".insertPagePrefix() + "?needLogin=1"
                menus.add(this)
            }
            MenuItemData().apply {
                name = "我的错题本"
                router = "/wrong_my_wrongbook".insertPagePrefix() + "?needLogin=1"
                menus.add(this)
            }
            MenuItemData().apply {
                name = "我的学情分析"
                // This route is a full scheme string that skips insertPagePrefix, and it appends
                // needLogin with "&" because the string already has a query.
                router = "wszs://page/webview?url=https://m.learning.example/studysum&needLogin=1"
                menus.add(this)
            }
            MenuItemData().apply {
                name = "我的书架"
                router = "wszs://page/my_bookshelf?needLogin=1"
                menus.add(this)
            }
            MenuItemData().apply {
                name = "我的下载"
                router = "/download_manage".insertPagePrefix() + "?needLogin=1"
                menus.add(this)
            }
        }
        result.add(menus)

        val menus1 = mutableListOf<MenuItemData>()
        run {
            MenuItemData().apply {
                name = "我的订单"
                router = "/live_order_list".insertPagePrefix() + "?needLogin=1"
                menus1.add(this)
            }
            MenuItemData().apply {
                name = "我的优惠券"
                router = "/my_coupons".insertPagePrefix() + "?needLogin=1"
                menus1.add(this)
            }
        }
        result.add(menus1)

        val menus2 = mutableListOf<MenuItemData>()
        run {
            MenuItemData().apply {
                name = "在线反馈"
                router = "/cs_service".insertPagePrefix() + "?needLogin=1"
                menus2.add(this)
            }
            MenuItemData().apply {
                name = "设置"
                router = "/setting".insertPagePrefix() + "?needLogin=1"
                menus2.add(this)
            }
        }
        result.add(menus2)
        return result
    }

    //默认的菜单数据
    fun defaultMineMenus(): MutableList<MenuItemData> {
        // Six flat entries, each with a local mipmap icon in nativeResId. Unlike defaultMineMenu,
        // none of these routers appends needLogin.
        val result = mutableListOf<MenuItemData>()
        run {
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_list_00
                name = "学豆余额"
                router = "/learn_beans".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_list_01
                name = "我的积分"
                router = "/interation_score_list".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_list_02
                name = "消息"
                router = "/message/messageCenter".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_list_03
                name = "服务中心"
                router = "/service_center".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_list_04
                name = "关于53"
                router = "/asldfjaeijf".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_list_05
                name = "设置"
                router = "/setting".insertPagePrefix()
                result.add(this)
            }
        }
        return result
    }

    //默认的菜单数据
    fun defaultTopMineMenus(): MutableList<MenuItemData> {
        // Four entries for the top row of the page, in display order, each with its own mipmap
        // icon and no needLogin query.
        val result = mutableListOf<MenuItemData>()
        run {
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_top_list_00
                name = "错题本"
                router = "/wrong_book_index".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_top_list_01
                name = "书架"
                router = "/book53_my_bookrack".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_top_list_02
                name = "订单"
                // This is the same order-list path as in defaultMineMenu, but here it has no
                // needLogin query.
                router = "/live_order_list".insertPagePrefix()
                result.add(this)
            }
            MenuItemData().apply {
                nativeResId = R.mipmap.mine_icon_top_list_03
                name = "收藏"
                router = "/book53_my_collection".insertPagePrefix()
                result.add(this)
            }
        }
        return result
    }

    //测试用的会员权益数据
    fun testMemberEquities(): MutableList<MemberEquitiesItemData> {
        val result = mutableListOf<MemberEquitiesItemData>()
        // The loop builds 14 items with indexes 0 to 13 that share one image and an empty router.
        // Only the title differs, so index 0 gives "会员权益0".
        for (index in 0 until 14) {
            MemberEquitiesItemData().apply {
                image = "https://resource.learning.example/banner/2020-06-23/61dc173b-3279-4363-a0c8-784835f64934.png"
                title = "会员权益${index}"
                router = ""
                result.add(this)
            }
        }
        return result
    }
}
