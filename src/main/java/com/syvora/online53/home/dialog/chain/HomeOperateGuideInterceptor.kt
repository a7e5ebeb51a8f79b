/*
 * Shows a one-time guide overlay on the home page as one step of a dialog chain, then hands
 * control back to the chain. If the stored guide flag is already true, the interceptor calls
 * chain.process() at once. Otherwise it waits for homeVM.functionViewLocation to emit, shows
 * HomeOperateGuideFirstIn, stores the flag and registers a dismiss action that resumes the chain.
 * The dialog places its bottom image with the vertical offset from FunctionViewRecorder.locations
 * and colors three label prefixes in its guide text.
 */
package com.syvora.online53.home.dialog.chain

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.syvora.online53.databinding.DHomePageFirstInBinding
import com.syvora.online53.home.FunctionViewRecorder
import com.syvora.online53.home.viewmodel.HomeActivityVM
import com.syvora.online53.utils.onClick
import com.syvora.online53.utils.visible
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.BusAutoRegister

class HomeOperateGuideInterceptor(private val homeVM: HomeActivityVM): BusinessInterceptor {
    private val logTag = HomeOperateGuideInterceptor::class.java.simpleName
    companion object{
        /**
         * Preference key. Once it is true, every later intercept skips the overlay.
         */
        const val guideTagKey = "homePageGuideShow"
    }

    override fun intercept(chain: DialogChain) {
        // The default of false sends the first run into the else branch.
        if (AppSPUtil.getBoolean(guideTagKey, false)) {
            chain.log("$logTag 已经展示过引导蒙层，继续向下执行")
            chain.process()
        }else{
            // Showing waits until functionViewLocation emits. The lambda ignores the emitted
            // value, and the dialog reads FunctionViewRecorder.locations itself.
            chain.activity.observe(homeVM.functionViewLocation) {

                chain.log("$logTag 显示首页引导")
                chain.increaseShowDialogCount()
                HomeOperateGuideFirstIn.newInstance().apply {
                    show(chain.activity.supportFragmentManager, "")
                    // The flag is stored right after show(), before the user closes the overlay.
                    AppSPUtil.put(guideTagKey, true)
                    // The chain only continues from this action, and the dialog invokes it only
                    // from the know button.
                    addDismissAction{
                        chain.log("$logTag 首页引导关闭，向下执行")
                        chain.process()
                    }
                }
            }
        }
    }

    class HomeOperateGuideFirstIn: BaseDialogFragment<BaseViewModel, DHomePageFirstInBinding>(DHomePageFirstInBinding::inflate){
        override val mViewModel: BaseViewModel by viewModels()
        private var onDismiss:(()-> Unit)? = null
        private var hasSetTopMargin = false
        companion object {
            @JvmStatic
            fun newInstance() = HomeOperateGuideFirstIn().apply {
                val args = Bundle().apply {

                }
                arguments = args
            }
        }

        private fun showView(){
            val boldStartIndex = 0x0
            // post() runs after the view is laid out. The isAdded check skips the work if the
            // fragment was detached before the runnable ran.
            binding.bottomImg.post {
                if (isAdded) {
                    // The array needs at least four entries, and only index 1 is applied. For
                    // example, location[1] = 420 sets a 420-pixel top margin.
                    val location: IntArray = FunctionViewRecorder.locations
                    binding.bottomImg.let {
                        val params: ConstraintLayout.LayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        val msg =
                            location[0].toString() + "," + location[1] + "," + location[2] + "," + location[3]
                        // Records that a nonzero offset was applied.
                        if (location[1] !=0) hasSetTopMargin = true
                        params.topMargin = location[1]
                        it.layoutParams = params
                    }
                    binding.bottomImg.visible()
                    binding.knowButton.visible()
                    // The dialog is dismissed before the chain callback runs.
                    binding.knowButton.onClick {
                        dismiss()
                        onDismiss?.invoke()
                    }

                    val text = "53图书：查找53图书配套资源，更好发挥53图" + "\n" +
                            "书使用效果" + "\n" +
                            "小专题：丰富独立资源，便捷使用高效提分" + "\n" +
                            "任务中心：参与任务，领取积分，便捷使用高效提分"
                    val spannableString = SpannableString(text);
                    // The span covers [0, 5), which is the length of "53图书：".
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FEE578")),boldStartIndex, "53图书：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    // indexOf finds each label in the text. If a label is removed from the text,
                    // indexOf returns -1 and setSpan gets an invalid start.
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FEE578")),text.indexOf("小专题："), text.indexOf("小专题：") + "小专题：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FEE578")),text.indexOf("任务中心："), text.indexOf("任务中心：") + "任务中心：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    binding.notifyTxtTwo.text = spannableString
                    binding.notifyTxtTwo.visible()
                }
            }
        }

        /**
         * Only one action is kept, so a later call replaces the earlier one.
         */
        fun addDismissAction(dismissAction: () -> Unit){
            onDismiss = dismissAction
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            BusAutoRegister.initWith(this@HomeOperateGuideFirstIn)
            showView()

        }

        /**
         * The window fills the whole screen so the overlay covers every part of the home page.
         */
        override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
