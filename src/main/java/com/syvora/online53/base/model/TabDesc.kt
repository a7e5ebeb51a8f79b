/*
 * Lists every home tab the app can show. Each entry has the type key that server tabs are matched
 * on, a label, remote and local icons, and a factory for its fragment. toTab overwrites the text
 * and remote icons of these constants with server data, so those values are shared process-wide
 * state. Error is the fallback for types that match nothing.
 */
package com.syvora.online53.base.model

import androidx.fragment.app.Fragment
import com.syvora.online53.R
import com.syvora.online53.home.WsHelperFragment
import com.syvora.online53.home.ui.interact.PointsFirstFragment
import com.syvora.online53.home.ui.realquestion.RealQuestionFragment
import com.syvora.online53.home.ui.resource.ResourceFragment
import com.evvitec.resource.ui.photo.TakePhotoFragment
import com.evvitec.resource.ui.wsbook.BookResourceFragment
import com.evvitec.wrongbook.ui.owner.WrongBookFragment
import com.milavik.wshelper.user.mine.MineV2Fragment
import com.milavik.wshelper.user.mine.NewMineFragment

/**
 * The var properties let server config replace labels and remote icons at runtime. A change stays
 * on the constant for every caller until the process ends.
 */
enum class TabDesc(
    /** 唯一标识 */
    val type: String,

    /** 底部文本, 会受服务器接口影响 */
    var text: String,

    /** 未选中时的远程图标 地址, 会受服务器接口影响*/
    var normalRemoteIcon: String,

    /** 选中时的远程图标 地址, 会受服务器接口影响 */
    var selectedRemoteIcon: String,

    /** 本地未选中图标 */
    var localNormalIcon: Int,

    /** 本地选中图标 */
    var localSelectedIcon: Int,
) : IRelateFragment {
    /** 拍照 */
    TAB_PHOTO("photo", "拍照", "", "", R.mipmap.icon_tab_53_unselected,R.mipmap.icon_tab_53_selected) {
        override fun createRelatedFragment(): Fragment {
            return TakePhotoFragment.newInstance()
        }
    },

    /** 真题 */
    TAB_EXAM("exam", "真题", "", "", R.mipmap.icon_tab_53_unselected, R.mipmap.icon_tab_53_selected) {
        override fun createRelatedFragment(): Fragment {
            return RealQuestionFragment.newInstance()
        }
    },

    /** 资源*/
    TAB_RES("res", "资源", "", "", R.mipmap.icon_tab_53_unselected, R.mipmap.icon_tab_53_selected) {
        override fun createRelatedFragment(): Fragment {
            return ResourceFragment.newInstance()
        }
    },

    /** 助手*/
    TAB_ZS("53helper", "助手", "", "", R.mipmap.icon_tab_53_unselected, R.mipmap.icon_tab_53_selected) {
        override fun createRelatedFragment(): Fragment {
            return WsHelperFragment.newInstance()
        }
    },

    /** 错题本*/
    TAB_WB("wrongBook", "错题本", "", "", R.mipmap.icon_tab_wrongbook_unselected, R.mipmap.icon_tab_wrongbook_selected) {
        // The wrong-book tab has its own local icon pair, unlike the photo, exam, resource and
        // helper tabs, which share one pair.
        override fun createRelatedFragment(): Fragment {
            return WrongBookFragment.newInstance()
        }
    },

    /** 我的*/
    TAB_MINE("mine", "我的", "", "", R.mipmap.ic_tab_new_mine_normal, R.mipmap.ic_tab_new_mine_selected) {
        override fun createRelatedFragment(): Fragment {
            return MineV2Fragment.newInstance()
        }
    },

    /**
     * The home tab creates the same fragment class as the exam tab; only its type, label and icons
     * differ.
     */
    TAB_FIRST_PAGE("home", "首页", "", "", R.mipmap.ic_tab_first_page_noraml, R.mipmap.ic_tab_first_page_selected) {

        override fun createRelatedFragment(): Fragment {
            return RealQuestionFragment.newInstance()
        }
    },

    TAB_INTERACT("interact", "互动", "", "", R.mipmap.ic_tab_interact_normal, R.mipmap.ic_tab_interact_selected) {
        override fun createRelatedFragment(): Fragment {
            return PointsFirstFragment.newInstance()
        }
    },

    /**
     * The server must send the type key "newMind" to get this tab. It shares its label and local
     * icons with TAB_MINE but opens a different fragment.
     */
    TAB_NEW_MINE("newMind", "我的", "", "", R.mipmap.ic_tab_new_mine_normal, R.mipmap.ic_tab_new_mine_selected) {
        override fun createRelatedFragment(): Fragment {
            return NewMineFragment.newInstance()
        }
    },

    /**
     * toTab returns this for unmatched server types; it opens the same fragment class as TAB_MINE.
     */
    Error("error type", "Error", "", "", R.mipmap.ic_tab_new_mine_normal, R.mipmap.ic_tab_new_mine_selected) {
        override fun createRelatedFragment(): Fragment {
            return MineV2Fragment.newInstance()
        }
    },

    TAB_53_BOOK("53book", "53图书", "", "", R.mipmap.ic_tab_53_book_noraml, R.mipmap.ic_tab_53_book_selected) {
        override fun createRelatedFragment(): Fragment {
            return BookResourceFragment.newInstance()
        }
    },
}
