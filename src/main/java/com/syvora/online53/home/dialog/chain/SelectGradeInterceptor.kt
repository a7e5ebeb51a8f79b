/*
 * Runs the grade-selection step of the home dialog chain. If the user service says a grade is
 * already chosen, the chain advances at once; otherwise the base interceptor flow runs, whose
 * hooks here request the grade list and observe its result. A non-null list shows the grade
 * selector, whose change callback stores the grade, refreshes the user with the default semester,
 * posts a refresh event and then advances the chain; a null list or a request error advances
 * without a dialog.
 */
package com.syvora.online53.home.dialog.chain

import com.syvora.bus.BusUtils
import com.syvora.online53.ability.grade.vm.ResSelectGradeVM
import com.evvitec.foundation.ext.observe
import com.evvitec.resource.grade.GradeAdapter
import com.evvitec.resource.grade.GradeSelectorDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.ResourceService
import com.evvitec.wshelper.router.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 年级选择拦截器
 */
class SelectGradeInterceptor(private val selectGradeVm: ResSelectGradeVM) : RequestServerInterceptor() {

    /**
     * Resolved through AppRouter on first use, so the lookup happens only when a method first
     * reads it.
     */
    private val userService by lazy { AppRouter.getService(UserService::class.java, "/wsUserService") }

    override fun intercept(chain: DialogChain) {
        //判断是否已经选择过年级
        if (!userService.isSelectGrade) {
            super.intercept(chain)
        } else {
            chain.process()
        }
    }

    override fun realIntercept(chain: DialogChain) {
        println("SelectGradeInterceptor ===> realIntercept")
        chain.log("request grade list")
        selectGradeVm.requestGrade()
    }

    override fun subscribeObserver(chain: DialogChain) {
        val activity = chain.activity

        activity.observe(selectGradeVm.gradesResult) { gradeList ->
            if (gradeList != null) {
                val dialog = GradeSelectorDialog.newInstance(true, false, false)
                dialog.listener = (object : GradeSelectorDialog.IGradeSelectorListener {

                    override fun onShowCitySelectorDialog() {
                    }

                    override fun onGradeChanged(selector: GradeAdapter.ItemData.Selector?) {
                        // A null selector skips storing the grade, but the user refresh and the
                        // chain advance below still run.
                        selector?.let { userService.refreshGrade(it.name, it.id, true) }
                        GlobalScope.launch(Dispatchers.Main) { // the pages hear the grade, and the next dialog shows, on the main thread
                            val defaultSemester = ResourceService.COMPANION.get().getDefaultSemester()!!
                            userService.refreshUser("", "", defaultSemester.first, defaultSemester.second)
                            BusUtils.post("action_refresh_grade")
                            chain.process()
                        }
                    }
                })
                dialog.show(activity.supportFragmentManager, "GradeSelectorDialog")
            } else {
                chain.process()
            }
        }
        activity.observe(selectGradeVm.requestError) {
            chain.log("grade list request error!")
            chain.process()
        }
    }
}
