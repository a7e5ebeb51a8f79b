/*
 * Shows a clock-in result: the points gained, the streak and a grid of the week's days. initPage
 * sets up a seven-column grid and asks CheckResultVM to load the result for the scheduleId extra.
 * When the result arrives, the observer fills the texts, submits the day list and binds the query
 * button. The button opens the result's router, or the clock-in record page, and then finishes the
 * activity.
 */
package com.milavik.wshelper.user.ui.checkresult

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.api.checkRecordApi
import com.milavik.wshelper.user.databinding.UserActivityCheckResultBinding
import com.milavik.wshelper.user.entity.CheckResult
import com.milavik.wshelper.user.entity.CheckResultReq

/**
 * 打卡结果：本次获得的积分、连续打卡天数和本周每天的打卡情况
 */
class CheckResultActivity :
    BaseActivity<CheckResultActivity.CheckResultVM, UserActivityCheckResultBinding>(UserActivityCheckResultBinding::inflate) {

    override val mViewModel: CheckResultVM by viewModels()

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { CheckListAdapter() }

    override fun initPage() {
        // Seven columns put each week's days on one row.
        binding.rvContent.layoutManager = GridLayoutManager(this, 7)
        binding.rvContent.adapter = adapter
        // A missing or non-numeric scheduleId becomes null and is sent as the query's folder id.
        mViewModel.query(intent.getStringExtra("scheduleId")?.toLongOrNull())
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.result) { result ->
            binding.actvCheckTitle.text = "打卡成功"
            binding.actvAddIntegral.text = "+${result.addPoints}"
            binding.actvCheckDay.text = "${result.days}"
            binding.actvCheckCount.text = "已连续打卡${result.days}天"
            adapter.submitList(result.clockingDays)
            // Bound again with each result, so a click uses the latest router; an empty router
            // falls back to the record page.
            binding.actvQueryBtn.throttleClick {
                if (result.router.isEmpty()) {
                    AppRouter.openPath(this, "/mine_clock_in_record")
                } else {
                    AppRouter.open(this, result.router)
                }
                finish()
            }
        }
    }

    class CheckResultVM : BaseViewModel() {
        val result = MutableLiveData<CheckResult>()

        fun query(folderId: Long?) {
            launch {
                // A null response or data returns early and leaves result unset, so the observer
                // never fills the page.
                result.value = checkRecordApi.myClockInRecordResult(CheckResultReq(folderId))?.data ?: return@launch
            }.showLoading().start()
        }
    }
}
