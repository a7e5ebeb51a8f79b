/*
 * A debug screen reached through the "/back_door" route. It shows device, screen, OS and logged-in
 * user details, and lets a tester switch the API environment, open any router path and toggle a
 * stored "supportFlutter" flag. initPage wires each row. The environment row opens a list dialog
 * of EnvironmentConfig values, and picking a different one runs changeEvn: it clears the user,
 * stores the new root URL, repoints RetrofitManager, saves the choice and calls killApp two
 * seconds later. envDialog and job are the shared state: the item click uses envDialog to close
 * the dialog, and job keeps only one pending restart.
 */
package com.syvora.online53.my.debug

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapter
import com.syvora.online53.R
import com.syvora.online53.base.config.EnvironmentConfig
import com.syvora.online53.base.config.savedEnvInfo
import com.syvora.online53.base.config.toSaveSelectEnvInfo
import com.syvora.online53.databinding.ADebugDoorBinding
import com.evvitec.helper53.widget.util.DeviceInfoUtil
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseSimpleActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.copy
import com.evvitec.foundation.util.showToast
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.SessionPrefs
import com.evvitec.wshelper.router.service.UserService
import router.ServiceRouter
import router.Route
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import kotlin.system.exitProcess

@Route(path = "/back_door")
class DebugActivity : BaseSimpleActivity<ADebugDoorBinding>(ADebugDoorBinding::inflate) {

    /**
     * 环境选择弹窗
     */
    private var envDialog: AlertDialog? = null

    /**
     * Goes on only if clearing the stored user info returns true; otherwise no setting changes and
     * a failure toast is shown.
     */
    private fun changeEvn(config: EnvironmentConfig) {
        if ((ServiceRouter.getService(UserService::class.java, "/wsUserService")).clearUserInfo()) {

            SessionPrefs.getSharedInstance().setUrl(config.apiRootUrl)
            binding.pmiEnv.subTitle = config.envName

            // If apiRootUrl cannot be parsed the result is null, so Retrofit keeps its old server
            // while the session URL and the saved choice still change.
            config.apiRootUrl.toHttpUrlOrNull()?.let { RetrofitManager.changeServer(it) }

            config.toSaveSelectEnvInfo()

            showToast("切换成功，2秒后将重启App")

            // Cancelling the earlier job means several switches within two seconds leave one
            // restart, timed from the last switch. Because the job runs in lifecycleScope, leaving
            // the page before the delay ends also cancels the restart.
            job?.cancel()
            job = lifecycleScope.launch {
                delay(2000)
                killApp()
            }

        } else showToast("清除用户数据失败！")
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initPage() {

        binding.toolbar.showFirstImage(R.mipmap.icon_share) {

        }

        binding.toolbar.showSecondImage(R.mipmap.icon_book_doc_booklist) {

        }

        initEnvView()
        initUuidView()
        initDeviceInfo()
        initRouterView()
        initFlutterSupport()
    }

    private fun initFlutterSupport() {
        val supportFlutter = AppSPUtil.getBoolean("supportFlutter", false)
        binding.pmiFlutter.rightText = if(supportFlutter) "true, 点击切换" else "false, 点击切换"
        // The click reads the stored flag again instead of trusting the label, so the new text
        // always matches the value just written.
        binding.pmiFlutter.onClick {
            val supportFlutter = AppSPUtil.getBoolean("supportFlutter", false)
            AppSPUtil.put("supportFlutter", !supportFlutter)
            binding.pmiFlutter.rightText = if(!supportFlutter) "true, 点击切换" else "false, 点击切换"
        }
    }

    private fun initRouterView() {
        binding.pmiRouter.throttleClick {
            val cp = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Fills the input with the text of the first clipboard item and puts the cursor at its
            // end; an empty or missing clip leaves only the hint.
            val curContent = cp.primaryClip?.getItemAt(0)?.text
            val etRouter = EditText(this)
            etRouter.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50.dp().toInt())
            etRouter.hint = "请输入路由地址"
            if (curContent.isNullOrEmpty().not()) {
                etRouter.setText(curContent)
                etRouter.setSelection(curContent?.length ?: 0)
            }
            AlertDialog.Builder(this)
                .setTitle("跳转路由")
                .setView(etRouter)
                .setPositiveButton("立即跳转") { di, i ->
                    AppRouter.open(this, etRouter.text.toString().trim())
                    di.dismiss()
                }
                .setNegativeButton("取消") { di, _ ->
                    di.dismiss()
                }
                .create().show()
        }

        binding.pmiTestPage.throttleClick {
            AppRouter.openPath(this, "/testRouter")
        }
        binding.routerList.throttleClick {
            AppRouter.openPath(this, "/router_list")
        }
    }

    private fun initUuidView() {
        // The user is read once when the page is built, so the subtitle and the copied id show
        // that user even after changeEvn clears it; a null userId copies an empty string.
        val loginUser = (ServiceRouter.getService(UserService::class.java, "/wsUserService")).loginUser
        binding.pmiUser.subTitle = loginUser.userId
        binding.pmiUser.throttleClick {
            copy(loginUser.userId ?: "")
            showToast("复制成功！")
        }
    }

    private fun killApp() {
        val ctx = applicationContext

        // 结束所有任务
        val tasks = ContextCompat.getSystemService(ctx, ActivityManager::class.java)?.appTasks ?: emptyList()
            // Finishing and removing every app task clears the back stack before the entry page is
            // started again.
            for (task in tasks) {
                task.finishAndRemoveTask()
            }

        // 重新启动入口页面
        val launchIntent = ctx.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            // The restart intent clears the task and starts the launcher component fresh; if there
            // is no launch intent, no page is started and the process is still killed.
            val intent = Intent.makeRestartActivityTask(launchIntent.component)
            if(intent != null) startActivity(intent)
        }

        // Killing the process and then exiting makes the next start read the saved environment
        // into a fresh process.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    private fun initDeviceInfo() {
        binding.pmiDevice.subTitle = DeviceInfoUtil.brand() + ":" + DeviceInfoUtil.model()
        binding.pmiScreen.subTitle = ScreenUtils.getScreenWidth().toString() + "*" + ScreenUtils.getScreenHeight().toString()
        binding.pmiOs.subTitle = DeviceInfoUtil.osVersion()
    }
    /**
     * 初始化环境
     */
    private fun initEnvView() {
        // With no saved selection the label falls back to "release", and showEnvDialog compares
        // picks against this label.
        val envName = savedEnvInfo?.envName ?: "release"
        binding.pmiEnv.subTitle = envName

        binding.pmiEnv.throttleClick {
            showEnvDialog()
        }
    }

    var job: Job? = null

    private fun showEnvDialog() {
        val dataList = EnvironmentConfig.values().toList()
        val adapter = buildAdapter {
            register(R.layout.c_debug_env_dialog_item) { holder: ViewHolder, data: EnvironmentConfig, position: Int ->
                holder.setText(R.id.tv_title, data.envName)
                    .setText(R.id.tv_desc, data.apiRootUrl)
            }
            itemClickListener { position: Int, data: EnvironmentConfig ->
                envDialog?.dismiss()
                // The check is on the displayed name, so picking the environment already shown
                // only closes the dialog; with nothing saved, an entry named "release" would also
                // be skipped.
                if (binding.pmiEnv.subTitle != data.envName) {
                    changeEvn(data)
                }
            }
        }
        val rvEnv = RecyclerView(this)
        // Full width, with the height wrapping the list.
        rvEnv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rvEnv.layoutManager = LinearLayoutManager(this)
        rvEnv.setHasFixedSize(true)
        rvEnv.adapter = adapter
        // The list is handed to the adapter after it is attached, so the dialog opens with every
        // EnvironmentConfig value shown.
        adapter.updateData(dataList)
        // The dialog is stored in envDialog so that the item click listener built above can
        // dismiss it.
        envDialog = AlertDialog.Builder(this)
            .setView(rvEnv)
            .setTitle("选择环境")
            .setNegativeButton("取消") { di, _ ->
                di.dismiss()
            }
            .create()
        envDialog?.show()
    }
}
