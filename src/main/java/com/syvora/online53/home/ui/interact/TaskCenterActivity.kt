/*
 * Shows the user's task center: the current points, a notice about expiring points, and a list of
 * task groups, each with a nested list of tasks. The activity asks TaskVM for the task list and
 * AchieveRuleVm for the rule record, and renders whatever their LiveData emits. The points and the
 * routes for details and exchange come from the latest task response. Tapping a task either opens
 * its route or asks the view model for the award. A successful award shows a tip and fetches the
 * list again, which redraws the whole page.
 */
package com.syvora.online53.home.ui.interact

import android.Manifest
import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.online53.R
import com.syvora.online53.ability.achieverule.AchieveRuleVm
import com.syvora.online53.ability.achieverule.ProtocolReqPage
import com.syvora.online53.ability.achieverule.RuleRecord
import com.syvora.online53.databinding.AppActivityTaskCenterBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.widget.RadiusImageView
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.syvora.shape.WsShapeButton
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.insertPagePrefix
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.task.GetAwardReq
import com.evvitec.wshelper.router.task.GetTaskReq
import com.evvitec.wshelper.router.task.JumpStyle
import com.evvitec.wshelper.router.task.TaskItem
import com.evvitec.wshelper.router.task.TaskType
import com.evvitec.wshelper.router.task.TaskVM
import com.evvitec.wshelper.router.task.TipsType
import com.evvitec.wshelper.router.task.finish.FinishedTaskNotifyService
import router.Route

@Route(path = "/interation_task_center")
class TaskCenterActivity :
    BaseAppActivity<TaskVM, AppActivityTaskCenterBinding>(AppActivityTaskCenterBinding::inflate) {

    /**
     * Lives separately from mViewModel. It only supplies the rule record that the rule text and
     * the rule-change dialog use.
     */
    private val achieveRuleVm by viewModels<AchieveRuleVm>()

    /**
     * Stays null until one of the two rule observers delivers a record. Until then, tapping the
     * rule text does nothing. The observer that fires last decides which record is used.
     */
    private var ruleRecord: RuleRecord? = null

    private val adapter: TaskAdapter by lazy {
        TaskAdapter(this)
    }

    /**
     * Stays empty until the first task response arrives. The right toolbar button checks for
     * empty, so taps before that point do nothing.
     */
    private var pointsDetailRouter: String = ""

    /**
     * Looked up once when the activity is constructed. Every task request reads the logged-in
     * user's grade and semester from it at call time.
     */
    private var userService: UserService =
        AppRouter.getService(UserService::class.java, "/wsUserService")

    private fun initRv() {
        binding.run {
            taskRv.run {
                layoutManager = LinearLayoutManager(this@TaskCenterActivity, RecyclerView.VERTICAL, false)
                adapter = this@TaskCenterActivity.adapter
            }
        }
    }

    /**
     * Sends a missing grade as an empty string rather than null. The isRefresh flag is passed to
     * getTasks unchanged. onResume uses true, and the finished-task callbacks use false.
     */
    private fun refresh(isRefresh: Boolean = true) {
        mViewModel.getTasks(
            GetTaskReq(
                userService.loginUser.gradeId ?: "", userService.loginUser.semesterId
            ), isRefresh
        )
    }

    override fun initPage() {
        StatusBarUtil.setLightMode(this, true)
        binding.ruleTv.onClick {
            ruleRecord?.let {
                AppRouter.open(this, it.router)
                traceEnterRule("自然进入")
            }
        }

        binding.toolbar.setRightBtn("积分明细", R.color.gray3, 14f) {
            if (pointsDetailRouter.isNotEmpty()) {
                AppRouter.open(this, pointsDetailRouter)
                UnifyEventTracer.traceBtnClick(
                    "积分明细",
                    "点击",
                    "",
                )
            }
        }
        // The non-null assertion makes initPage throw if the font resource cannot be loaded.
        binding.currentPointsTv.typeface = ResourcesCompat.getFont(
            this, com.milavik.helper53.common.R.font.common_style_dou_yin_sans_bold
        )!!

        initRv()

        // 获取展示规则
        achieveRuleVm.achieveRule(ProtocolReqPage.TASK_RULES)
        // The callback only runs when the service reports a finished task. It then asks for the
        // list again with isRefresh false, on top of the refresh that onResume makes.
        FinishedTaskNotifyService.checkHasTaskFinishedNotify { refresh(false) }
    }

    /**
     * Repeats the finished-task check each time the activity returns from the stopped state.
     * initPage covers the first start.
     */
    override fun onRestart() {
        super.onRestart()
        FinishedTaskNotifyService.checkHasTaskFinishedNotify { refresh(false) }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the task list on every resume, so the points and statuses stay current after
        // returning from a task page.
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.getTasksResp) {
            binding.currentPointsTv.text = it.score
            pointsDetailRouter = it.pointsDetailRouter
            // The click listener is set again on every response, so it always opens the
            // scoreRouter from the latest response.
            binding.toExchangeBtn.throttleClick { _ ->
                AppRouter.open(this, it.scoreRouter)
            }

            binding.notifyTv.run {
                // The notice shows only when the text is non-empty. A null or "" value hides it
                // completely, so no blank rounded box is left behind.
                if (it.alertExpireScore.isNullOrEmpty()) {
                    gone()
                } else {
                    visible()
                    background = createShape(R.color.cor_efe7.toResColor(this@TaskCenterActivity), dpF(6))
                    text = it.alertExpireScore ?: ""
                }

            }
            adapter.updateData(it.taskTypes)
        }

        observe(mViewModel.getAwardResp) {
            // A failed award leaves the screen unchanged. A successful one picks the tip style
            // from tipsType, then fetches the tasks again so the button states and the points
            // update.
            if (it.result) {
                TipsType.toTipType(it.tipsType).showTips(it.text, it.dialogInfo)
                mViewModel.getTasks(
                    GetTaskReq(
                        userService.loginUser.gradeId ?: "", userService.loginUser.semesterId
                    )
                )
            }
        }

        observe(achieveRuleVm.showRuleRecord) {
            // A null emission is ignored. A non-null record is stored for the rule text and also
            // shown at once in a dialog whose callback records a rule visit.
            it ?: return@observe
            ruleRecord = it
            NotifyRoleChangeDialog(this, it, "任务中心规则") {
                traceEnterRule("通知提醒")
            }.show()
        }
        observe(achieveRuleVm.originalRules) {
            // Only a non-empty list changes the stored record, and then its first element becomes
            // the target of the rule text.
            if (it!!.isNotEmpty()) {
                ruleRecord = it[0]
            }
        }
    }

    /**
     * Sends one APP_RULE event whose only entry is the given source. That source tells a tap on
     * the rule text apart from an entry through the notification dialog.
     */
    private fun traceEnterRule(source: String) {
        val map = mutableMapOf<String, Any?>()
        map["source"] = source
        RealTraceService.traceEvent(TraceKey.APP_RULE, map)
    }

    override val mViewModel: TaskVM by viewModels()

    /**
     * Declared inner so that the nested child adapter can reach mViewModel and the activity's own
     * adapter.
     */
    inner class TaskAdapter(context: Context) : LiteAdapter<TaskType>(context) {
        // itemName is the parent group's name. It is only used as the taskType field of the
        // tracking events.
        inner class ChildAdapter(context: Context, private val itemName: String) :
            LiteAdapter<TaskItem>(context) {
            init {
                register(R.layout.item_task_child) { holder, data: TaskItem, index ->
                    holder.doAction<WsShapeButton>(R.id.doBtn) {
                        // The status decides how the button looks. Status 2 disables it, status 1
                        // enables and selects it, and any other value, for example 0, leaves it
                        // enabled but not selected.
                        it.isEnabled = data.status != 2
                        it.isSelected = data.status == 1
                        it.text = data.statusName
                        it.throttleClick {
                            val map = mutableMapOf<String, Any?>()
                            map["taskCenterId"] = data.id
                            map["taskName"] = data.name
                            map["taskType"] = itemName
                            map["source"] = "任务中心"

                            // Only the ToIntent jump style navigates. Every other style is treated
                            // as claiming the award for data.id.
                            if (data.jumpStyle == JumpStyle.ToIntent.code) {
                                // 埋点
                                RealTraceService.traceEvent(TraceKey.APP_TO_FINISH, map)
                                // Routes that start with the prefixed scan path show a
                                // camera-permission dialog first. The page opens only from that
                                // dialog's confirm callback.
                                if (data.router.startsWith("/scan".insertPagePrefix())) {
                                    // 执行扫一扫任务需要先获取权限
                                    DialogHelper.showPermissionDialog(
                                        context,
                                        Manifest.permission.CAMERA,
                                        "53伴学请求使用相机权限，以便于您能够扫描二维码查看图书资源",
                                        "确定",
                                        "取消",
                                        {
                                            // 同意权限，打开页面
                                            AppRouter.open(context, data.router)
                                        }
                                    )
                                } else {
                                    AppRouter.open(context, data.router)
                                }
                            } else {
                                // 领取积分
                                RealTraceService.traceEvent(TraceKey.APP_RECEIVE_REWARD, map)
                                // The response is handled by the getAwardResp observer in
                                // subscribeLiveData.
                                mViewModel.getAward(GetAwardReq(data.id))
                            }
                        }
                    }.doAction<RadiusImageView>(R.id.taskIcon) {
                        it.load(data.iconUrl, R.mipmap.bg_ws_placeholder)
                    }.doAction<View>(R.id.line) {
                        // Hides the divider on the last row only. With three tasks, index 2 is
                        // hidden and indexes 0 and 1 are shown.
                        if (index == dataSet.size - 1) {
                            it.gone()
                        } else {
                            it.visible()
                        }
                    }.setText(R.id.taskNameTv, data.name)
                        .setText(R.id.taskDescTv, data.description)
                }
            }
        }

        init {
            register(R.layout.item_task_parent) { holder, data: TaskType, _ ->
                holder.setText(R.id.taskTypeNameTv, data.name).doAction<RecyclerView>(
                    R.id.childRv
                ) {
                    // Each child RecyclerView gets its layout manager only once. When the parent
                    // row is rebound, a new child adapter takes the current task type name and
                    // task list.
                    if (it.adapter == null) {
                        val childAdapter = ChildAdapter(context, data.name)
                        it.run {
                            layoutManager = LinearLayoutManager(
                                context, RecyclerView.VERTICAL, false
                            )
                            adapter = this@TaskCenterActivity.adapter
                            adapter = childAdapter
                            childAdapter.updateData(data.tasks)
                        }
                    } else {
                        // On a rebind, a new ChildAdapter replaces the old one, so the group name
                        // used for tracking always matches the data that is now bound.
                        it.adapter = ChildAdapter(context, data.name).apply { updateData(data.tasks) }
                    }
                }
            }
        }
    }
}
