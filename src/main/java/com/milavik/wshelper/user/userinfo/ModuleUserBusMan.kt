/*
 * Supplies the user module's event-bus listener table. getBusListeners builds a fresh list of
 * BusInfo entries, and each entry pairs an action string with a receiving class name and the name
 * of the method to call on it. One action may appear in several entries, so a single event reaches
 * every listed receiver: CLOSE_LOGIN goes to four login screens and action_refresh_grade goes to
 * two receivers. Every entry passes the same trailing arguments, so entries differ only by action,
 * class and method.
 */
package com.milavik.wshelper.user.userinfo

import busannotation.BusListenerModule
import com.syvora.bus.BusInfo
import com.syvora.bus.IBusListenerObtain
import com.milavik.wshelper.user.download.arch.MDownLoadActivity
import com.milavik.wshelper.user.favorite.FavoriteBookFragment
import com.milavik.wshelper.user.favorite.FavoriteFileFragment
import com.milavik.wshelper.user.login.LoginActivity
import com.milavik.wshelper.user.login.LoginByPhoneActivity
import com.milavik.wshelper.user.login.LoginInputCodeActivity
import com.milavik.wshelper.user.login.QQLoginActivity
import com.milavik.wshelper.user.mine.MineV2Fragment
import com.milavik.wshelper.user.mine.MineViewModel

@BusListenerModule
class ModuleUserBusMan : IBusListenerObtain {
    /**
     * Builds a new mutable list on each call, in the order the entries are added, and keeps
     * nothing between calls.
     */
    override fun getBusListeners(): List<BusInfo> {
        val list = mutableListOf<BusInfo>()
        // Receiver names come from ::class.java.name, so a renamed or moved receiver class changes
        // the registered name along with it.
        list.add(
            BusInfo(
                "action_del_downloadInfo",
                MDownLoadActivity::class.java.name,
                "onDelDownloadInfo",
                "", "", false, "POSTING", 0
            )
        )
        // action_remove_book is routed to FavoriteBookFragment's refreshFavoriteFile, the same
        // method name that action_refresh_my_favorite calls on FavoriteFileFragment below.
        list.add(
            BusInfo(
                "action_remove_book",
                FavoriteBookFragment::class.java.name,
                "refreshFavoriteFile",
                "", "", false, "POSTING", 0
            )
        )
        list.add(
            BusInfo(
                "action_refresh_my_favorite",
                FavoriteFileFragment::class.java.name,
                "refreshFavoriteFile",
                "", "", false, "POSTING", 0
            )
        )
        // These four entries share the CLOSE_LOGIN action and the close method, one entry per
        // login screen class.
        list.add(
            BusInfo(
                "CLOSE_LOGIN",
                LoginActivity::class.java.name,
                "close",
                "", "", false, "POSTING", 0
            )
        )
        list.add(
            BusInfo(
                "CLOSE_LOGIN",
                LoginByPhoneActivity::class.java.name,
                "close",
                "", "", false, "POSTING", 0
            )
        )
        list.add(
            BusInfo(
                "CLOSE_LOGIN",
                LoginInputCodeActivity::class.java.name,
                "close",
                "", "", false, "POSTING", 0
            )
        )
        list.add(
            BusInfo(
                "CLOSE_LOGIN",
                QQLoginActivity::class.java.name,
                "close",
                "", "", false, "POSTING", 0
            )
        )
        list.add(
            BusInfo(
                "action_refresh_mine",
                MineV2Fragment::class.java.name,
                "refreshUserInfo",
                "", "", false, "POSTING", 0
            )
        )
        list.add(
            BusInfo(
                "action_refresh_grade",
                MineViewModel::class.java.name,
                "gradeChanged",
                "", "", false, "POSTING", 0
            )
        )
        // EditUserInfoActivity is in this file's package, so it is referenced without an import.
        list.add(
            BusInfo(
                "action_refresh_grade",
                EditUserInfoActivity::class.java.name,
                "refreshGrade",
                "", "", false, "POSTING", 0
            )
        )
        return list
    }
}
