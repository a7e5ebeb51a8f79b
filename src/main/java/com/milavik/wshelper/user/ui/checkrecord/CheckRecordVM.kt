/*
 * Loads a user's check-in records and rewards from checkRecordApi and publishes them through
 * LiveData for a calendar screen. Creating the view model immediately fetches the summary and
 * reward list. getCheckRecordByMonth fetches day records for a month and both neighbouring months,
 * and each month is fetched once unless its request fails. Marked days build up in checkDays and
 * are published as a new list each time. Claiming a reward fetches the summary again, so both
 * summary LiveData refresh.
 */
package com.milavik.wshelper.user.ui.checkrecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import com.milavik.wshelper.user.api.checkRecordApi
import com.milavik.wshelper.user.entity.CheckListReq
import com.milavik.wshelper.user.entity.CheckRecord
import com.milavik.wshelper.user.entity.ObtainRewardReq
import com.milavik.wshelper.user.entity.OwnerCheckRecordResp

class CheckRecordVM : BaseViewModel() {

    private val userService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(UserService::class.java, "/wsUserService")
    }

    private val _checkDaysLiveData = MutableLiveData<List<Calendar>>()
    /**
     * Holds marked days from every month loaded so far and is never cleared, so each month's days
     * are added to earlier ones.
     */
    private val checkDays = arrayListOf<Calendar>()
    private val _checkRecordLiveData = MutableLiveData<OwnerCheckRecordResp>()
    private val _checkRewardListLiveData = MutableLiveData<List<OwnerCheckRecordResp.Item>>()

    init {
        getOwnerCheckRecord()
    }

    /**
     * Keys such as "202403" are added before the request starts, so repeat calls made while a
     * request is running are skipped.
     */
    private val requestedMonth = arrayListOf<String>()

    /**
     * 获取指定月份的签到记录
     */
    private fun requestCheckRecordByMonth(year: Int, mon: Int) {
        // Zero-padding gives a six-character key, for example year 2024 and month 3 become
        // "202403".
        val monStr = String.format("%02d", mon)
        val key = "${year}$monStr"
        if (requestedMonth.contains(key)) {
            return
        }
        requestedMonth.add(key)
        launch {
            val req = CheckListReq(key)
            val resp = checkRecordApi.myClockInRecordList(req)
            val data = resp.data
            if (data.isNullOrEmpty()) {
                return@launch
            }
            // Keeps only entries whose dayStr begins with the requested month key and drops any
            // others the server returns.
            val days = data.filter {
                it.dayStr.startsWith(key)
            }.map {
                it.getSchemeCalendar(year, mon)
            }
            checkDays.addAll(days)
            // Publishes a copy rather than the accumulating list itself, so observers get a new
            // list instance on each update.
            _checkDaysLiveData.value = arrayListOf(*checkDays.toTypedArray())
        }.failure {
            // 请求失败时允许再次请求该月份
            requestedMonth.remove(key)
        }.start()
    }

    val checkDaysLiveData: LiveData<List<Calendar>>
        get() = _checkDaysLiveData

    /**
     * 获取指定月份的签到记录（上个月、当月、下个月）
     */
    fun getCheckRecordByMonth(year: Int, mon: Int) {
        // 上个月
        var preYear = year
        // January wraps back, so (2024, 1) requests (2023, 12) as the previous month.
        var preMon = mon - 1
        if (preMon < 1) {
            preYear = year - 1
            preMon = 12
        }
        // 上个月
        requestCheckRecordByMonth(preYear, preMon)
        // 当月
        requestCheckRecordByMonth(year, mon)
        // 下个月
        var nextYear = year
        var nextMon = mon + 1
        // December wraps forward, so (2024, 12) requests (2025, 1) as the next month.
        if (nextMon > 12) {
            nextYear = year + 1
            nextMon = 1
        }
        requestCheckRecordByMonth(nextYear, nextMon)
    }

    val checkRecordLiveData: LiveData<OwnerCheckRecordResp>
        get() = _checkRecordLiveData

    val checkRewardListLiveData: LiveData<List<OwnerCheckRecordResp.Item>>
        get() = _checkRewardListLiveData

    /**
     * 获取签到记录信息及奖励列表
     */
    fun getOwnerCheckRecord() {
        launch {
            val resp = checkRecordApi.myClockInRecordInfo()
            val data = resp.data ?: return@launch
            _checkRecordLiveData.value = data
            // Items with an id form the reward list, and the item without an id is the one
            // getProtectCardSkuId returns.
            val rewards = data.itemList.filter {
                it.id != null
            }
            _checkRewardListLiveData.value = arrayListOf(*rewards.toTypedArray())
        }.start()
    }

    /**
     * 获取连续保护卡的sku
     */
    fun getProtectCardSkuId(): OwnerCheckRecordResp.Item? {
        val data = _checkRecordLiveData.value ?: return null
        // Once usedTimes reaches totleTimes no card is offered. It returns null, as it also does
        // before the summary has loaded.
        if (data.usedTimes >= data.totleTimes) {
            "连续保护卡已满".showToast()
            return null
        }
        return data.itemList.firstOrNull {
            it.id == null
        }
    }

    /**
     * 领取奖励
     */
    fun obtainReward(id: Int) {
        launch {
            // If the logged-in user has no decrypted phone, no claim request is sent.
            val phone = userService.loginUser.phoneDecrypted ?: return@launch
            val req = ObtainRewardReq(id, phone)
            val resp = checkRecordApi.receiveReward(req)
            resp.data ?: return@launch
            val data = _checkRecordLiveData.value ?: return@launch
            // The limit check uses the summary cached before this claim, not the response.
            if (data.usedTimes >= data.totleTimes) {
                "连续保护卡已满".showToast()
            } else {
                "领取成功".showToast()
            }
            getOwnerCheckRecord()
        }.start()
    }
}
