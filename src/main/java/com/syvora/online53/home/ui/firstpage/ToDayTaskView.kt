/*
 * Shows a home-page task floor: a titled list of tasks whose rows each carry an action button,
 * plus a "more" link. The host feeds it through refresh, which swaps the row data and title state.
 * Each row button either opens the task's route or asks the activity-scoped TaskVM for the award.
 * The award reply arrives through the LiveData observed at construction, which shows tips and
 * posts a completion event on the bus.
 */
package com.syvora.online53.home.ui.firstpage

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.VTodayTaskBinding
import com.syvora.bus.BusUtils
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.WsAppButton
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.createGradientButtonSelector
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.insertPagePrefix
import com.evvitec.wshelper.router.task.GetAwardReq
import com.evvitec.wshelper.router.task.JumpStyle
import com.evvitec.wshelper.router.task.TaskStatus
import com.evvitec.wshelper.router.task.TaskVM
import com.evvitec.wshelper.router.task.TipsType

class ToDayTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views straight into this LinearLayout instead of
     * nesting a separate root.
     */
    private val binding =
        VTodayTaskBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Scoped to the host activity, so every view in that activity that asks for TaskVM shares this
     * instance and its LiveData; the context must be an AppCompatActivity.
     */
    private val taskVm: TaskVM =
        ViewModelProvider(context as AppCompatActivity)[TaskVM::class.java]

    /**
     * Runs after binding and taskVm are initialized, since property initializers and init blocks
     * execute in declaration order.
     */
    init {
        orientation = VERTICAL

        subscribeLiveData()
        initItself()
    }


    /**
     * Assigned in initItself during init, so refresh can use it without a null check.
     */
    private lateinit var adapter: LiteAdapterEx<MaterialBean>
    private fun initItself() {
        adapter = context.buildAdapterEx {
            // This bind block runs every time a row is bound, so the button style, enabled state
            // and click handler are rebuilt for the current bean on each bind.
            register(R.layout.item_today_task_in_firstpage) { holder: ViewHolder, bean: MaterialBean, _: Int ->
                holder.doAction<WsAppButton>(R.id.doBtn) {
                    val selector = if (bean.status == TaskStatus.UnGetAward.code) {            //未领取样式
                        createGradientButtonSelector(
                            context,
                            R.color.cor_dd8c.toResColor(context),
                            R.color.cor_be26.toResColor(context),
                            0,
                            0,
                            R.color.white.toResColor(context),
                            0,
                            this@ToDayTaskView.dpF(8),
                            strokeColor = R.color.grayC.toResColor(context),
                            strokeWidth = this@ToDayTaskView.dp(1),
                        )
                    } else {
                        // Any status other than unclaimed gets transparent fill colours, keeping
                        // only the white text colour, radius and grey stroke.
                        createGradientButtonSelector(
                            context,
                            0,
                            0,
                            0,
                            0,
                            R.color.white.toResColor(context),
                            0,
                            this@ToDayTaskView.dpF(8),
                            strokeColor = R.color.grayC.toResColor(context),
                            strokeWidth = this@ToDayTaskView.dp(1),
                        )
                    }


                    it.background = selector
                    // Only a status of exactly 2 disables the button; this check is separate from
                    // the selector choice above.
                    it.isEnabled = bean.status != 2
                    it.text = bean.statusName
                    it.throttleClick {
                        // Mutable because the award branch adds a "source" entry before tracing.
                        val extras = mutableMapOf(
                            "taskType" to bean.taskTypeName.orEmpty(),
                            "taskCenterId" to bean.taskId,
                            "taskName" to bean.title
                        )

                        // Tasks with the ToIntent jump style are completed elsewhere by opening
                        // their route; every other style claims the award here.
                        if (bean.jumpStyle == JumpStyle.ToIntent.code) {
                            RealTraceService.traceEvent(TraceKey.APP_TO_FINISH, extras)

                            // Routes under the prefixed "/scan" path first show a
                            // camera-permission dialog, and the route is only opened from that
                            // dialog's callback.
                            if (bean.router.orEmpty().startsWith(insertPagePrefix("/scan"))) {
                                DialogHelper.showPermissionDialog(
                                    context,
                                    Manifest.permission.CAMERA,
                                    "53伴学请求使用相机权限，以便于您能够扫描二维码查看图书资源",
                                    "确定",
                                    "取消"
                                ) {
                                    AppRouter.open(context, bean.router.orEmpty())
                                }
                            } else {
                                AppRouter.open(context, bean.router.orEmpty())
                            }

                        } else {
                            extras["source"] = "任务中心"
                            RealTraceService.traceEvent(TraceKey.APP_RECEIVE_REWARD, extras)
                            // A null taskId is sent as an empty id; the reply is handled by the
                            // getAwardResp observer in subscribeLiveData.
                            taskVm.getAward(GetAwardReq(id = bean.taskId.orEmpty()))
                        }
                    }
                }.doAction<ImageView>(R.id.taskIcon) {
                    it.load(bean.icon.orEmpty(), R.mipmap.bg_ws_placeholder)
                }

                holder
                    .setText(R.id.taskNameTv, bean.title.orEmpty())
                    .setText(R.id.taskDescTv, bean.description.orEmpty())
            }
        }


        binding.taskRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ToDayTaskView.adapter
        }
    }

    private fun subscribeLiveData() {
        // Copied to a local val because the getContext() property cannot be smart-cast; the local
        // lets the is-check narrow it to BaseActivity.
        val context = context
        // Hosts that are not a BaseActivity get no loading indicator and no award handling from
        // this view.
        if (context is BaseActivity<*, *>) {
            context.subscribeLoading(taskVm)


            context.observe(taskVm.getAwardResp) {
                // A response with result false shows nothing and posts no completion event. Only
                // the view on screen answers: a floor view the home dropped stays observed with the
                // activity, and a new one would replay the last award as it subscribes.
                if (!it.result || !isAttachedToWindow) return@observe

                TipsType.toTipType(it.tipsType).showTips(it.text, it.dialogInfo)

                // Sent only after the tips are shown, so bus subscribers can react to a successful
                // claim, e.g. by reloading tasks.
                BusUtils.post("action_task_complete")

            }

        }
    }


    /**
     * Can be called repeatedly; each call replaces the row list and re-registers the "more" click,
     * so the latest url is the one opened.
     */
    fun refresh(data: LayoutItemBean, url: String?) {
        adapter.updateData(data.materialList)

        if (data.showTitle) {
            binding.titleView.visible()
            binding.taskDivider.visible()
            binding.titleTv.text = data.name
        } else {
            binding.titleView.gone()
            binding.taskDivider.gone()
        }

        binding.moreLy.throttleClick {
            val extras =
                mapOf("source" to "首页")
            RealTraceService.traceEvent(TraceKey.APP_TASK_LIST, extras)

            // A null url is passed to the router as an empty string.
            AppRouter.open(context, url.orEmpty())
        }


    }

}
