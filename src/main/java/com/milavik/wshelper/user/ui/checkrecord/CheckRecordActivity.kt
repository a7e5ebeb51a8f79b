/*
 * Shows a check-in record screen in which one RecyclerView stacks a header adapter above a reward
 * list, fed by three LiveData streams from CheckRecordVM. From the header, the receive action
 * opens an exchange dialog that reloads the owner's record once it finishes, and picking a month
 * asks the view model for that month's check-in days. Tapping a reward claims it by its id.
 */
package com.milavik.wshelper.user.ui.checkrecord

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ConcatAdapter
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.wshelper.router.open
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityCheckRecordBinding
import com.milavik.wshelper.user.ui.checkrecord.dialog.ExchangeCardDialog
import router.Route

/**
 * 打卡页面
 */
@Route(path = "/mine_clock_in_record")
class CheckRecordActivity : BaseActivity<CheckRecordVM, UserActivityCheckRecordBinding>(UserActivityCheckRecordBinding::inflate) {

    override val mViewModel: CheckRecordVM by viewModels()

    /**
     * Lazy without locking, since both adapters are first used from initPage and the observers on
     * the main thread.
     */
    private val headerAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        HeaderAdapter(receiveListener = {
            val skuId = mViewModel.getProtectCardSkuId() ?: return@HeaderAdapter
            val pointBalance = mViewModel.checkRecordLiveData.value?.pointBalance ?: "0"
            val exchangePointsNum = skuId.exchangePointsNum ?: return@HeaderAdapter
            val id = skuId.skuId ?: return@HeaderAdapter
            ExchangeCardDialog.newInstance(pointBalance, exchangePointsNum, id)
                .setExchangedFinishedListener {
                    mViewModel.getOwnerCheckRecord()
                }
                .show(supportFragmentManager, "ExchangeCardDialog")
        }, listener = { year, month ->
            mViewModel.getCheckRecordByMonth(year, month)
        })
    }
    private val rewardAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        CheckRewardAdapter {
            // Rewards without an id are ignored, and the null check lets it.id be passed as
            // non-null.
            if (it.id == null) return@CheckRewardAdapter
            mViewModel.obtainReward(it.id)
        }
    }

    override fun initPage() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)

        binding.run {
            sStatusBarHolder.updateLayoutParams<ViewGroup.LayoutParams> {
                height = StatusBarUtil.getStatusBarHeight()
            }
            toolbar.showFirstImage(R.drawable.user_ic_question) {
                val checkRecord = mViewModel.checkRecordLiveData.value ?: return@showFirstImage
                // The question icon does nothing until a record has loaded and carries a non-empty
                // route.
                if (checkRecord.statementRouter.isEmpty()) return@showFirstImage
                open(this@CheckRecordActivity, checkRecord.statementRouter)
            }
            // Posted so it runs after layout, when toolbar.measuredHeight is known.
            rvContent.post {
                // Leave room for the status bar and the toolbar drawn over the list
                val padding = StatusBarUtil.getStatusBarHeight() + toolbar.measuredHeight
                rvContent.setPadding(0, padding, 0, binding.dp(16))
            }
            // The header adapter is added first, so it sits above the rewards in the list.
            rvContent.adapter = ConcatAdapter().apply {
                addAdapter(headerAdapter)
                addAdapter(rewardAdapter)
            }
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.checkDaysLiveData) {
            // An empty day list leaves the header unchanged.
            if (it.isEmpty()) return@observe
            headerAdapter.addCheckDays(it)
        }
        observe(mViewModel.checkRecordLiveData) {
            headerAdapter.updateCheckInfo(it)
        }
        observe(mViewModel.checkRewardListLiveData) {
            rewardAdapter.submitList(it)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CheckRecordActivity::class.java))
        }
    }
}
