/*
 * Runs QQ login behind an empty View with no visible UI. initPage reads needBack and asks the view
 * model to start QQ login with this activity. onActivityResult forwards every result to QqManager.
 * A login result closes LoginActivity, hands the response to LoginManager and finishes this page,
 * while a closeQQPage emission just finishes it.
 */
package com.milavik.wshelper.user.login

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.util.ActivityStackUtils
import com.elvishew.xlog.XLog
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.milavik.wshelper.user.databinding.UserActivityLoginCodeInputBinding
import com.milavik.wshelper.user.helper.QqManager

class QQLoginActivity : BaseAppActivity<LoginViewModel, UserActivityLoginCodeInputBinding>(UserActivityLoginCodeInputBinding::inflate) {

    override val mViewModel: LoginViewModel by viewModels()
    private var needBack: String = ""

    @BusUtils.Bus(tag = "CLOSE_LOGIN")
    fun close() {
        finish()
    }

    override fun initPage() {
        BusAutoRegister.initWith(this);
        //需不需要返回数据
        needBack = intent.getStringExtra("needBack") ?: ""
        // This activity is passed so the QQ flow can use it; its onActivityResult forwards the
        // result to QqManager.
        mViewModel.requestQQLogin(activity = this)
    }

    override fun prepareContentView(): View {
        return View(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        QqManager.handActivityResult(requestCode, resultCode, intent);
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.loginLiveData) {
            XLog.i("QQ登录成功")
            // LoginActivity is removed from the stack before the response is handled.
            ActivityStackUtils.finishActivity(LoginActivity::class.java)
            LoginManager.handleLoginResp(this, it, needBack)
            // The page finishes only if it is not already finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }

        // Any closeQQPage emission ends the page without handling a login response.
        observe(mViewModel.closeQQPage) {
            finish()
        }
    }
}
