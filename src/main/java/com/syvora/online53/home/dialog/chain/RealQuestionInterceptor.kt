/*
 * Advances the dialog chain only once the view model's guide-end flag turns true.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.online53.home.ui.realquestion.RealQuestionVM

class RealQuestionInterceptor(private val viewModel: RealQuestionVM) : BusinessInterceptor {


    override fun intercept(chain: DialogChain) {
        viewModel.showGuideEndLiveData.observe(chain.activity) {
            // A false value leaves the chain waiting.
            if (it) {
                chain.process()
            }
        }
        viewModel.isShowGuideDialog()
    }
}
