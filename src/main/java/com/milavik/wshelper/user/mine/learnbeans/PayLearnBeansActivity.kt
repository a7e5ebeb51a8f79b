/*
 * Shows the user's study-bean balances and a grid of recharge packages, lets one package be
 * selected, and creates an order for it. On every resume the view model is asked for recharge
 * data. Its observer fills the balances, the expiry notice, the rule link and the package list. A
 * tap on a package toggles single selection and enables the pay button, which passes the selected
 * item to createOrder. The order response then opens the pay page. The adapter and exchangeRouter
 * are shared between initRv, the click handlers and the observers.
 */
package com.milavik.wshelper.user.mine.learnbeans

import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.GridLayoutManager

import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.spF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.text.SpaceSpan
import com.evvitec.helper53.text.TextSizeSpan
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.syvora.shape.WsShapeTextView
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.insertPagePrefix
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.AppActivityLearnBeansBinding

import router.Route

@Route(path = "/learn_beans")
class PayLearnBeansActivity : BaseAppActivity<LearnBeansVm, AppActivityLearnBeansBinding>(
    AppActivityLearnBeansBinding::inflate
) {

    /**
     * Assigned in initRv. It is read by the pay click and the recharge observer, and reading it
     * before initRv runs throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LiteAdapterEx<StudyBeanVo>
    override val mViewModel by viewModels<LearnBeansVm>()
    /**
     * Holds the exchange link from the latest recharge response. While it is empty, toUserBtn does
     * nothing.
     */
    private var exchangeRouter = ""

    /**
     * Runs from onResume, so balances and packages reload after returning from the records or pay
     * pages.
     */
    private fun checkList() {
        mViewModel.getRecharge()
    }

    private fun initRv() {
        adapter = buildAdapterEx<StudyBeanVo>(this) {
            register(R.layout.item_buy_learn_beans_intro) { holder, item, po ->
                holder.itemView.isSelected = item.isSelected ?: false
                holder.doAction<WsShapeTextView>(R.id.beansNubTv) {
                    it.isSelected = item.isSelected ?: false
                    it.text = item.name
                }.doAction<AppCompatTextView>(R.id.howMuchTv) {
                    it.isSelected = item.isSelected ?: false
                    // Builds the price as a 12sp currency sign, a space carrying SpaceSpan(1),
                    // then the raw price string, so price "30" shows as "￥ 30".
                    it.text = buildSpannedString {
                        inSpans(TextSizeSpan(this@PayLearnBeansActivity, it.spF(12f))) {
                            append("￥")
                        }
                        inSpans(SpaceSpan(1)) {
                            append(" ")
                        }
                        append(item.price)
                    }

                }.doAction<TextView>(R.id.giftTv) {
                    // The gift line appears only for a non-null, non-zero quantity. For example, 5
                    // shows "赠送5学豆", while null or 0 clears the text and hides the view.
                    if (item.giftQuantity != null && item.giftQuantity!!.toInt() != 0) {
                        it.visible()
                        it.text = "赠送${item.giftQuantity}学豆"
                    } else {
                        it.text = ""
                        it.gone()
                    }
                }
            }
            // single selection: clear all items, then toggle the tapped one
            itemClickListener { _, item ->
                val temp = item.isSelected
                dataSet.forEach {
                    it.isSelected = false
                }
                item.isSelected = !(temp ?: false)
                notifyDataSetChanged()
                binding.payBtn.isEnabled = item.isSelected ?: false
            }
        }
        binding.beansRv.adapter = adapter
        // Lays the packages out in three columns.
        binding.beansRv.layoutManager = GridLayoutManager(this, 3)
        binding.beansRv.addItemDecoration(
            GridDecoration(this, 0, 14f, 20f).apply {
                setSkipDraw(false)
            })
    }


    override fun initPage() {
        StatusBarUtil.setStatusBarStyle(this, true)
        listOf(
            binding.totalBeanTv, binding.perpetualTv, binding.limitTimeTv
        ).forEach {
            // The !! throws if the font resource cannot be loaded.
            it.typeface = ResourcesCompat.getFont(this, com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold)!!
        }
        // Stays disabled until a package is selected. The click sends only the first selected item
        // and does nothing when none is selected.
        binding.payBtn.isEnabled = false
        binding.payBtn.onClick {
            adapter.dataSet.firstOrNull { it.isSelected == true }?.also {
                mViewModel.createOrder(it)
            }
        }
        initRv()
        binding.toolbar.setRightBtn("学豆明细", R.color.gray3, 13f) {
            AppRouter.openPath(this, "/pay_records_beans")
            UnifyEventTracer.traceBtnClick("学豆交易记录", "点击", "")
        }
        binding.toUserBtn.onClick {
            if (exchangeRouter.isNotEmpty()) AppRouter.open(this, exchangeRouter)
        }
    }

    override fun onResume() {
        super.onResume()
        checkList()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Each emission replaces the whole package list, so the pay button's state is recomputed
        // from the new items' isSelected flags.
        observe(mViewModel.studyRechargeRespVO) {
            exchangeRouter = it.exchangeRouter ?: ""
            binding.totalBeanTv.text = it.available ?: ""
            binding.perpetualTv.text = it.perpetualStudyBeanAvailable ?: ""
            binding.limitTimeTv.text = it.temporaryStudyBeanAvailable ?: ""
            binding.notifyTv.apply {
                // The expiry notice appears only for non-empty text, and tapping it opens the bean
                // records page.
                if (!it.expireStudyBeanAvailable.isNullOrEmpty()) {
                    visible()
                    onClick {
                        AppRouter.openPath(this@PayLearnBeansActivity, "/pay_records_beans")
                    }
                    background = createShape(
                        R.color.cor_efe7.toResColor(this@PayLearnBeansActivity), dpF(6)
                    )
                    text = it.expireStudyBeanAvailable ?: ""
                } else {
                    gone()
                }
            }
            binding.message.text = it.beanRechargeContent ?: ""
            // The listener is set again on every emission so it uses the latest ruleRouter. A null
            // ruleRouter is passed as an empty path.
            binding.ruleTv.onClick { _ ->
                AppRouter.open(
                    this@PayLearnBeansActivity, it.ruleRouter ?: ""
                )
            }
            adapter.clear()
            adapter.updateData(it.studyBeanVoList ?: arrayListOf())
            binding.payBtn.isEnabled = adapter.dataSet.any { item -> item.isSelected == true }
            binding.message.text = it.beanRechargeContent
        }
        observe(mViewModel.createOrderResponse) {
            // Opens the prefixed order pay page with the new order number and back=1 in the query.
            AppRouter.open(
                this, "/order_pay".insertPagePrefix()
                        + "?orderNo=${it.orderNo}&back=1"
            )
        }
    }

}
